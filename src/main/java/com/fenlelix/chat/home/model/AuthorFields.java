/*
 * Holds the property names of an author record as string constants, so code that reads or filters
 * author data by name shares one spelling per property. Top-level constants name direct
 * properties. The nested class gives dotted paths into the product package array, and its $
 * constant names the array itself. Every value is a compile-time constant that Java copies into
 * each class using it, so a changed value only takes effect where those classes are compiled
 * again.
 */
package com.fenlelix.chat.home.model;

public final class AuthorFields {
    public static final String USER_LEVEL = "userLevel";
    public static final String NEW_AUTH_REF = "newAuthRef";
    public static final String NEW_PERIOD = "newPeriod";
    public static final String NEW_USER_PERIOD = "newUserPeriod";
    public static final String IS_HAVE_AI_ACC = "isHaveAiAcc";
    public static final String JOIN_DATE = "joinDate";
    public static final String MEMBER_ID = "memberId";

    /**
     * Each path here is the $ value, a dot, and the ProductPackageFields name of the same leaf,
     * e.g. "productPackageArray" + "." + "packageId" gives PACKAGE_ID, so a leaf renamed in that
     * file must be renamed here too.
     */
    public static final class PRODUCT_PACKAGE_ARRAY {
        public static final String $ = "productPackageArray";
        public static final String PACKAGE_ID = "productPackageArray.packageId";
        public static final String POLICY_NO = "productPackageArray.policyNo";
        public static final String PRODUCT_ID = "productPackageArray.productId";
        public static final String PRODUCT_NAME = "productPackageArray.productName";
        public static final String PACKAGE_NAME = "productPackageArray.packageName";
        public static final String PROTECT_STATUS = "productPackageArray.protectStatus";
        /**
         * Shares its leaf with the top-level JOIN_DATE but addresses the join date stored inside a
         * package entry, not the author's own one.
         */
        public static final String JOIN_DATE = "productPackageArray.joinDate";
    }
    public static final String CONTACT_REFERENCE_ID = "contactReferenceId";
    public static final String BTD_USER_ID = "btdUserId";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String BTD_USERNAME = "btdUsername";
    public static final String COUNTRY_LOGO = "countryLogo";
    public static final String RANKING = "ranking";
    public static final String CURRENT_PACKAGE = "currentPackage";
    /**
     * ONLINE_STATUS and ONLINE further down are two separate properties with different strings, so
     * one cannot stand in for the other.
     */
    public static final String ONLINE_STATUS = "onlineStatus";
    public static final String PROTECTED_STATUS = "protectedStatus";


    public static final String IS_SUSPENDED = "isSuspended";
    public static final String AUTHOUR_AWAY_STATUS = "authourAwayStatus";
    public static final String AUTHOUR_DISPLAY_NAME = "authourDisplayName";
    public static final String AUTHOUR_AVATAR_PATH = "authourAvatarPath";
    public static final String ONLINE = "online";
    public static final String AUTHOR_AVATAR_URI = "authorAvatarUri";
    public static final String IS_USER_BLOCKED = "isUserBlocked";
    public static final String LAST_SEEN = "lastSeen";
    public static final String AUTHOUR_NAME = "authourName";
    public static final String LOCAL_AUTHOR_ID = "localAuthorId";
    public static final String AUTHOR_PHONE_NUM = "authorPhoneNum";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String ABR = "abr";
}
