/*
 * Names the properties of a country record, its codes and name forms, as string constants for
 * lookups by property name.
 */
package com.fenlelix.chat.home.model;

public final class CountriesFields {
    public static final String ID = "id";
    public static final String ISO = "iso";
    public static final String NICENAME = "nicename";
    public static final String ISO3 = "iso3";
    public static final String NUMCODE = "numcode";
    public static final String PHONECODE = "phonecode";
    public static final String NAME = "name";
}
