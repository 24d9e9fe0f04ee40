// Stand-in for the AdColony SDK class of this name (only the members the app calls).
package com.adcolony.sdk;

/** The zone a request was for, as named in listener callbacks. */
public class AdColonyZone {
    AdColonyZone() {}
}
