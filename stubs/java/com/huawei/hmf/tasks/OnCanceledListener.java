// Stand-in for Huawei HMS's com.huawei.hmf.tasks.OnCanceledListener: told that a Task was cancelled (the stand-in's
// tasks never are).
package com.huawei.hmf.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
