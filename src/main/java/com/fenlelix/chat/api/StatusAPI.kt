package com.fenlelix.chat.api

/**
 * State of a request result. NetworkManager only hands out SUCCESS and ERROR; LOADING is the
 * starting value of the viewmodels' LiveData, FAILED is kept for screens that test it.
 */
enum class StatusAPI {
    SUCCESS,
    ERROR,
    FAILED,
    LOADING
}
