/*
 * Gson model for a reply whose "data" object describes one contact: display name, icon, status
 * flags, join date, last-seen time and a nested callback holding a reference and phone parts.
 * These classes have no-argument constructors, so Gson starts from the defaults set here. Keys
 * missing from the JSON therefore keep those defaults, and most strings read as empty rather than
 * null.
 */
package com.fenlelix.chat.contacts.model

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class ChatFromContactResponse : BaseResponse() {

	@SerializedName("data")
	var	chatFromContact: ChatFromContact? = null

	class ChatFromContact {

		@SerializedName("callback")
		var callBack: CallBack? = null

		@SerializedName("join_date")
		var joinDate: String? = null

		@SerializedName("lastSeen")
		var lastSeen: Long? = null

		@SerializedName("protected_status")
		var protectedStatus: Int = 0

		@SerializedName("youBlock")
		var youBlock: Int = 0

		@SerializedName("phoneno")
		var phoneNum: String = ""

		@SerializedName("icon")
		var icon: String = ""

		@SerializedName("iconType")
		var iconType: String = ""

		@SerializedName("displayName")
		var displayName: String = ""

		@SerializedName("awayStatus")
		var awayStatus: String = ""

		/**
		 * Falls back to "Bronze" only when the key is absent from the JSON.
		 */
		@SerializedName("ranking")
		var ranking: String? = "Bronze"

		@SerializedName("package")
		var currentPackage: String? = ""
	}

	class CallBack {

		@SerializedName("authRef")
		var	contactRefId: String = ""

		@SerializedName("phoneCode")
		var	phoneCode: String = ""

		@SerializedName("phone")
		var	phone: String = ""
	}

	@SerializedName("countryid")
	var	countryId: String = ""

	@SerializedName("phoneno")
	var	phoneNo: String = ""
}
