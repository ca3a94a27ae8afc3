/*
 * Gson-mapped response that reads its "data" array into a list of strings.
 */
package com.fenlelix.chat.contacts.adapter

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

class ContactExsistenceResponse : BaseResponse() {

	@SerializedName("data")
	var	availableNums: ArrayList<String> = arrayListOf()
}
