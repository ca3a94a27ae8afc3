/*
 * Stand-in for Realm (io.realm.Case): case sensitivity of string conditions.
 */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
