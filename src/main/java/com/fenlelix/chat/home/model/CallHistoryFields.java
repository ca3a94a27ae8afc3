/*
 * Names the properties of a call history record as string constants, from its own times and
 * identifiers down to dotted paths into the two author records it embeds. CALLEE and CALLER each
 * prefix the AuthorFields names with their $ value, so "caller.memberId" is "caller" + "." +
 * AuthorFields.MEMBER_ID. Both nested classes carry the same leaves. A renamed author property
 * must therefore be repeated in AuthorFields, here, and in the sender classes of MessageFields to
 * keep every path resolving.
 */
package com.fenlelix.chat.home.model;

public final class CallHistoryFields {
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String CALL_REFERENCE = "callReference";
    public static final String CREATED = "created";
    /**
     * Holds the same string as CountriesFields.ID, so the two compare equal; which record's id is
     * reached depends only on the record type the path is applied to.
     */
    public static final String ID = "id";

    /**
     * Each path here is "callee." plus the AuthorFields value of the constant with the same name,
     * e.g. USER_LEVEL becomes "callee.userLevel".
     */
    public static final class CALLEE {
        public static final String $ = "callee";
        public static final String USER_LEVEL = "callee.userLevel";
        public static final String NEW_AUTH_REF = "callee.newAuthRef";
        public static final String NEW_PERIOD = "callee.newPeriod";
        public static final String NEW_USER_PERIOD = "callee.newUserPeriod";
        public static final String IS_HAVE_AI_ACC = "callee.isHaveAiAcc";
        public static final String JOIN_DATE = "callee.joinDate";
        public static final String MEMBER_ID = "callee.memberId";
        /**
         * Only the array root is given, with no per-element paths; a package property is reached
         * by appending a dot and a ProductPackageFields name, e.g. "callee.productPackageArray" +
         * "." + "packageId".
         */
        public static final String PRODUCT_PACKAGE_ARRAY = "callee.productPackageArray";
        public static final String CONTACT_REFERENCE_ID = "callee.contactReferenceId";
        public static final String BTD_USER_ID = "callee.btdUserId";
        public static final String COUNTRY_CODE = "callee.countryCode";
        public static final String BTD_USERNAME = "callee.btdUsername";
        public static final String COUNTRY_LOGO = "callee.countryLogo";
        public static final String RANKING = "callee.ranking";
        public static final String CURRENT_PACKAGE = "callee.currentPackage";
        public static final String ONLINE_STATUS = "callee.onlineStatus";
        public static final String PROTECTED_STATUS = "callee.protectedStatus";


        public static final String IS_SUSPENDED = "callee.isSuspended";
        public static final String AUTHOUR_AWAY_STATUS = "callee.authourAwayStatus";
        public static final String AUTHOUR_DISPLAY_NAME = "callee.authourDisplayName";
        public static final String AUTHOUR_AVATAR_PATH = "callee.authourAvatarPath";
        public static final String ONLINE = "callee.online";
        public static final String AUTHOR_AVATAR_URI = "callee.authorAvatarUri";
        public static final String IS_USER_BLOCKED = "callee.isUserBlocked";
        public static final String LAST_SEEN = "callee.lastSeen";
        public static final String AUTHOUR_NAME = "callee.authourName";
        public static final String LOCAL_AUTHOR_ID = "callee.localAuthorId";
        public static final String AUTHOR_PHONE_NUM = "callee.authorPhoneNum";
        public static final String PHONE_NUMBER = "callee.phoneNumber";
        public static final String ABR = "callee.abr";

    }

    /**
     * Mirrors CALLEE leaf for leaf under the "caller" root, so a caller path and a callee path
     * differ only in their first segment; add or rename a leaf in both classes together.
     */
    public static final class CALLER {
        public static final String $ = "caller";
        public static final String USER_LEVEL = "caller.userLevel";
        public static final String NEW_AUTH_REF = "caller.newAuthRef";
        public static final String NEW_PERIOD = "caller.newPeriod";
        public static final String NEW_USER_PERIOD = "caller.newUserPeriod";
        public static final String IS_HAVE_AI_ACC = "caller.isHaveAiAcc";
        public static final String JOIN_DATE = "caller.joinDate";
        public static final String MEMBER_ID = "caller.memberId";
        /**
         * As on the callee side, only the array root; package properties need a dot and a
         * ProductPackageFields name appended.
         */
        public static final String PRODUCT_PACKAGE_ARRAY = "caller.productPackageArray";
        public static final String CONTACT_REFERENCE_ID = "caller.contactReferenceId";
        public static final String BTD_USER_ID = "caller.btdUserId";
        public static final String COUNTRY_CODE = "caller.countryCode";
        public static final String BTD_USERNAME = "caller.btdUsername";
        public static final String COUNTRY_LOGO = "caller.countryLogo";
        public static final String RANKING = "caller.ranking";
        public static final String CURRENT_PACKAGE = "caller.currentPackage";
        public static final String ONLINE_STATUS = "caller.onlineStatus";
        public static final String PROTECTED_STATUS = "caller.protectedStatus";


        public static final String IS_SUSPENDED = "caller.isSuspended";
        public static final String AUTHOUR_AWAY_STATUS = "caller.authourAwayStatus";
        public static final String AUTHOUR_DISPLAY_NAME = "caller.authourDisplayName";
        public static final String AUTHOUR_AVATAR_PATH = "caller.authourAvatarPath";
        public static final String ONLINE = "caller.online";
        public static final String AUTHOR_AVATAR_URI = "caller.authorAvatarUri";
        public static final String IS_USER_BLOCKED = "caller.isUserBlocked";
        public static final String LAST_SEEN = "caller.lastSeen";
        public static final String AUTHOUR_NAME = "caller.authourName";
        public static final String LOCAL_AUTHOR_ID = "caller.localAuthorId";
        public static final String AUTHOR_PHONE_NUM = "caller.authorPhoneNum";
        public static final String PHONE_NUMBER = "caller.phoneNumber";
        public static final String ABR = "caller.abr";

    }
}
