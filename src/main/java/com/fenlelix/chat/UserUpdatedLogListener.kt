/*
 * Applies a contact update log from the server to the local Realm database. A successful request
 * whose body reports status true writes four member lists in one asynchronous transaction, each
 * tagged with a numeric kind. The last-contact-update time is saved inside that same transaction.
 * A failed request, false status or null data changes nothing, and exceptions are only printed.
 */
package com.fenlelix.chat

import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.home.model.response.UserUpdatedLogResponse
import com.google.gson.Gson
import io.realm.Realm

class UserUpdatedLogListener(
    private val lastUpdate: Long?,
    private val app: MyApp) : NetworkManager.OnRequestListener {

    override fun onRequest(html: String, repository: ResourceAPI<*>) {
        try {
            when (repository.status) {
                StatusAPI.SUCCESS -> {
                    val response = Gson().fromJson(html, UserUpdatedLogResponse::class.java)
                    if (response.status) {
                        response.data?.let { data ->
                            Realm.getDefaultInstance().use { instance ->
                            instance.executeTransactionAsync { realm ->
                                data.host.forEach {
                                    // The last argument tags each list: 1 for host, 2 for t2, 3
                                    // for t3 and 0 for member. Every call passes null as the
                                    // second argument.
                                    app.appRepository.processJsonMember(realm, null, it, 1)
                                }
                                data.t2.forEach {
                                    app.appRepository.processJsonMember(realm, null, it, 2)
                                }
                                data.t3.forEach {
                                    app.appRepository.processJsonMember(realm, null, it, 3)
                                }
                                data.member.forEach {
                                    app.appRepository.processJsonMember(realm, null, it, 0)
                                }
                                // This runs inside the transaction block after all four lists, so
                                // an exception from any member skips it. A null lastUpdate falls
                                // back to the current time.
                                SharedPrefs.lastContactUpdated = lastUpdate ?: TimeUtils.getCurrentTime()
                            }
                            }
                        }
                    }
                }

                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
