// Stand-in for Huawei HMS's com.huawei.hmf.tasks.OnFailureListener: told the exception of a Task that failed.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
