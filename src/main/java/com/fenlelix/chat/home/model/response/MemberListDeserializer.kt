/*
 * Custom Gson deserializer that turns a response object into a list of Author entries. It reads
 * the top-level url string once. It then walks the data array and copies id, phone, nickname, icon
 * and level into a new Author per element, prefixing the icon with that url.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.home.model.Author
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.util.ArrayList

class MemberListDeserializer : JsonDeserializer<ArrayList<Author>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ArrayList<Author> {
        val members = ArrayList<Author>()
        val jsonObject = json?.asJsonObject
        val urlElement = jsonObject?.get("url")
        val baseUrl = urlElement?.isJsonNull
        // A missing "url" key is treated as an error; only a JSON null falls back to ""
        val base = if (!baseUrl!!) {
            urlElement!!.asString
        } else {
            ""
        }
        val memberArray = jsonObject!!.get("data")

        // A missing or JSON-null data array yields an empty list rather than an error.
        if (memberArray != null && !memberArray.isJsonNull) {
            for (memberElement in memberArray.asJsonArray) {
                val memberObj = memberElement.asJsonObject
                val member = Author()
                val id = memberObj.get("id")
                // Each key must be present in every member object; a JSON null value skips the
                // assignment and keeps the Author default.
                if (!id.isJsonNull) {
                    member.memberId = id.asInt
                }
                val phone = memberObj.get("phone")
                if (!phone.isJsonNull) {
                    member.authorPhoneNum = phone.asString
                }
                val nickName = memberObj.get("nickname")
                if (!nickName.isJsonNull) {
                    member.authourName = nickName.asString
                }
                val icon = memberObj.get("icon")
                if (!icon.isJsonNull) {
                    // The icon path is joined to the base without a separator, so base img/ and
                    // icon u1.png give img/u1.png; with a null url the icon stays as sent.
                    member.authorAvatarUri = base + icon.asString
                }
                val userLevel = memberObj.get("level")
                if (!userLevel.isJsonNull) {
                    member.userLevel = userLevel.asInt
                }
                members.add(member)
            }
        }
        return members
    }
}
