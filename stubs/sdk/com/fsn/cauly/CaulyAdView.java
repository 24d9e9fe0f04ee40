// Stand-in for the Cauly SDK class of this name (only the members the app calls).
package com.fsn.cauly;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot: a plain, empty view (layouts inflate it); reloading shows nothing. */
public class CaulyAdView extends FrameLayout {
    public CaulyAdView(Context context) {
        super(context);
    }

    public CaulyAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reload() {
    }
}
