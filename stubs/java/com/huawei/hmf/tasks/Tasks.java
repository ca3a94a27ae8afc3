// Stand-in for Huawei HMS's com.huawei.hmf.tasks.Tasks: makes a Task that is already complete.
package com.huawei.hmf.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> fromResult(TResult result) {
        return new Task<>(result, null);
    }
}
