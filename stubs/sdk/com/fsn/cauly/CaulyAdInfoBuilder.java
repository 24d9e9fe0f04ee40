// Stand-in for the Cauly SDK class of this name (only the members the app calls).
package com.fsn.cauly;

public class CaulyAdInfoBuilder {
    public CaulyAdInfoBuilder(String appCode) {
    }

    public CaulyAdInfo build() {
        return new CaulyAdInfo();
    }
}
