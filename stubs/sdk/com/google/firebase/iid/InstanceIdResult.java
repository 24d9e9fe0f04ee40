// Stand-in for the Firebase Instance ID SDK class of this name (only the members the app calls).
package com.google.firebase.iid;

/** The instance id result: the push token. */
public class InstanceIdResult {
    private final String _token;

    InstanceIdResult(String token) {
        _token = token;
    }

    public String getToken() {
        return _token;
    }
}
