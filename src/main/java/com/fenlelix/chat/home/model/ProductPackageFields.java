/*
 * Names the properties of one product package entry; these are the leaves that follow
 * "productPackageArray." in AuthorFields, so a rename here must be repeated there.
 */
package com.fenlelix.chat.home.model;

public final class ProductPackageFields {
    public static final String PACKAGE_ID = "packageId";
    public static final String PROTECT_STATUS = "protectStatus";
    public static final String POLICY_NO = "policyNo";
    public static final String PRODUCT_NAME = "productName";
    public static final String PRODUCT_ID = "productId";
    public static final String JOIN_DATE = "joinDate";
    public static final String PACKAGE_NAME = "packageName";
}
