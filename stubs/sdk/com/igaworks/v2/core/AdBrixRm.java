// Stand-in for the AdBrix Remastered SDK class of this name (only the members the app calls).
package com.igaworks.v2.core;

/** Analytics events: there is no analytics service here, so an event goes nowhere. */
public class AdBrixRm {
    public static void event(String eventName) {
    }
}
