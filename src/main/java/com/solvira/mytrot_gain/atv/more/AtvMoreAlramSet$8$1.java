package com.solvira.mytrot_gain.atv.more;

import android.content.DialogInterface;

import com.solvira.mytrot_gain.common.InterfaceSet;

/**
 * Closes the settings screen once the save confirmation alert is dismissed.
 */
public class AtvMoreAlramSet$8$1 implements InterfaceSet.OnCloseListener {


    public AtvMoreAlramSet$8$1(AtvMoreAlramSet$8 parent) {
        this.this$1 = parent;
    }

    public final AtvMoreAlramSet$8 this$1;

    @Override
    public void onClose(DialogInterface dialog, int which) {
        this$1.this$0.finish();
    }
}
