/*
 * A Gson response type that adds nothing to the inherited BaseResponse fields.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse

class AppVersionUpdatedResponse : BaseResponse()
