// Stand-in for the Cauly SDK class of this name (only the members the app calls).
package com.fsn.cauly;

/** Ad settings (the app code) given to a Cauly ad. */
public class CaulyAdInfo {
    CaulyAdInfo() {}
}
