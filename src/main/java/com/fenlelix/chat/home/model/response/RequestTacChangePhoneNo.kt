/*
 * Adds no fields, so only what BaseResponse defines is read.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse

class RequestTacChangePhoneNo : BaseResponse()
