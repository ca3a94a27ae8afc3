/*
 * Open, mutable holder pairing a country code with a phone number.
 */
package com.fenlelix.chat.Utils

open class ChatPhoneNum(code: String, num: String) {
  var countryCode: String = code
  var phoneNumber: String = num
}
