// Stand-in for com.google.android.gms.tasks.Tasks (Google Play services tasks, not served by Maven Central).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    /** A task that has already completed successfully with the given result. */
    public static <TResult> Task<TResult> forResult(final TResult result) {
        return new Task<TResult>() {
            @Override
            public Task<TResult> addOnCompleteListener(Executor executor, final OnCompleteListener<TResult> listener) {
                final Task<TResult> task = this;
                executor.execute(() -> listener.onComplete(task));
                return this;
            }
        };
    }
}
