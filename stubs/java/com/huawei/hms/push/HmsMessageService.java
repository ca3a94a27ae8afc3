// Stand-in for Huawei HMS's com.huawei.hms.push.HmsMessageService: the service that push callbacks reach. There is no
// HMS push here, so nothing calls it but the app's own code or a test; the callbacks do nothing by themselves.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }
}
