// Stand-in for Huawei HMS's com.huawei.hmf.tasks.OnSuccessListener: told the result of a Task that succeeded.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
