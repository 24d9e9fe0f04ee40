/*
 * Shows a draw board: a header of five reward ranks and a grid of draw slots, five per row, which
 * init loads from the server. Tapping an unused slot does one of three things. It plays the slot
 * at once if an ad has already been watched in this activity. It reports the remaining wait while
 * _diff is above zero. Otherwise it asks the user to watch an ad and then plays the slot stored in
 * _ppobkki_no. After the list loads, the server may offer a wait-shortening option, which also
 * runs after an ad. Network handlers and dialog close listeners are inner classes that write back
 * to the activity's fields, and several of them finish the activity when their dialog closes.
 */
package com.solvira.mytrot_gain.atv.event;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;
import com.solvira.mytrot_gain.common.Constants;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.solvira.mytrot_gain.network.APIClient;
import com.solvira.mytrot_gain.network.APIInterface;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.Alert;
import com.solvira.mytrot_gain.util.AlertAction;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.solvira.mytrot_gain.util.SPUtil;
import com.solvira.mytrot_gain.view.GMultiListView;
import com.solvira.mytrot_gain.view.SliderListView;
import com.solvira.mytrot_gain.widget.ItemPPRank;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as the grid's row builder: init registers this activity as _multiList.mMv, so makeView is
 * called for each row of slots.
 */
public class AtvEventPP extends AtvBase implements GMultiListView.IMakeView {
    public SliderListView _sliderList;
    public GMultiListView _multiList = null;
    public View _baseNoData = null;

    // header item
    public View _header = null;
    public ItemPPRank _itemReward01 = null;
    public ItemPPRank _itemReward02 = null;
    public ItemPPRank _itemReward03 = null;
    public ItemPPRank _itemReward04 = null;
    public ItemPPRank _itemReward05 = null;

    /**
     * Number of the most recently tapped unused slot, or -1 before any tap. The ad-close callbacks
     * read this field rather than a captured value, so they play whichever slot was tapped last.
     */
    public int _ppobkki_no = -1;
    /**
     * Set to true after any ad on this screen closes. From then on, taps call ppobkki_play
     * directly with no wait check and no ad prompt. This activity only ever assigns true.
     */
    public boolean _isViewAd = false;

    /**
     * Created in init, started by the list response and cancelled in onDestroy.
     */
    public CountDownTimer _timer = null;
    /**
     * Seconds left before a slot can be chosen. It is set from the response's diff field (-1 when
     * absent) and lowered by one on each timer tick. Only values above 0 block a tap.
     */
    public int _diff = 0;

    @Override
    public void setView () { setView(R.layout.atv_list); }

    @Override
    public void findView() {
        _sliderList = findViewById(R.id.sliderList);
        _multiList = findViewById(R.id.multiList);
        _baseNoData = findViewById(R.id.baseNoData);

        // add header
        _header = CommonUtil.inflate(this, R.layout.header_pp, null);
        // The reward items below are looked up inside this inflated header, not in the activity
        // layout.
        _multiList.addHeaderView(_header);

        _itemReward01 = _header.findViewById(R.id.itemReward01);
        _itemReward02 = _header.findViewById(R.id.itemReward02);
        _itemReward03 = _header.findViewById(R.id.itemReward03);
        _itemReward04 = _header.findViewById(R.id.itemReward04);
        _itemReward05 = _header.findViewById(R.id.itemReward05);
    }

