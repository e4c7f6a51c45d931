/*
 * Stand-in for Google Play services Tasks' Tasks (play-services-tasks, not on Maven Central): tasks that are already
 * complete. The other stand-ins (Firebase, sign-in) answer with them.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Only forResult and forException are here. The library's Tasks also has call, await, whenAll and
 * forCanceled.
 */
public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new CompletedTask<>(null, e);
    }

    /** A task that is complete from the start; each listener added runs once, posted to the main thread. */
    private static final class CompletedTask<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        CompletedTask(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public TResult getResult() {
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        /**
         * The library removes an Activity-scoped listener when that Activity stops. Here it is
         * dropped only if the Activity is already destroyed when the posted runnable runs, so a
         * stopped Activity still gets the call.
         */
        private void post(Activity activity, Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // a listener tied to an Activity is dropped once that Activity is gone
                if (activity == null || !activity.isDestroyed()) {
                    runnable.run();
                }
            });
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            return addOnCompleteListener(null, listener);
        }

        @Override
        public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
            post(activity, () -> listener.onComplete(this));
            return this;
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            return addOnSuccessListener(null, listener);
        }

        @Override
        public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
            if (exception == null) {
                post(activity, () -> listener.onSuccess(result));
            }
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            return addOnFailureListener(null, listener);
        }

        @Override
        public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
            if (exception != null) {
                post(activity, () -> listener.onFailure(exception));
            }
            return this;
        }
    }
}
