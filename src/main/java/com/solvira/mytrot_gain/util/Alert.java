package com.solvira.mytrot_gain.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.solvira.mytrot_gain.common.InterfaceSet;

/**
 * The app's message dialogs and toast. The close listener is called once, when the dialog has
 * closed, with the choice made:
 * - showAlert: the button at position k (from 0) reports k + 1. buttons[0] is the positive
 *   button; of two, buttons[1] is the negative one; of three, buttons[1] is the neutral one and
 *   buttons[2] the negative one. A cancel (back key or outside touch, only when cancelable)
 *   reports 0.
 * - showSeletItem: the chosen item's index from 0, or -1 when closed without a choice.
 */
public class Alert {

    public InterfaceSet.OnCloseListener _closeListener = null;

    public void setOnCloseListener(InterfaceSet.OnCloseListener closeListener) {
        _closeListener = closeListener;
    }

    /** A single "확인" button (which 1); not cancelable. */
    public void showAlert(Context ctx, String msg) {
        showAlert(ctx, msg, false, new String[]{"확인"});
    }

    /** Up to three buttons; cancelable makes the back key and an outside touch close it. */
    public void showAlert(Context ctx, String msg, boolean cancelable, String[] buttons) {
        final int[] which = {0};
        AlertDialog dialog = new AlertDialog.Builder(ctx).setMessage(msg).setCancelable(cancelable).create();
        int[] slots = buttons.length > 2
                ? new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}
                : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
        for (int k = 0; k < buttons.length; k++) {
            final int result = k + 1;
            dialog.setButton(slots[k], buttons[k], (d, w) -> which[0] = result);
        }
        show(dialog, which);
    }

    /** A list of items; cancelable, a cancel reports -1. */
    public void showSeletItem(Context ctx, String[] items) {
        final int[] which = {-1};
        AlertDialog dialog = new AlertDialog.Builder(ctx).setItems(items, (d, w) -> which[0] = w).create();
        show(dialog, which);
    }

    /** duration 2 is a long toast, anything else a short one. */
    public static void toast(Context ctx, String msg, int duration) {
        Toast.makeText(ctx, msg, duration == 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private void show(AlertDialog dialog, final int[] which) {
        dialog.setOnDismissListener(d -> {
            if (_closeListener != null) {
                _closeListener.onClose(d, which[0]);
            }
        });
        dialog.show();
    }
}
