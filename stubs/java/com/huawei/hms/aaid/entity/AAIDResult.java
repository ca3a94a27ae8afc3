// Stand-in for Huawei HMS's com.huawei.hms.aaid.entity.AAIDResult: the anonymous application id.
package com.huawei.hms.aaid.entity;

public class AAIDResult {
    private final String id;

    public AAIDResult(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