    @Override
    public void init() {
        _txtTopTitle.setText("추억의 뽑기");
        _txtTopTitle.setVisibility(View.GONE);
        _imgTopTitle.setImageResource(R.drawable.txt_draw);
        _imgTopTitle.setVisibility(View.VISIBLE);
        _baseTopBottom.setVisibility(View.GONE);

        final int NUM_ROW_VIEWS = 5;
        // Each adapter item is a row of up to five JSON objects, which makeView maps onto the five
        // buttons of row_pp.
        _multiList.setRowItemCounts(NUM_ROW_VIEWS);
        _multiList.mResourceID = R.layout.row_pp;
        _multiList.mMv = this;
        _multiList.setNoData(_baseNoData);

        // Ranks 1 to 5 match the bonus keys "1" to "5" that the list response fills in.
        _itemReward01.setRank(1);
        _itemReward02.setRank(2);
        _itemReward03.setRank(3);
        _itemReward04.setRank(4);
        _itemReward05.setRank(5);

        // Uses whichever ad manager matches IS_VIEW_SEQ_AD, and only when canShowAdCount() is at
        // most 1. The sequential manager gets the same init call as the tap flow, but with false
        // as its first argument.
        if(Constants.IS_VIEW_SEQ_AD && _adFullManager != null) {
            if (_adFullManager.canShowAdCount() <= 1) {
                _adFullManager.initAd_Only_Interstitial_Sequence(false, Constants.enum_ad_type.none);
            }
        }else if(!Constants.IS_VIEW_SEQ_AD && _adFullOrgManager != null){
            if (_adFullOrgManager.canShowAdCount() <= 1) {
                _adFullOrgManager.initAd(Constants.enum_ad.none);
            }
        }

        // get list
        Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).ppobkki_get_list(SPUtil.getInstance().getUserNoEnc(this));
        // The handler dismisses this dialog on both response and failure. isClear=true makes the
        // response replace any existing rows.
        Dialog dialog = CommonUtil.show(AtvEventPP.this, null);
        call.enqueue(new PpListResponseHandler(this, this, call.toString(), dialog, true));

