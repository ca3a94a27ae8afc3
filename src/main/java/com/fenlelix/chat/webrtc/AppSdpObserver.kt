/*
 * Gives every SdpObserver callback an empty body, so subclasses override only the create or set
 * results they need.
 */
package com.fenlelix.chat.webrtc

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

open class AppSdpObserver : SdpObserver {
    override fun onCreateSuccess(p0: SessionDescription?) {

    }

    override fun onSetSuccess() {

    }

    override fun onCreateFailure(p0: String?) {

    }

    override fun onSetFailure(p0: String?) {

    }


}
