// Stand-in for the AdColony SDK class of this name (only the members the app calls).
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
