// Stand-in for the Facebook Audience Network SDK class of this name (only the members the app calls).
package com.facebook.ads;

/** Why an ad failed: a code and a message. */
public class AdError {
    private final int _errorCode;
    private final String _errorMessage;

    public AdError(int errorCode, String errorMessage) {
        _errorCode = errorCode;
        _errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return _errorCode;
    }

    public String getErrorMessage() {
        return _errorMessage;
    }
}
