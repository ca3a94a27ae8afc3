// Stand-in for Huawei HMS's com.huawei.hms.aaid.HmsInstanceId: the push token and the anonymous application id.
// There is no HMS push here, so the token is empty (no push can reach the app); the id is a fixed local one.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.aaid.entity.AAIDResult;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) {
        return "";
    }

    public Task<AAIDResult> getAaid() {
        return Tasks.fromResult(new AAIDResult("local-aaid"));
    }
}
