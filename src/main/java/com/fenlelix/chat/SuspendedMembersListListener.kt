/*
 * Handles the suspended-members list response. On success it parses a ContactListResponse and
 * passes every host, t2, t3 and member entry to processJsonSuspendedMember with levels 1, 2, 3 and
 * 0. It then clears the suspended flag on each level-0 suspended Author missing from the member
 * list, stores lastUpdated, and announces it with a suspended_list_updated RTC event, all in one
 * Realm transaction. The success path posts nothing to result. Non-success resources are posted
 * unchanged, and any exception posts an error resource.
 */
package com.fenlelix.chat

import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.response.ContactListResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.realm.Realm

class SuspendedMembersListListener(private val result: MutableLiveData<ResourceAPI<Any>>, private val lastUpdated: Long, private val repository: AppRepository) : NetworkManager.OnRequestListener {
    override fun onRequest(html: String, resource: ResourceAPI<out Any>) {
        try {
            when (resource.status) {
                StatusAPI.SUCCESS -> {
                    val response = Gson().fromJson(html, ContactListResponse::class.java)
                    Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        for (member in response.host) {
                            repository.processJsonSuspendedMember(it, response.baseUri, member, 1)
                        }
                        for (member in response.t2) {
                            repository.processJsonSuspendedMember(it, response.baseUri, member, 2)
                        }
                        for (member in response.t3) {
                            repository.processJsonSuspendedMember(it, response.baseUri, member, 3)
                        }
                        for (member in response.member) {
                            repository.processJsonSuspendedMember(it, response.baseUri, member, 0)
                        }

                        // Stored inside the transaction, so it is already set when the event below
                        // reads it back.
                        SharedPrefs.lastSuspendedUpdated = lastUpdated

                        // Only level-0 authors are reconciled here, so suspended host, t2 and t3
                        // authors keep their flag.
                        val authors = it.where(Author::class.java).equalTo(Author::userLevel.name, 0).equalTo(Author::isSuspended.name, true).findAll()
                        for (author in authors) {
                            var shouldRemove = true
                            // The response phone has its dashes removed before comparing, e.g.
                            // 55-12 matches a stored 5512. The loop keeps scanning after a match.
                            for (member in response.member) {
                                if (author.authorPhoneNum == member.phone?.replace("-", "")) {
                                    shouldRemove = false
                                }
                            }
                            if (shouldRemove) {
                                // The author is fetched again by phone, which returns the first
                                // Author with that number.
                                val unblockAuthor = it.where(Author::class.java).equalTo(Author::authorPhoneNum.name, author.authorPhoneNum).findFirst()
                                unblockAuthor?.isSuspended = false
                                it.copyToRealmOrUpdate(unblockAuthor)
                            }
                        }

                        val jsonObject = JsonObject()
                        jsonObject.addProperty("ev", "suspended_list_updated")
                        jsonObject.addProperty("status", true)
                        jsonObject.addProperty("code", 200)
                        val jsonData = JsonObject()
                        jsonData.addProperty("lastSuspendedUpdated", SharedPrefs.lastSuspendedUpdated)
                        jsonObject.add("data", jsonData)
                        repository.myApp.sendRTCMessage(jsonObject)
                    }
                    }
                }
                else -> {
                    result.postValue(resource)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Parse or database failures surface to observers as an error resource with null data.
            result.postValue(ResourceAPI.error(null))
        }
    }
}
