/*
 * Declares no fields of its own beyond those BaseResponse supplies.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.BaseResponse

class SuspendYouResponse: BaseResponse() {
}
