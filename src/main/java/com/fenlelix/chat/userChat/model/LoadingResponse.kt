/*
 * Immutable loading state: a flag defaulting to false and optional text.
 */
package com.fenlelix.chat.userChat.model

class LoadingResponse(val isLoading: Boolean = false, val loadingText: String?=null)
