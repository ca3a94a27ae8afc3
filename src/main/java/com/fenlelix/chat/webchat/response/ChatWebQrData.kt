/*
 * Gson model holding a QR code string and a socket id, both defaulting to empty strings.
 */
package com.fenlelix.chat.webchat.response

import com.google.gson.annotations.SerializedName

class ChatWebQrData{

    @SerializedName("qrcode")
    var qrCode: String? = ""

    @SerializedName("socket_id")
    var socketId: String? = ""


}
