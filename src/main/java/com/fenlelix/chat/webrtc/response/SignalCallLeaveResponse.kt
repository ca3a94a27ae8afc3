package com.fenlelix.chat.webrtc.response

import com.fenlelix.chat.BaseResponse

/**
 * The other party of the call left ("signalLeave"). Unlike MySignalCallLeave, the reply to this
 * device's own signal_leave, it ends the call here.
 */
class SignalCallLeaveResponse : BaseResponse()
