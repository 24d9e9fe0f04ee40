// Stand-in for the Google Mobile Ads SDK class of this name (only the members the app calls).
package com.google.android.gms.ads.rewarded;

/** The reward a watched ad grants: a type and an amount. */
public class RewardItem {
    private final String _type;
    private final int _amount;

    public RewardItem(String type, int amount) {
        _type = type;
        _amount = amount;
    }

    public String getType() {
        return _type;
    }

    public int getAmount() {
        return _amount;
    }
}
