/*
 * Response type with no fields of its own beyond BaseResponse.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse

class MySignalCallAccepted : BaseResponse()
