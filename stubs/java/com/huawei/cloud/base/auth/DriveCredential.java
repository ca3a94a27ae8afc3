// Stand-in for Huawei Drive Kit's com.huawei.cloud.base.auth.DriveCredential: the account credential handed to the Drive
// client. The stand-in Drive keeps its files in a local folder and checks no credential, so nothing is kept here.
package com.huawei.cloud.base.auth;

import java.io.IOException;

public class DriveCredential {
    /** Supplies a fresh access token when the old one has expired. */
    public interface AccessMethod {
        String refreshToken() throws IOException;
    }

    private DriveCredential() {
    }

    public DriveCredential setAccessToken(String accessToken) {
        return this;
    }

    public static class Builder {
        public Builder(String unionId, AccessMethod accessMethod) {
        }

        public DriveCredential build() {
            return new DriveCredential();
        }
    }
}
