/*
 * Shows a non-cancelable dialog with a title, a message and an image, and reports close code 1 to
 * _closeListener when the dialog is dismissed.
 */
package com.solvira.mytrot_gain.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ImageView;

import com.solvira.mytrot_gain.common.InterfaceSet;

/** A result popup with an image, a title, a message and a "확인" button. Its close reports 1. */
public class AlertAction {

    public InterfaceSet.OnCloseListener _closeListener = null;

    public void showAlertAction(Context ctx, String title, String msg, int drawableRes) {
        ImageView img = new ImageView(ctx);
        img.setImageResource(drawableRes);
        img.setAdjustViewBounds(true);
        img.setPadding(0, 30, 0, 0);
        AlertDialog dialog = new AlertDialog.Builder(ctx).setTitle(title).setMessage(msg).setView(img)
                .setPositiveButton("확인", null).setCancelable(false).create();
        // 확인 has no listener of its own, so its default dismissal ends up here; _closeListener is
        // read only at this point, so it may be set after show.
        dialog.setOnDismissListener(d -> {
            if (_closeListener != null) {
                _closeListener.onClose(d, 1);
            }
        });
        dialog.show();
    }
}
