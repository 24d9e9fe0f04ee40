// Stand-in for the Vungle SDK (6.x) class of this name (only the members the app calls).
package com.vungle.warren.error;

/** Why a Vungle load or play failed. */
public class VungleException extends Exception {
    public VungleException(String message) {
        super(message);
    }
}
