// Stand-in for the Firebase Instance ID SDK class of this name (only the members the app calls).
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

/** Gives the push token: a random id made on the device, the same for the whole process. */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId _instance = new FirebaseInstanceId();

    private final String _token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {}

    public static FirebaseInstanceId getInstance() {
        return _instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(new InstanceIdResult(_token));
    }
}
