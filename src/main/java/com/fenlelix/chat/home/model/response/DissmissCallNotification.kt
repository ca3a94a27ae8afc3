/*
 * Pairs a call invite with the id of its notification.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.webrtc.CallInvite

class DissmissCallNotification {
    var callInvite: CallInvite? = null
    var notificaitonId: Int? = -1
}
