// Stand-in for the Vungle SDK (6.x) class of this name (only the members the app calls).
package com.vungle.warren;

/** Play options. Stored nowhere: no ad ever plays. */
public class AdConfig {
    public void setAdOrientation(int orientation) {
    }

    public void setMuted(boolean muted) {
    }

    public void setBackButtonImmediatelyEnabled(boolean enabled) {
    }
}
