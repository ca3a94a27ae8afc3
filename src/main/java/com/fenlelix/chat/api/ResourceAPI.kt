package com.fenlelix.chat.api

/**
 * A request result: its status and the data that came with it (a parsed response, the raw reply
 * text or null). Covariant, so a ResourceAPI<XResponse> can be posted where ResourceAPI<Any> is
 * expected; a data class, so results compare by value (NetworkManager compares with loading(null)).
 */
data class ResourceAPI<out T : Any>(val status: StatusAPI, val data: T?) {
    companion object {
        @JvmStatic
        fun success(data: Any?): ResourceAPI<Any> = ResourceAPI(StatusAPI.SUCCESS, data)

        @JvmStatic
        fun error(data: Any?): ResourceAPI<Any> = ResourceAPI(StatusAPI.ERROR, data)

        @JvmStatic
        fun loading(data: Any?): ResourceAPI<Any> = ResourceAPI(StatusAPI.LOADING, data)
    }
}
