// Stand-in for the Google Mobile Ads SDK class of this name (only the members the app calls).
package com.google.android.gms.ads;

/** A banner size in dp. */
public class AdSize {
    private final int _width;
    private final int _height;

    public AdSize(int width, int height) {
        _width = width;
        _height = height;
    }
}
