// Stand-in for com.google.android.gms.tasks.Task (Google Play services tasks, not served by Maven Central).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** The result of an asynchronous operation; listeners run on the given executor once it completes. */
public abstract class Task<TResult> {
    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
}
