package com.solvira.mytrot_gain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The draw screen's slider area. The screen only looks it up, so it holds nothing of its own. */
public class SliderListView extends LinearLayout {

    public SliderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
