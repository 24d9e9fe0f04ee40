// Stand-in for the Google Play services Tasks class of this name (only the members the app calls).
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A task that has already succeeded with its result; success listeners run on the main looper. */
public class Task<TResult> {
    private final TResult _result;

    public Task(TResult result) {
        _result = result;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(_result));
        return this;
    }
}
