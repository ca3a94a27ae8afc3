// Stand-in for Huawei HMS's com.huawei.hms.support.api.entity.auth.Scope: one scope of a Huawei ID sign-in request.
package com.huawei.hms.support.api.entity.auth;

public class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}
