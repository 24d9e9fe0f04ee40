/*
 * Click listener for a JSON-backed item: it reads the item's "no" and "name" fields and opens
 * AtvMore's purchase popup with them; a null JSON does nothing.
 */
package com.solvira.mytrot_gain.atv.more;

import android.view.View;

import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.common.InterfaceSet;

import org.json.JSONObject;

public class AtvMore$8 implements InterfaceSet.OnClickJsonListener {


    public AtvMore$8(AtvMore atvMore) {
        this.atvMore = atvMore;
    }

    public final AtvMore atvMore;

    @Override
    public void onClick(View v, int position, JSONObject json) {
        if (json != null) {
            int cd = CommonUtil.getInteger(json, "no");
            String price_name = CommonUtil.getString(json, "name");

            //투표권 구매창 오픈
            atvMore.showPopPickBuy(cd, price_name);
        }
    }
}
