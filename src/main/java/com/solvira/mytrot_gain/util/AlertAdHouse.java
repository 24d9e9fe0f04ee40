package com.solvira.mytrot_gain.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;

/**
 * A full-screen in-house ad: one banner ({no, img_url, click_url}) picked at random from the
 * stored list. A tap on the image opens click_url; the "닫기" button closes it and reports 1.
 */
public class AlertAdHouse {

    public InterfaceSet.OnCloseListener _closeListener = null;

    public void showAdHouse(final Context ctx) {
        JSONArray banners = SPUtil.getInstance().getAdBannerFullList(ctx);
        JSONObject banner = CommonUtil.getJSONObject(banners, new Random().nextInt(banners.length()));
        final String clickUrl = CommonUtil.getStringUrl(banner, "click_url");

        ImageView img = new ImageView(ctx);
        img.setAdjustViewBounds(true);
        Picasso.with(ctx).load(CommonUtil.getStringUrl(banner, "img_url")).placeholder(R.drawable.img_noimg).into(img);
        img.setOnClickListener(v -> ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))));

        AlertDialog dialog = new AlertDialog.Builder(ctx).setView(img).setPositiveButton("닫기", null).setCancelable(false).create();
        dialog.setOnDismissListener(d -> {
            if (_closeListener != null) {
                _closeListener.onClose(d, 1);
            }
        });
        dialog.show();
    }
}
