// Stand-in for the Wafour (WAD) ads SDK class of this name (only the members the app calls).
package com.wafour.ads.sdk;

/** Why a Wafour ad failed. */
public enum WErrorCode {
    NO_FILL
}
