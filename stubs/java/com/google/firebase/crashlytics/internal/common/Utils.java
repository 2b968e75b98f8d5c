// Stand-in for firebase-crashlytics Utils (not served): callTask runs a task-returning callable on an
// executor and completes a new task with its outcome. runCallTask is that worker body (R8 merged it
// into ResultDispatchTask kind 12).
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Utils {
    private Utils() {
    }

    public static <T> Task<T> callTask(Executor executor, Callable<Task<T>> callable) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> runCallTask(callable, executor, source));
        return source.getTask();
    }

    @SuppressWarnings("unchecked")
    public static void runCallTask(Callable callable, Executor executor, TaskCompletionSource source) {
        try {
            ((Task) callable.call()).continueWith(executor, task -> {
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else if (task.getException() != null) {
                    source.setException(task.getException());
                }
                return null;
            });
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
