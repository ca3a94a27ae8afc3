/*
 * Holds a received SDP offer: a BaseResponse carrying the description's type and SDP text.
 */
package com.fenlelix.chat.webrtc

import com.fenlelix.chat.BaseResponse

class OfferReceivedResponse : BaseResponse() {
    var offer: Offer? = null

    class Offer {
        var type: String? = null

        var sdp: String? = null
    }
}
