// Stand-in for Huawei HMS's com.huawei.hms.support.hwid.result.AuthHuaweiId: a signed-in Huawei ID. The stand-in has
// one account only, a fixed local one, with a fixed local access token.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    public AuthHuaweiId() {
    }

    public String getEmail() {
        return "local.user@example.com";
    }

    public String getAccessToken() {
        return "local-access-token";
    }

    public String getUnionId() {
        return "local-union-id";
    }
}
