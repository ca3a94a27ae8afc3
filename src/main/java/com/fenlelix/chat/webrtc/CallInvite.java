package com.fenlelix.chat.webrtc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * One incoming call as the push (or the socket's signal_callYou) announces it, carried in intents
 * between the push services, IncomingCallNotificationService and VoiceCallActivity.
 *
 * Built by create from the push data map: twi_from ("countryCode-phone" of the caller), twi_to,
 * twi_call_sid (the server's call id), twi_bridge_token, twi_message_id and twi_params.
 */
public class CallInvite implements Parcelable {

    private final String from;
    private final String to;
    private final String callSid;
    private final String bridgeToken;
    private final String messageId;
    private final Map<String, String> customParameters;

    private CallInvite(String from, String to, String callSid, String bridgeToken, String messageId,
                       Map<String, String> customParameters) {
        this.from = from;
        this.to = to;
        this.callSid = callSid;
        this.bridgeToken = bridgeToken;
        this.messageId = messageId;
        this.customParameters = customParameters;
    }

    /**
     * A missing key reads as "". The senders leave twi_bridge_token empty, so the caller's
     * "countryCode-phone" (twi_from) stands in for it: VoiceCallViewmodel.rejectNewCall addresses
     * the caller through the bridge token.
     */
    public static CallInvite create(Map<String, String> data) {
        String from = valueOf(data, "twi_from");
        String bridgeToken = valueOf(data, "twi_bridge_token");
        Map<String, String> params = new HashMap<>();
        String paramsString = valueOf(data, "twi_params");
        if (!paramsString.isEmpty()) {
            CallUtils.parseCustomParams(paramsString, params);
        }
        return new CallInvite(from, valueOf(data, "twi_to"), valueOf(data, "twi_call_sid"),
                bridgeToken.isEmpty() ? from : bridgeToken, valueOf(data, "twi_message_id"), params);
    }

    private static String valueOf(Map<String, String> data, String key) {
        String value = data.get(key);
        return value == null ? "" : value;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getCallSid() {
        return callSid;
    }

    public String getBridgeToken() {
        return bridgeToken;
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }

    protected CallInvite(Parcel in) {
        from = in.readString();
        to = in.readString();
        callSid = in.readString();
        bridgeToken = in.readString();
        messageId = in.readString();
        customParameters = new HashMap<>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            customParameters.put(in.readString(), in.readString());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(callSid);
        dest.writeString(bridgeToken);
        dest.writeString(messageId);
        dest.writeInt(customParameters.size());
        for (Map.Entry<String, String> entry : customParameters.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CallInvite> CREATOR = new Creator<CallInvite>() {
        @Override
        public CallInvite createFromParcel(Parcel in) {
            return new CallInvite(in);
        }

        @Override
        public CallInvite[] newArray(int size) {
            return new CallInvite[size];
        }
    };
}