        // counts the remaining wait time (_diff) down once per second
        _timer = new DiffCountDownTimer(AtvEventPP.this, 60*60*4*1000, 1000);
    }

    @Override
    public View makeView(GMultiListView.GListAdapter adapter, int position, View view, ViewGroup parent) {
        // A row may hold fewer than five objects. For example, a row of two leaves itemList03 to
        // itemList05 null, and those buttons are hidden.
        ArrayList<JSONObject> row = (ArrayList<JSONObject>) adapter.getItem(position);
        int count = row.size();
        JSONObject itemList01 = count > 0 ? row.get(0) : null;
        JSONObject itemList02 = count > 1 ? row.get(1) : null;
        JSONObject itemList03 = count > 2 ? row.get(2) : null;
        JSONObject itemList04 = count > 3 ? row.get(3) : null;
        JSONObject itemList05 = count > 4 ? row.get(4) : null;

        ImageButton _btnPP01 = view.findViewById(R.id.btnPP01);
        ImageButton _btnPP02 = view.findViewById(R.id.btnPP02);
        ImageButton _btnPP03 = view.findViewById(R.id.btnPP03);
        ImageButton _btnPP04 = view.findViewById(R.id.btnPP04);
        ImageButton _btnPP05 = view.findViewById(R.id.btnPP05);
        // A null entry makes its button INVISIBLE rather than GONE, so the remaining buttons keep
        // their column positions.
        setViewBinding(_btnPP01, itemList01);
        setViewBinding(_btnPP02, itemList02);
        setViewBinding(_btnPP03, itemList03);
        setViewBinding(_btnPP04, itemList04);
        setViewBinding(_btnPP05, itemList05);
        return view;
    }

    /**
     * Binds one slot button. An absent slot is hidden. Otherwise the selected state reflects
     * use_yn, and the click handler chooses between refusal, direct play, a wait notice and an ad
     * prompt.
     */
    public final void setViewBinding(ImageButton view, JSONObject jo){
        if(jo == null){
            view.setVisibility(View.INVISIBLE);
        }else{
            final int no                = CommonUtil.getInteger(jo, "no");
            final String use_yn         = CommonUtil.getString(jo, "use_yn");

            // The selected state marks a slot already drawn (use_yn "Y").
            view.setSelected("Y".equals(use_yn));
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any value other than exactly "N", including a missing use_yn, is treated as
                    // taken and refuses the tap.
                    if (!"N".equals(use_yn)){
                        new Alert().showAlert(AtvEventPP.this, "다른 분이 이미 뽑았습니다.\n\n다른 뽑기를 선택해주세요.");
                        return;
                    }

                    // Stored before branching, because the ad-close callbacks below read the field
                    // instead of no.
                    _ppobkki_no = no;

                    if(_isViewAd){
                        Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).ppobkki_play(SPUtil.getInstance().getUserNoEnc(AtvEventPP.this), no);
                        Dialog dialog = CommonUtil.show(AtvEventPP.this, null, false);
                        call.enqueue(new PpPlayResponseHandler(AtvEventPP.this, AtvEventPP.this, call.toString(), dialog));
                    }else{
                        SimpleDateFormat st = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        String diffText = "";
                        try {
                            // Example: _diff 3725 gives hour 1, min 2, sec 5, formatted as "01시간
                            // 02분 05초". For _diff of 0 or below, including the default -1,
                            // diffText stays empty and the ad prompt follows.
                            if (_diff > 0) {
                                int sec = (_diff % 60);
                                int min = ((_diff / 60) % 60);
                                int hour = (_diff / 3600);

                                diffText = String.format("%02d시간 %02d분 %02d초",
                                        hour, min, sec);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Non-empty text means the wait is still running, so the tap only reports
                        // the remaining time.
                        if(!FormatUtil.isNullorEmpty(diffText)){
                            new Alert().showAlert(AtvEventPP.this, diffText + " 후에\n뽑기를 선택할 수 있습니다.\n\n잠시 후에 이용해주세요.");
                        }else {
                            String allow_ad_text = "동영상 광고 시청 후 뽑기가 선택됩니다.\n\n광고를 시청하시겠습니까?";
                            int _all_ad_count = 0;
                            int _reward_ad_count = 0;
                            // Both counts come from the manager matching the current ad mode.
                            if(Constants.IS_VIEW_SEQ_AD){
                                _all_ad_count = _adFullManager.canShowAdCount();
                                _reward_ad_count = _adFullManager.canShowAdCount_Reward();
                            }else{
                                _all_ad_count = _adFullOrgManager.canShowAdCount();
                                _reward_ad_count = _adFullOrgManager.canShowAdCount_Reward();
                            }

                            // Switches to the wording without the video mention when no reward ad
                            // is available but some other ad is.
                            if(_reward_ad_count < 1 && _all_ad_count > 0) allow_ad_text = "광고 시청 후 뽑기가 선택됩니다.\n\n광고를 시청하시겠습니까?";

                            // show ad
                            final int all_ad_count = _all_ad_count;
                            final int reward_ad_count = _reward_ad_count;
                            Alert alert = new Alert();
                            alert._closeListener = new InterfaceSet.OnCloseListener() {
                                @Override
                                public void onClose(DialogInterface dialog, int which) {
                                    // Only which == 1 starts an ad; any other close value leaves
                                    // the slot unplayed.
                                    if (which == 1) {
                                        if(Constants.IS_VIEW_SEQ_AD) {
                                            // When both counts are zero no ad can be shown, so a
                                            // toast appears instead and the slot is not played.
                                            if (all_ad_count <= 0 && reward_ad_count <= 0) {
                                                Alert.toast(AtvEventPP.this, getString(R.string.alert_ad_no_fill), 2);
                                            } else {
                                                // Registered before
                                                // initAd_Only_Interstitial_Sequence is called, so
                                                // the listener is already in place when the ad
                                                // closes.
                                                _adFullManager.setOnAdCompleteListener(new InterfaceSet.OnAdCompleteListener() {
                                                    @Override
                                                    public void onAdClose() {
                                                        // Cleared first so a later ad close on the shared
                                                        // manager does not play the slot again.
                                                        _adFullManager.setOnAdCompleteListener(null);

                                                        // Setting this before the request makes every later
                                                        // tap skip both the wait and the ad.
                                                        _isViewAd = true;
                                                        Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).ppobkki_play(SPUtil.getInstance().getUserNoEnc(AtvEventPP.this), _ppobkki_no);
                                                        Dialog dialog = CommonUtil.show(AtvEventPP.this, null, false);
                                                        call.enqueue(new PpPlayResponseHandler(AtvEventPP.this, AtvEventPP.this, call.toString(), dialog));
                                                    }
                                                });
                                                // A reward ad is requested when one is available;
                                                // otherwise the plain type is used.
                                                if (reward_ad_count > 0) {
                                                    _adFullManager.initAd_Only_Interstitial_Sequence(true, Constants.enum_ad_type.reward);
                                                } else {
                                                    _adFullManager.initAd_Only_Interstitial_Sequence(true, Constants.enum_ad_type.none);
                                                }
                                            }
                                        }else{
                                            if (all_ad_count <= 0 && reward_ad_count <= 0) {
                                                Alert.toast(AtvEventPP.this, getString(R.string.alert_ad_no_fill), 2);
                                            } else {
                                                // Same flow as the sequential branch, but the
                                                // listener is a plain field on the other manager.
                                                _adFullOrgManager._onAdCompleteListener = new InterfaceSet.OnAdCompleteListener() {
                                                    @Override
                                                    public void onAdClose() {
                                                        _adFullOrgManager._onAdCompleteListener = null;

                                                        _isViewAd = true;
                                                        Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).ppobkki_play(SPUtil.getInstance().getUserNoEnc(AtvEventPP.this), _ppobkki_no);
                                                        Dialog dialog = CommonUtil.show(AtvEventPP.this, null, false);
                                                        call.enqueue(new PpPlayResponseHandler(AtvEventPP.this, AtvEventPP.this, call.toString(), dialog));
                                                    }
                                                };
                                                if (reward_ad_count > 0) {
                                                    // Reward ads come first when the reward count is
                                                    // positive; otherwise an interstitial is shown.
                                                    _adFullOrgManager.showAdOrderReward();
                                                }else{
                                                    _adFullOrgManager.showAdOrder_Interstitial();
                                                }
                                            }
                                        }
                                    }
                                }
                            };
                            // Passing false and two buttons makes this a confirm dialog whose
                            // result reaches the close listener as which.
                            alert.showAlert(AtvEventPP.this, allow_ad_text, false, new String[]{"확인", "취소"});
                        }
                    }
                }
            });
        }
    }

    @Override
    public void configureListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops further ticks from changing _diff once the activity is gone.
        if(_timer != null){
            _timer.cancel();
            _timer = null;
        }
    }

    /**
     * Handles the slot list response: sets the wait, starts the timer, fills the header and grid,
     * and may offer the wait-shortening ad. Unqualified fields here belong to the enclosing
     * activity, which is the same object as atv when the handler is built from init.
     */
    private class PpListResponseHandler extends CustomJsonHttpResponseHandler {
        private final Dialog dialog;
        /**
         * When true, existing rows are removed before the new list is added.
         */
        private final boolean isClear;
        private final AtvEventPP atv;

        public PpListResponseHandler(AtvEventPP atv, Context context, String requestedUrl, Dialog dialog, boolean isClear) {
            super(context, requestedUrl);
            this.atv = atv;
            this.dialog = dialog;
            this.isClear = isClear;
        }

        @Override
        public void onResponse(int resultCode, String msg, JSONObject dataObject) {
            // Dismissed before any branch, so the progress dialog also closes on server errors.
            CommonUtil.dismiss(dialog);

            if (resultCode != 0) {
                new Alert().showAlert(atv, msg);
                return;
            }

            JSONObject data = CommonUtil.getJSONObject(dataObject, "data");
            JSONObject bonus = CommonUtil.getJSONObject(data, "bonus");

            // Defaults to "N", so the wait-shortening prompt appears only when the server
            // explicitly sends "Y".
            String can_time_cheat = CommonUtil.getString(data, "can_time_cheat", "N");

            // A missing diff yields -1, which the tap handler treats as no wait.
            _diff = CommonUtil.getInteger(data, "diff", -1);
            // A new timer is built only when none exists. start() then runs the four-hour
            // countdown that lowers _diff each second.
            if(_timer == null){
                _timer = new DiffCountDownTimer(atv, 60*60*4*1000, 1000);
            }
            _timer.start();

            // Keys "1" to "5" of bonus go, in order, to the header items ranked 1 to 5.
            for (int i=1; i<=5; i++)
            {
                JSONObject item = CommonUtil.getJSONObject(bonus, String.valueOf(i));
                switch (i)
                {
                    case 1:
                    {
                        atv._itemReward01.setData(item);
                        break;
                    }
                    case 2:
                    {
                        atv._itemReward02.setData(item);
                        break;
                    }
                    case 3:
                    {
                        atv._itemReward03.setData(item);
                        break;
                    }
                    case 4:
                    {
                        atv._itemReward04.setData(item);
                        break;
                    }
                    case 5:
                    {
                        atv._itemReward05.setData(item);
                        break;
                    }
                }
            }

            JSONArray list = CommonUtil.getJSONArray(data, "list");
            if(isClear)
                atv._multiList.removeAll();
            atv._multiList.addItems(list);
            // The no-data view is shown when the grid holds no items after the add.
            atv._multiList.setNoDataVisibility(atv._multiList.getCountAll() < 1);

            // An empty list shows a notice whose close finishes the activity
            // (ListEmptyCloseListener).
            if(list.length() < 1){
                // notice empty
                Alert alert = new Alert();
                alert._closeListener = new ListEmptyCloseListener(this);
                alert.showAlert(atv, "진행중인 뽑기가 없습니다.\n\n잠시 후에 다시 이용해주세요.");
            }else{
                // The wait-shortening offer is only considered when slots exist and the server
                // allows it.
                if("Y".equals(can_time_cheat)){
                    int reward_ad_count = 0;
                    int _reward_ad_count = 0;
                    int _all_ad_count = 0;
                    int all_ad_count = 0;

                    if(Constants.IS_VIEW_SEQ_AD) {
                        _all_ad_count = _adFullManager.canShowAdCount();
                        _reward_ad_count = _adFullManager.canShowAdCount_Reward();
                    }else{
                        _all_ad_count = _adFullOrgManager.canShowAdCount();
                        _reward_ad_count = _adFullOrgManager.canShowAdCount_Reward();
                    }

                    // Returns without a prompt when neither ad type is available, for example when
                    // reward count 0 and total count 0 sum to 0.
                    if(!(_reward_ad_count + _all_ad_count > 0)) return;

                    // The counts are read a second time, and these values are the ones passed to
                    // the prompt's listener.
                    if(Constants.IS_VIEW_SEQ_AD) {
                        all_ad_count = _adFullManager.canShowAdCount();
                        reward_ad_count = _adFullManager.canShowAdCount_Reward();
                    }else{
                        all_ad_count = _adFullOrgManager.canShowAdCount();
                        reward_ad_count = _adFullOrgManager.canShowAdCount_Reward();
                    }

                    Alert alert = new Alert();
                    alert._closeListener = new AdChoiceCloseListener(atv, all_ad_count, reward_ad_count);
                    alert.showAlert(atv, "광고를 시청하면\n2시간 앞당길 수 있습니다.\n\n광고를 시청하시겠습니까?", false, new String[]{"확인", "취소"});
                }
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // A failure only dismisses the dialog: the grid stays as it was and the timer is not
            // started.
            CommonUtil.dismiss(dialog);
        }
    }

    /**
     * Closes the activity whenever the empty-list notice is closed, whatever button value it
     * reports.
     */
    private class ListEmptyCloseListener implements InterfaceSet.OnCloseListener {
        private final PpListResponseHandler handler;

        public ListEmptyCloseListener(PpListResponseHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onClose(DialogInterface dialog, int which) {
            handler.atv.finish();
        }
    }

    /**
     * Handles a slot play. A non-zero result may refresh the grid and shows the message; success
     * shows a rank medal or a plain message, and either one finishes the activity on close.
     */
    private class PpPlayResponseHandler extends CustomJsonHttpResponseHandler {
        private final Dialog dialog;
        private final AtvEventPP atv;

        public PpPlayResponseHandler(AtvEventPP atv, Context context, String requestedUrl, Dialog dialog) {
            super(context, requestedUrl);
            this.atv = atv;
            this.dialog = dialog;
        }

        @Override
        public void onResponse(int resultCode, String msg, JSONObject dataObject) {
            CommonUtil.dismiss(dialog);

            if (resultCode != 0) {
                JSONObject data = CommonUtil.getJSONObject(dataObject, "data");
                JSONObject bonus = CommonUtil.getJSONObject(data, "bonus");

                // On error, the refreshed list is read from the top-level response, not from data,
                // and the grid is replaced only when that list is non-empty.
                JSONArray list = CommonUtil.getJSONArray(dataObject, "list");
                if (list != null && list.length() > 0){
                    atv._multiList.removeAll();
                    atv._multiList.addItems(list);
                    atv._multiList.setNoDataVisibility(atv._multiList.getCountAll() < 1);
                }

                Alert alert = new Alert();
                // Closing this alert finishes the activity only when resultCode is 1; other error
                // codes leave the board open.
                alert._closeListener = new PlayResultCloseListener(this, resultCode);
                alert.showAlert(atv, msg);
            } else {
                JSONObject data = CommonUtil.getJSONObject(dataObject, "data");
                // bonus_num 1 to 5 selects a medal drawable; for example, 3 gives ic_draw_rank_3.
                // Any other value keeps resMedal at -1 and falls through to the plain alert.
                int bonus_num = CommonUtil.getInteger(data, "bonus_num");
                int resMedal = -1;
                switch (bonus_num){
                    case 1:
                        resMedal = R.drawable.ic_draw_rank_1;
                        break;
                    case 2:
                        resMedal = R.drawable.ic_draw_rank_2;
                        break;
                    case 3:
                        resMedal = R.drawable.ic_draw_rank_3;
                        break;
                    case 4:
                        resMedal = R.drawable.ic_draw_rank_4;
                        break;
                    case 5:
                        resMedal = R.drawable.ic_draw_rank_5;
                        break;
                }

                if(resMedal > -1){
                    AlertAction alert = new AlertAction();
                    alert._closeListener = new PlayRewardCloseListener(this);
                    alert.showAlertAction(atv, "추억의 뽑기", msg, resMedal);
                }else{
                    Alert alert = new Alert();
                    alert._closeListener = new PlayFailCloseListener(this);
                    alert.showAlert(atv, msg);
                }
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            CommonUtil.dismiss(dialog);
        }
    }

    /**
     * Finishes the activity after a play error alert, but only for resultCode 1.
     */
    private class PlayResultCloseListener implements InterfaceSet.OnCloseListener {
        private final PpPlayResponseHandler handler;
        private final int resultCode;

        public PlayResultCloseListener(PpPlayResponseHandler handler, int resultCode) {
            this.handler = handler;
            this.resultCode = resultCode;
        }

        @Override
        public void onClose(DialogInterface dialog, int which) {
            if (resultCode == 1) {
                handler.atv.finish();
            }
        }
    }

    /**
     * Finishes the activity after the medal alert is closed.
     */
    private class PlayRewardCloseListener implements InterfaceSet.OnCloseListener {
        private final PpPlayResponseHandler handler;

        public PlayRewardCloseListener(PpPlayResponseHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onClose(DialogInterface dialog, int which) {
            handler.atv.finish();
        }
    }

    /**
     * Finishes the activity after a successful play with no medal is acknowledged.
     */
    private class PlayFailCloseListener implements InterfaceSet.OnCloseListener {
        private final PpPlayResponseHandler handler;

        public PlayFailCloseListener(PpPlayResponseHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onClose(DialogInterface dialog, int which) {
            handler.atv.finish();
        }
    }

    /**
     * Handles the wait-shortening request. Success finishes the activity at once with no message;
     * an error shows the message first.
     */
    private class PpCheatResponseHandler extends CustomJsonHttpResponseHandler {
        private final Dialog dialog;
        private final AtvEventPP atv;

        public PpCheatResponseHandler(AtvEventPP atv, Context context, String requestedUrl, Dialog dialog) {
            super(context, requestedUrl);
            this.atv = atv;
            this.dialog = dialog;
        }

        @Override
        public void onResponse(int resultCode, String msg, JSONObject dataObject) {
            CommonUtil.dismiss(dialog);

            if (resultCode != 0) {
                Alert alert = new Alert();
                alert._closeListener = new CheatResultCloseListener(this, resultCode);
                alert.showAlert(atv, msg);
            } else {
                atv.finish();
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            CommonUtil.dismiss(dialog);
        }
    }

    /**
     * Finishes the activity after a wait-shortening error alert, but only for resultCode 1.
     */
    private class CheatResultCloseListener implements InterfaceSet.OnCloseListener {
        private final PpCheatResponseHandler handler;
        private final int resultCode;

        public CheatResultCloseListener(PpCheatResponseHandler handler, int resultCode) {
            this.handler = handler;
            this.resultCode = resultCode;
        }

        @Override
        public void onClose(DialogInterface dialog, int which) {
            if (resultCode == 1) {
                handler.atv.finish();
            }
        }
    }

    /**
     * Mirrors the tap flow's ad prompt, but when the ad closes it requests ppobkki_run_time_cheat
     * instead of playing a slot. The counts are fixed when the list response builds this listener.
     */
    private class AdChoiceCloseListener implements InterfaceSet.OnCloseListener {
        private final AtvEventPP atv;
        private final int all_ad_count;
        private final int reward_ad_count;

        public AdChoiceCloseListener(AtvEventPP atv, int all_ad_count, int reward_ad_count) {
            this.atv = atv;
            this.all_ad_count = all_ad_count;
            this.reward_ad_count = reward_ad_count;
        }

        @Override
        public void onClose(DialogInterface dialog, int which) {
            if (which == 1) {
                if(Constants.IS_VIEW_SEQ_AD) {
                    if (all_ad_count <= 0 && reward_ad_count <= 0) {
                        Alert.toast(atv, atv.getString(R.string.alert_ad_no_fill), 2);
                    } else {
                        // The sequential manager is reached through the enclosing activity, while
                        // the other branch goes through atv; both refer to the same activity when
                        // built from the list handler.
                        _adFullManager.setOnAdCompleteListener(new SeqAdCompleteListener(AdChoiceCloseListener.this));
                        if (reward_ad_count > 0) {
                            _adFullManager.initAd_Only_Interstitial_Sequence(true, Constants.enum_ad_type.reward);
                        } else {
                            _adFullManager.initAd_Only_Interstitial_Sequence(true, Constants.enum_ad_type.none);
                        }
                    }
                }else{
                    if (all_ad_count <= 0 && reward_ad_count <= 0) {
                        Alert.toast(atv, atv.getString(R.string.alert_ad_no_fill), 2);
                    } else {
                        atv._adFullOrgManager._onAdCompleteListener = new OrgAdCompleteListener(AdChoiceCloseListener.this);
                        if (reward_ad_count > 0) {
                            atv._adFullOrgManager.showAdOrderReward();
                        }else{
                            atv._adFullOrgManager.showAdOrder_Interstitial();
                        }
                    }
                }
            }
        }
    }

    /**
     * One-shot completion for the sequential manager: it removes itself, sets _isViewAd and sends
     * the wait-shortening request.
     */
    private class SeqAdCompleteListener implements InterfaceSet.OnAdCompleteListener {
        private final AdChoiceCloseListener listener;

        public SeqAdCompleteListener(AdChoiceCloseListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdClose() {
            // Cleared before the request so a later ad close on the shared manager does not repeat
            // it.
            _adFullManager.setOnAdCompleteListener(null);

            listener.atv._isViewAd = true;
            Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).ppobkki_run_time_cheat(SPUtil.getInstance().getUserNoEnc(listener.atv));
            Dialog dialog = CommonUtil.show(listener.atv, null, false);
            call.enqueue(new PpCheatResponseHandler(listener.atv, listener.atv, call.toString(), dialog));
        }
    }

    /**
     * Same one-shot completion as SeqAdCompleteListener, but for the manager that exposes its
     * listener as a field.
     */
    private class OrgAdCompleteListener implements InterfaceSet.OnAdCompleteListener {
        private final AdChoiceCloseListener listener;

        public OrgAdCompleteListener(AdChoiceCloseListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdClose() {
            listener.atv._adFullOrgManager._onAdCompleteListener = null;

            listener.atv._isViewAd = true;
            Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).ppobkki_run_time_cheat(SPUtil.getInstance().getUserNoEnc(listener.atv));
            Dialog dialog = CommonUtil.show(listener.atv, null, false);
            call.enqueue(new PpCheatResponseHandler(listener.atv, listener.atv, call.toString(), dialog));
        }
    }
}
