/*
 * Maps the reply to an upload request, which supplies what is needed to send a file to storage.
 * Field holds the signed form fields, and Body holds the form's action, method and encoding.
 * StorageRequestInfo holds temporary storage credentials with the bucket, region and key. The same
 * CallBack type appears at the top level and inside StorageRequestInfo, carrying room, chat, file
 * name and content-type context for the upload.
 */
package com.fenlelix.chat.profile.model.response

import com.fenlelix.chat.BaseResponse
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class UploadRequestResponse : BaseResponse() {

    @SerializedName("case")
    var case: String = ""

    @SerializedName("field")
    var field: Field? = null

    @SerializedName("storage")
    var storageRequestInfo: StorageRequestInfo? = null

    @SerializedName("body")
    var body: Body? = null

    @SerializedName("callback")
    var callback: CallBack? = null

    /**
     * The serialized names match the form fields of an S3 browser POST upload, including the
     * policy document and its signature, so each value must keep its exact key.
     */
    class Field {
        @SerializedName("acl")
        var acl: String = ""

        @SerializedName("X-Amz-Security-Token")
        var xAmzSecurityToken: String = ""

        @SerializedName("key")
        var key: String = ""

        @SerializedName("X-Amz-Credential")
        var xAmzCredential: String = ""

        @SerializedName("X-Amz-Algorithm")
        var xAmzAlgorithm: String = ""

        @SerializedName("X-Amz-Date")
        var xAmzDate: String = ""

        @SerializedName("Policy")
        var policy: String = ""

        @SerializedName("X-Amz-Signature")
        var xAmzSignature: String = ""
    }

    /**
     * The keys mirror a temporary credential set (access key, secret, session token and
     * expiration) plus the bucket, region and object key to write to.
     */
    class StorageRequestInfo {
        @SerializedName("AccessKeyId")
        var accessKeyId: String = ""

        @SerializedName("Expiration")
        var expiration: String = ""

        @SerializedName("SecretAccessKey")
        var secretAccessKey: String = ""

        @SerializedName("SessionToken")
        var sessionToken: String = ""

        @SerializedName("region")
        var region: String = ""

        @SerializedName("bucket")
        var bucket: String = ""

        @SerializedName("key")
        var key: String = ""

        @SerializedName("type")
        var type: String = ""

        @SerializedName("callback")
        var callback: CallBack? = null
    }

    /**
     * Mirrors the action, method and enctype attributes of an HTML form.
     */
    class Body {
        @SerializedName("action")
        var action: String = ""

        @SerializedName("method")
        var method: String = ""

        @SerializedName("enctype")
        var enctype: String = ""
    }


    /**
     * Shared by the top-level callback and StorageRequestInfo.callback. The groupname, web_roomid
     * and roomHash values stay null when absent, while the other strings default to empty.
     */
    class CallBack {
        @SerializedName("case")
        var case: String = ""

        @SerializedName("roomId")
        var roomId: String = ""

        @SerializedName("groupname")
        var groupName: String? = null

        @SerializedName("web_roomid")
        var webRoomId: String? = null

        @SerializedName("chatId")
        var chatId: String = ""

        @SerializedName("imgIndex")
        var imageIndex: String = ""

        @SerializedName("uploadCase")
        var uploadCase: String = ""

        @SerializedName("mypath")
        var myPath: String = ""

        @SerializedName("fileName")
        var fileName: String = ""

        @SerializedName("contentType")
        var contentType: String = ""

        /**
         * 그룹 채팅방의 경우 그룹에 속한 uid 리스트
         */
        @SerializedName(value = "participants")
        var groupParticipants: ArrayList<Long> = arrayListOf()

        @SerializedName(value = "roomHash")
        var roomHash: String? = null
    }
}
