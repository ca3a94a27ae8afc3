/*
 * Names the two properties of a typed-message record as string constants.
 */
package com.fenlelix.chat.home.model;

public final class TypedMessageFields {
    public static final String LAST_TYPED = "lastTyped";
    public static final String IDENTITY = "identity";
}
