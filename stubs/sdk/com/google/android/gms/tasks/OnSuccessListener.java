// Stand-in for the Google Play services Tasks class of this name (only the members the app calls).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
