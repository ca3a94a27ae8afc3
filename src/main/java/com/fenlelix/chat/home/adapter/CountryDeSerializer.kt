/*
 * Gson deserializer that turns a response's "data" array of country objects into a
 * CountryListResponse holding one CountryModel per element, in array order.
 */
package com.fenlelix.chat.home.adapter

import com.fenlelix.chat.home.model.response.CountryModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class CountryDeSerializer : JsonDeserializer<CountryListResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CountryListResponse {
        val countryList = CountryListResponse()
        // Expects a top-level object with a "data" key. A missing key or a wrong value type makes
        // the Gson accessors below throw.
        val jArr = json!!.asJsonObject.getAsJsonArray("data")
        if (jArr.isJsonArray) {
            for ((index, data) in jArr.withIndex()) {
                val obj: JsonObject = data.asJsonObject
                val country: CountryModel = CountryModel()
                // The array position becomes the id, so the first country gets 0 and the third
                // gets 2.
                country.id = index
                country.code = obj.get("abr").asString
                country.en = obj.get("en").asString
                country.cn = obj.get("cn").asString
                // The JSON "code" key holds the numeric phone code, while "abr" fills the model's
                // code field.
                country.phonecode = obj.get("code").asInt
                country.logoUrl = obj.get("logoUrl").asString
                countryList.countryList.add(country)
            }
        }
        return countryList
    }
}
