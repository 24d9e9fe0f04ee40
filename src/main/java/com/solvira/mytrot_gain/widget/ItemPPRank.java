package com.solvira.mytrot_gain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.util.CommonUtil;

import org.json.JSONObject;

/**
 * One reward of the draw board: the medal of its rank, the reward name and how many are left.
 * The bonus item is {rank, name, vote_cnt, point, count, remain}.
 */
public class ItemPPRank extends LinearLayout {

    private static final int[] MEDALS = {R.drawable.ic_draw_rank_1, R.drawable.ic_draw_rank_2,
            R.drawable.ic_draw_rank_3, R.drawable.ic_draw_rank_4, R.drawable.ic_draw_rank_5};

    private final ImageView _imgMedal;
    private final TextView _txtName;
    private final TextView _txtRemain;

    public ItemPPRank(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        _imgMedal = new ImageView(context);
        _txtName = new TextView(context);
        _txtRemain = new TextView(context);
        _txtName.setGravity(Gravity.CENTER);
        _txtRemain.setGravity(Gravity.CENTER);
        addView(_imgMedal);
        addView(_txtName);
        addView(_txtRemain);
    }

    /** Rank 1..5. */
    public void setRank(int rank) {
        _imgMedal.setImageResource(MEDALS[rank - 1]);
    }

    /** A null item (no reward at this rank) leaves the texts empty. */
    public void setData(JSONObject item) {
        _txtName.setText(CommonUtil.getString(item, "name"));
        _txtRemain.setText(item == null ? "" : "남은 수량 " + CommonUtil.getInteger(item, "remain", 0));
    }
}
