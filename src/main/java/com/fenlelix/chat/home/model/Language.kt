/*
 * Pairs a locale, by default the device's, with two text fields.
 */
package com.fenlelix.chat.home.model

import java.util.Locale

class Language(var local : Locale = Locale.getDefault(), var name: String = "", var language : String = ""){
}
