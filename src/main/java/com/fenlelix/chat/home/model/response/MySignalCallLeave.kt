/*
 * Adds no fields; Gson fills only what BaseResponse declares.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse

class MySignalCallLeave : BaseResponse()
