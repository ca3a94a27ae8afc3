/*
 * Holds the literal key strings for a country record's fields; each constant's value is the exact
 * key text.
 */
package com.fenlelix.chat.home.model.response;

public final class CountryModelFields {
    public final static String ID = "id";
    public final static String CODE = "code";
    public final static String EN = "en";
    public final static String CN = "cn";
    public final static String PHONECODE = "phonecode";
    public final static String LOGO_URL = "logoUrl";
}
