/*
 * Process-wide singleton holding a phone number and country id, both null until assigned.
 */
package com.fenlelix.chat.home.model

object AiPhoneNum{

    var phonNum : String?  = null
    var countryId: String? = null

}
