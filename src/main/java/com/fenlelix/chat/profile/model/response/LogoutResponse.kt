/*
 * Logout reply that adds no fields, so everything comes from the BaseResponse it extends.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.BaseResponse

class LogoutResponse : BaseResponse()
