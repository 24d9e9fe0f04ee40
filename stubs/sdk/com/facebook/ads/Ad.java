// Stand-in for the Facebook Audience Network SDK class of this name (only the members the app calls).
package com.facebook.ads;

/** An ad, as named in listener callbacks. */
public interface Ad {
}
