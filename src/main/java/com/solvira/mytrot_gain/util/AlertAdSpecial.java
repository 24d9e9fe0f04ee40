package com.solvira.mytrot_gain.util;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solvira.mytrot_gain.common.InterfaceSet;

/**
 * A popup holding one banner ad, shown when there is no in-house ad. The "닫기" button closes it
 * and reports 1. The size the manager asks for is not applied: the banner view takes its own.
 */
public class AlertAdSpecial {

    public InterfaceSet.OnCloseListener _closeListener = null;

    public void showAdSpecial(Context ctx, AdSize adSize) {
        AdView adView = new AdView(ctx);
        adView.loadAd(new AdRequest.Builder().build());

        AlertDialog dialog = new AlertDialog.Builder(ctx).setView(adView).setPositiveButton("닫기", null).setCancelable(false).create();
        dialog.setOnDismissListener(d -> {
            if (_closeListener != null) {
                _closeListener.onClose(d, 1);
            }
        });
        dialog.show();
    }
}
