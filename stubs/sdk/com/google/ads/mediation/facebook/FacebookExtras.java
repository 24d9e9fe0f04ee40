// Stand-in for the AdMob Facebook mediation adapter class of this name (only the members the app calls).
package com.google.ads.mediation.facebook;

import android.os.Bundle;

/** Builds the extras bundle handed to the Facebook adapter. */
public class FacebookExtras {
    private boolean _nativeBanner;

    public FacebookExtras setNativeBanner(boolean nativeBanner) {
        _nativeBanner = nativeBanner;
        return this;
    }

    public Bundle build() {
        Bundle extras = new Bundle();
        extras.putBoolean("native_banner", _nativeBanner);
        return extras;
    }
}
