// Stand-in for the Google Mobile Ads SDK class of this name (only the members the app calls).
package com.google.android.gms.ads;

import android.os.Bundle;

/** An ad request. Carries nothing the stand-in ads read. */
public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
