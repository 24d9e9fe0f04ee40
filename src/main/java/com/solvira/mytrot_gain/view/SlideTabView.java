/*
 * Builds a horizontal strip of text tabs that split the width by layout weight and take their
 * colors from selected-state lists. Each tap goes to the one JSON click listener with that tab's
 * index. setTabOn selects the tab at the given index and clears the selection on every other tab.
 */
package com.solvira.mytrot_gain.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvira.mytrot_gain.common.InterfaceSet;

/**
 * A row of equal-width tabs, indexed in the order they are added. A tap reports
 * onClick(tab, index, null); the tab set by setTabOn is the selected one.
 */
public class SlideTabView extends LinearLayout {

    /**
     * Order matters here: state lists use the first entry that matches, and the empty set matches
     * every state, so the selected entry must come first.
     */
    private static final int[][] STATES = {{android.R.attr.state_selected}, {}};

    private InterfaceSet.OnClickJsonListener _listener;

    public SlideTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnClickJsonListener(InterfaceSet.OnClickJsonListener listener) {
        _listener = listener;
    }

    /** The number of tabs that share the width. */
    public void setTabViewCount(int count) {
        setWeightSum(count);
    }

    public void addTab(String label) {
        // This is read before addView, so the first tab gets 0 and each later tab the next index;
        // the click lambda keeps this value.
        final int index = getChildCount();
        TextView tab = new TextView(getContext());
        tab.setText(label);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(new ColorStateList(STATES, new int[]{0xFFFFFFFF, 0xFF666666}));
        StateListDrawable background = new StateListDrawable();
        background.addState(STATES[0], new ColorDrawable(0xFFE4407A));
        background.addState(STATES[1], new ColorDrawable(0xFFF2F2F2));
        tab.setBackground(background);
        tab.setOnClickListener(v -> {
            if (_listener != null) {
                _listener.onClick(v, index, null);
            }
        });
        // Zero width with weight 1 gives each tab an equal share of the weight sum set by
        // setTabViewCount.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setTabOn(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
