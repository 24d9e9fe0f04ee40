/*
 * Shows a ranked artist voting list under a header with the user's vote tickets, points and a
 * video-ad button that grants more of both. The listing comes from artist_vote_listing, is ranked
 * by position and can have the favorite artist copied to the top. It then goes into GListView,
 * which calls makeView for its rows. After each listing, the ticket and point totals come from
 * vote_my_vote_ticket_info and reach the header through setMyVoteCountPoint. The sort key, gender
 * filter and favorite toggle are kept in the spu.pn.sys preferences and restored in init before
 * the first request. Ad managers report back through a static listener set in configureListener,
 * and timers started in onResume keep ad preloading and the cooldown text current until onPause
 * stops them.
 */
package com.solvira.mytrot_gain.frg.vote;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.common.Constants;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.solvira.mytrot_gain.frg.FrgBase;
import com.solvira.mytrot_gain.network.APIClient;
import com.solvira.mytrot_gain.network.APIInterface;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.AdFullManager;
import com.solvira.mytrot_gain.util.AdFullOrgManager;
import com.solvira.mytrot_gain.util.Alert;
import com.solvira.mytrot_gain.util.AlertAction;
import com.solvira.mytrot_gain.util.AlertPop;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.solvira.mytrot_gain.util.SPUtil;
import com.solvira.mytrot_gain.view.GListView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Fragment that supplies its own row views to GListView through IMakeView. Its public fields are
 * shared by the lifecycle callbacks, the network callbacks and the click handlers below, so
 * changing what one field means affects all of them.
 */
@SuppressLint("ValidFragment")
public class FrgVote extends FrgBase implements GListView.IMakeView
{
    /**
     * Holds the ranking rows as the listing's JSONObjects, which makeView and the vote callbacks
     * read and edit in place.
     */
    public GListView _list = null;
    /**
     * Inflated header_vote layout added to the list in findView; the ticket label, ad button and
     * filter controls below are all looked up inside it, not in the fragment layout.
     */
    public View _header = null;
    public TextView _txtTicket = null;
    public View _baseAd = null;
    public TextView _txtAdDesc01 = null;
    public TextView _txtAdDesc02 = null;

    /**
     * Its selected state is the favorite-pin toggle, mirrored in the SPU_K_CHECKED_FAVORITE_VOTE
     * preference.
     */
    public Button _btnCheckFavorite = null;
    /**
     * _txtSeq and _txtGender act as both labels and pickers: tapping one opens a choice list, and
     * setBtnTab or setBtnTab_Gender writes the chosen label back.
     */
    public TextView _txtSeq = null;
    public TextView _txtGender = null;


    /**
     * Tickets granted per watched ad, shown in the ad text. Starts at 1 and is replaced by
     * amount_ticket_ad from each listing response, which gives -1 when the key is absent.
     * setVotePointSync replaces it only with a positive value.
     */
    public int _amount_ticket_ad = 1;

    /**
     * Points granted per watched ad, updated by the same rules as _amount_ticket_ad; a value of -1
     * here sends setActiveAdTextDisplay to its fallback wording.
     */
    public double _point_amount = 1;

    // the ad-state listener this fragment put on the static field
    public InterfaceSet.OnAdFullManagerListener _adFullManagerListener = null;

    /**
     * Paging cursor sent to artist_vote_listing. -1 requests the start and is restored by every
     * cleared reload; otherwise it takes last_no from a non-empty response.
     */
    public int _last_no = -1;

    /**
     * Per-row field name used twice: as the sort parameter of the API and as the key makeView
     * reads the shown count from. Rows therefore need vote_cnt, vote_cnt_week and vote_cnt_month.
     * _gender is empty for all genders, or M or F.
     */
    public String _sort     = "vote_cnt";
    public String _gender   = "";
    /**
     * Local ticket balance. Set from server data in setMyVoteCountPoint, lowered locally after
     * each vote, and tested by the row click to choose between the multi-ticket dialog and the
     * single-vote confirmation.
     */
    public int _vote_cnt    = 0;


    /**
     * Created in onResume and dropped in onPause. Each message it receives reloads the header from
     * cached user info; setVotePointSync also sends it a message with zero delay.
     */
    public Handler _handlerTimer = null;
    /**
     * Delay in milliseconds before the first header refresh after resuming.
     */
    public int _timerInterval    = 3000;//3sec
    /**
     * Four-hour countdown that ticks every 20 seconds to re-check ad preloading; _timerAd below
     * ticks every second to refresh the cooldown text. Both are null while paused.
     */
    public CountDownTimer _timer = null;

    public CountDownTimer _timerAd = null;

    /**
     * Empty constructor; setup happens in the overridden setView, findView, init and
     * configureListener methods.
     */
    @SuppressLint("ValidFragment")
    public FrgVote(){}


    /**
     * Wall-clock milliseconds of the last ad play, saved under SPU_K_CLICK_AD_VIEW in spu.pn.user.
     * Zero or less means no play is recorded: getAdGap then returns 0 and the ad button lets the
     * play through.
     */
    public long _adClickTime  = -1;

    /**
     * Ad kind requested from AdFullManager; init switches it to reward when the full-screen flag
     * is anything other than Y.
     */
    public Constants.enum_ad_type _enum_ad_type = Constants.enum_ad_type.none;

    /**
     * Restores saved state and starts the first load. The header views must already be bound,
     * since this writes to _txtAdDesc01 and _btnCheckFavorite. Sort and gender are applied before
     * callApi_artist_vote_listing because that request reads _sort and _gender. The favorite
     * toggle is restored first because the listing callback reads its selected state to decide on
     * pinning.
     */
    @Override
    public void init()
    {

        // Any value other than Y, an empty stored flag included, selects rewarded ads.
        if(!SPUtil.getInstance().getAdFullScreen(getContext()).equals("Y"))
        {
            _enum_ad_type = Constants.enum_ad_type.reward;
        }

        // Read with a default of 0, so a fresh install has no cooldown; the ad button writes the
        // same key back after each counted play.
        _adClickTime = getContext().getSharedPreferences("spu.pn.user", Context.MODE_PRIVATE).getLong("SPU_K_CLICK_AD_VIEW", 0);


        int _lv = CommonUtil.getInteger(SPUtil.getInstance().getUserInfo(getContext()), "lv", 0);
        SPUtil.getInstance().getAvailableBoardLevel(getContext());
        // Placeholder label; setActiveAdTextDisplay below replaces it with the cooldown text.
        _txtAdDesc01.setText("동영상 광고");

        // When nothing has been stored yet, the defaults are the monthly ranking and all genders.
        String seq = SPUtil.getInstance().readString(getContext(), "spu.pn.sys", "SPU_K_RANK_SEQ", "vote_cnt_month");
        String gender = SPUtil.getInstance().readString(getContext(), "spu.pn.sys", "SPU_K_RANK_GENDER", "");
        setBtnTab(seq);
        setBtnTab_Gender(gender);
        // Rows are inflated from row_vote and filled by makeView.
        _list.setViewMaker(R.layout.row_vote, this);



        boolean isChecked = getContext().getSharedPreferences("spu.pn.sys", Context.MODE_PRIVATE).getBoolean("SPU_K_CHECKED_FAVORITE_VOTE", false);
        _btnCheckFavorite.setSelected(isChecked);

        callApi_artist_vote_listing(true);

        // Passing true asks for the active wording; the final text also depends on how many ads
        // the manager reports ready.
        setActiveAdTextDisplay(true);

        initAdLoad();
    }


    /**
     * Seconds since the last recorded ad play, truncated by integer division: a play 90,500 ms ago
     * gives 90. With nothing recorded it returns 0, the same value as a play less than a second
     * ago, which is why the ad button also tests _adClickTime directly.
     */
    public final long getAdGap(){
        if(_adClickTime < 1)
        {
            return 0;
        }
        else
        {
            long currTime = System.currentTimeMillis();
            long gap = currTime - _adClickTime;
            return gap/1000;

        }

    }

    /**
     * Preloads a full-screen ad from the manager that Constants.IS_VIEW_SEQ_AD selects, and does
     * nothing while that manager field is null. The sequence manager gets false here, while the ad
     * button passes true and uses the result to decide whether a play happened.
     */
    public final void initAdLoad(){

        if(Constants.IS_VIEW_SEQ_AD){
            if(_adFullManager != null){
                int canShowAdCount = _adFullManager.canShowAdCount();

                // Loads only when at most one ad is ready: a count of 0 or 1 starts a load, 2 or
                // more leaves the stock alone.
                boolean isLoadAd = canShowAdCount <= 1;
                if(isLoadAd){
                    _adFullManager.initAd_Only_Interstitial_Sequence(false, _enum_ad_type);
                }

            }

        }
        else{
            if(_adFullOrgManager != null) {
                int canShowAdCount = _adFullOrgManager.canShowAdCount();
                boolean isLoadAd = canShowAdCount <= 1;
                if (isLoadAd) {
                    _adFullOrgManager.initAd(Constants.enum_ad.none);
                }

            }
        }



    }

    /**
     * Copies vote_cnt, point and vote_dttm_remain from a server or cached user-info object into
     * the header label. With a null object, _vote_cnt keeps its old value while the points shown
     * drop to 0. When no tickets and no remaining time are reported, it asks the server for the
     * initial ticket issue, re-reads the ticket info and calls itself with the fresh data. The
     * label is still written at once from the values already in hand.
     */
    public final void setMyVoteCountPoint(final JSONObject object){

        if(object != null){
            String dbg = object.toString();
        }


        String vote_dttm_remain = "";
        double amountPoint = 0;
        if(object != null){
            _vote_cnt = CommonUtil.getInteger(object, "vote_cnt", 0);
            amountPoint = CommonUtil.getDouble(object, "point", 0);
            vote_dttm_remain = CommonUtil.getString(object, "vote_dttm_remain", "");

        }

        // Example: vote_cnt 0 with vote_dttm_remain 00:00:00 or empty enters this branch; vote_cnt
        // 0 with 01:20:00 does not, and neither does any positive balance.
        if(_vote_cnt < 1 && (FormatUtil.isNullorEmpty(vote_dttm_remain) || vote_dttm_remain.equals("00:00:00"))){
            //최초 티켓을 발급하지 않은 경우임.

            Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).vote_put_ticket_init(SPUtil.getInstance().getUserNoEnc(getContext()));
            // Blocking progress dialog; the failure and response callbacks both dismiss it.
            final Dialog dialog = CommonUtil.show(getContext(), null);
            call.enqueue(new CustomJsonHttpResponseHandler(getContext(), call.toString() )
            {
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    CommonUtil.dismiss(dialog);
                }


                @Override
                public void onResponse(int statusCode, String message, JSONObject object1) {
                    try
                    {
                        CommonUtil.dismiss(dialog);
                        // An error alert is shown only when the status is nonzero and a message
                        // came with it; a nonzero status with an empty message carries on as a
                        // success.
                        if (!(statusCode == 0) && !FormatUtil.isNullorEmpty(message))
                        {
                            new Alert().showAlert(FrgVote.this.getContext(), message);
                            return;
                        }


                        //티켓 갯수 재조회

                        Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).vote_my_vote_ticket_info( SPUtil.getInstance().getUserNoEnc(FrgVote.this.getContext()));
                        // Second request that re-reads the balance so the header shows the newly
                        // issued tickets.
                        final Dialog dialogSub = CommonUtil.show(FrgVote.this.getContext(), null);
                        call.enqueue(new CustomJsonHttpResponseHandler(FrgVote.this.getContext(), call.toString() ){
                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                CommonUtil.dismiss(dialogSub);
                            }


                            @Override
                            public void onResponse(int statusCode, String message, JSONObject object) {
                                try{
                                    CommonUtil.dismiss(dialogSub);
                                    if (!(statusCode == 0) && !FormatUtil.isNullorEmpty(message)) {
                                        new Alert().showAlert(FrgVote.this.getContext(), message);
                                        return;
                                    }

                                    JSONObject data = CommonUtil.getJSONObject(object, "data");
                                    // Feeds the fresh data back through this method. If it still
                                    // shows no tickets and no remaining time, the initial-issue
                                    // request is sent again.
                                    setMyVoteCountPoint(data);


                                }
                                catch (Exception ex){
                                    ex.printStackTrace();
                                }

                            }
                        });




                    } catch (Exception ex){
                        ex.printStackTrace();
                    }



                }
            });
        }






        // Written straight away from the values just read, so while the initial issue is in flight
        // the label shows the old balance until the nested call rewrites it.
        _txtTicket.setText("투표권 : " + FormatUtil.toPriceFormat(_vote_cnt) + "장 | 포인트 : " +FormatUtil.toPriceFormat(amountPoint) + " P" );

    }


    /**
     * Loads the ranking for the current _sort and _gender. With isClear the cursor is reset, and
     * the list is emptied once the response arrives; without it, rows are appended after _last_no.
     * After the rows are added, it stores the per-ad reward amounts and then fetches the ticket
     * balance, so every reload also refreshes the header.
     */
    public final void callApi_artist_vote_listing(final boolean isClear) {
        if(isClear){
            _last_no    = -1;
        }

        Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).artist_vote_listing( SPUtil.getInstance().getUserNoEnc(getContext()), 99999, _last_no, _sort, _gender);
        call.enqueue(new CustomJsonHttpResponseHandler(getContext(), call.toString() )
        {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }


            @Override
            public void onResponse(int code, String msg, JSONObject object) {

                try
                {
                    JSONObject data = CommonUtil.getJSONObject(object, "data");
                    JSONArray listData = CommonUtil.getJSONArray(data, "list_data");

                    // Emptied only after the response is in, so the old rows stay visible while
                    // the request runs.
                    if(isClear)_list.removeAll();

                    // An empty page leaves the cursor unchanged.
                    if(listData.length() > 0){
                        _last_no = CommonUtil.getInteger(data, "last_no");
                    }

                    //[s] 랭크 표시하기
                    for(int i = 0; i < listData.length(); i++){
                        JSONObject obj = CommonUtil.getJSONObject(listData,i);
                        // Rank is the 1-based position in this response and is set before any
                        // pinning, so the server's order is the ranking; on an appended page the
                        // numbering starts again at 1.
                        int rank = i + 1;
                        CommonUtil.puts(obj, "rank", rank);
                    }



                    // Favorite pinning: with the toggle on and a favorite artist_no above 0 in
                    // cached user info, the matching row is also added at the front. Example: rows
                    // [A,B,F,C] with favorite F become [F,A,B,F,C], and F shows rank 3 in both
                    // places. A favorite already at index 0 is not copied.
                    boolean isChecked= _btnCheckFavorite.isSelected();
                    int myArtNo = CommonUtil.getInteger(SPUtil.getInstance().getUserInfo(FrgVote.this.getContext()), "artist_no");
                    if(isChecked && myArtNo > 0){
                        int i = 0;
                        int artNo = -1;
                        List<JSONObject> list = new ArrayList<>();
                        while(i < listData.length()){
                            JSONObject jobjData = CommonUtil.getJSONObject(listData, i);
                            artNo = CommonUtil.getInteger(jobjData, "no");
                            list.add(jobjData);
                            if(i > 0 && myArtNo == artNo){
                                list.add(0, jobjData);
                            }
                            i++;
                        }
                        // Rebuilt as a JSONArray for addItems. The pinned entry is the same
                        // JSONObject instance as the original, so a vote recorded on one copy
                        // shows in both.
                        JSONArray arrayFinal = new JSONArray();
                        for(i = 0; i < list.size(); i++){
                            arrayFinal.put(i, list.get(i));
                        }

                        listData = arrayFinal;
                    }







                    _list.addItems(listData);




                    //update titcket count
                    _amount_ticket_ad = CommonUtil.getInteger(data, "amount_ticket_ad", -1);
                    // Both amounts fall back to -1 when the keys are missing;
                    // setActiveAdTextDisplay uses them only when both are positive and otherwise
                    // shows the stored ticket amount.
                    _point_amount = CommonUtil.getDouble(data, "point_amount", -1);

                    SPUtil.getInstance().setAdTicketAmount(FrgVote.this.getContext(), _amount_ticket_ad);
                    // The double becomes a Float through its string form for the preference, e.g.
                    // 2.5 becomes 2.5f.
                    SPUtil.getInstance().setAdPointAmount(FrgVote.this.getContext(),  Float.valueOf(String.valueOf(_point_amount)));


                    // Shows the inactive wording now that the reward amounts are known; the
                    // one-second _timerAd tick restores the active wording.
                    setActiveAdTextDisplay(false);





                    //get point
                    Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).vote_my_vote_ticket_info( SPUtil.getInstance().getUserNoEnc(FrgVote.this.getContext()));
                    // Ticket balance request chained after the listing; its result goes through
                    // setMyVoteCountPoint like every other balance read here.
                    final Dialog dialogSub = CommonUtil.show(FrgVote.this.getContext(), null);
                    call.enqueue(new CustomJsonHttpResponseHandler(FrgVote.this.getContext(), call.toString() ){
                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            CommonUtil.dismiss(dialogSub);
                        }


                        @Override
                        public void onResponse(int statusCode, String message, JSONObject object) {
                            try{
                                CommonUtil.dismiss(dialogSub);
                                if (!(statusCode == 0) && !FormatUtil.isNullorEmpty(message)) {
                                    new Alert().showAlert(FrgVote.this.getContext(), message);
                                    return;
                                }

                                JSONObject data = CommonUtil.getJSONObject(object, "data");
                                setMyVoteCountPoint(data);


                            }
                            catch (Exception ex){
                                ex.printStackTrace();
                            }

                        }
                    });


                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * Binds one ranking row and any ad attached to it. The count shown is read from the row's
     * _sort field, so weekly, monthly and cumulative views differ only in the key used. Positions
     * 2 and 14 of every 24 also show an ad block, unless the user owns the ad-removal item or the
     * full-screen flag is not Y. A row click opens the multi-ticket dialog or a single-vote
     * confirmation; on success it updates the row and the balance locally instead of reloading.
     */
    @Override
    public View makeView(GListView.GListAdapter adapter, final int position, View view, ViewGroup parent) {
        final JSONObject jobj = adapter.getItem(position);

        LinearLayout le = view.findViewById(R.id.baseLeft);


        CircleImageView imgProfile = view.findViewById(R.id.imgProfile);
        TextView txtArtist = view.findViewById(R.id.txtArtist);
        TextView txtVoteCount = view.findViewById(R.id.txtVoteCount);
        TextView txtMyCount = view.findViewById(R.id.txtMyCount);
        View baseLine = view.findViewById(R.id.baseLine);


        String name = CommonUtil.getString(jobj, "name");
        String pic = CommonUtil.getStringUrl(jobj, "pic");
        final int no = CommonUtil.getInteger(jobj, "no", 0);
        int voteCount = CommonUtil.getInteger(jobj, _sort, 0);
        int myVoteCount = CommonUtil.getInteger(jobj, "my_vote_cnt", 0);
        // Rank was stored on the row by the listing callback; 0 if it is absent.
        int rank = CommonUtil.getInteger(jobj, "rank", 0);

        txtArtist.setText(rank + ". " + name);
        txtVoteCount.setText(FormatUtil.toPriceFormat(voteCount));
        txtMyCount.setText(FormatUtil.toPriceFormat(myVoteCount));

        if(!FormatUtil.isNullorEmpty(pic)){
            Picasso.with(getContext()).load(pic).fit().placeholder(R.drawable.img_noimg).into(imgProfile);
        }



        //ad
        View adViewBody = view.findViewById(R.id.adViewBody);
        AdView adView = view.findViewById(R.id.adView);
        WebView webView = view.findViewById(R.id.webView);
        ImageView imgAd = view.findViewById(R.id.imgAd);

        View baseAdHouse = view.findViewById(R.id.baseAdHouse);

        // Hidden by default; only the banner slot below turns it back on.
        baseAdHouse.setVisibility(View.GONE);


        // 24줄마다 2번째는 배너, 14번째는 애드몹 광고
        int ySlot = position % 24;
        // Example: positions 2, 26 and 50 land on the banner slot, 14, 38 and 62 on the AdMob
        // slot, and every other position hides the ad body.
        if(ySlot == 2 || ySlot == 14){

            if(!SPUtil.getInstance().getIsHaveAdRemoveItem(getContext()) && SPUtil.getInstance().getAdFullScreen(getContext()).equals("Y")) {
                if (ySlot == 2) {
                    JSONArray jarrTmp = new JSONArray();
                    try{
                        // If the read fails, the array stays empty, the image URL comes out empty
                        // and the ad body is hidden.
                        jarrTmp = SPUtil.getInstance().readJSONArray(getContext(), "spu.pn.sys", "SPU_K_BANNER_LIST");
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    // Rotation with two or more stored banners: remove at index length finds no
                    // value, put at that index appends a copy of the head, and remove(0) drops the
                    // original head. So [A,B,C] is saved as [B,C,A] and B is shown, and each
                    // banner-slot bind advances the stored order by one.
                    if (jarrTmp.length() > 1) {
                        JSONObject obj = CommonUtil.getJSONObject(jarrTmp, 0);

                        //어레이 간단한 뒤로 가기 로직
                        int lastSlot = jarrTmp.length();
                        try{
                            jarrTmp.remove(lastSlot);
                            jarrTmp.put(lastSlot, obj);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        jarrTmp.remove(0);
                        SPUtil.getInstance().writeJSONArray(getContext(), "spu.pn.sys", "SPU_K_BANNER_LIST", jarrTmp);
                    }

                    // With a single stored banner nothing rotates, and that banner appears in
                    // every banner slot.
                    JSONObject banner = CommonUtil.getJSONObject(jarrTmp, 0);
                    String imgUrl = CommonUtil.getStringUrl(banner, "img_url");
                    final String click_url = CommonUtil.getStringUrl(banner, "click_url");
                    final String bannerNo = CommonUtil.getString(banner, "no");


                    // With no stored banner the slot stays hidden: Picasso refuses an empty path.
                    adViewBody.setVisibility(FormatUtil.isNullorEmpty(imgUrl) ? View.GONE : View.VISIBLE);
                    if(!FormatUtil.isNullorEmpty(imgUrl)) Picasso.with(getContext()).load(imgUrl).fit().placeholder(R.drawable.img_noimg).into(imgAd);
                    baseAdHouse.setVisibility(View.VISIBLE);


                    // Only the image banner is used in this slot; the AdMob view and the web view
                    // stay hidden.
                    adView.setVisibility(View.GONE);
                    webView.setVisibility(View.GONE);

                    imgAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is logged as AH_ROW_ followed by the banner's no. The
                            // browser intent fires right away, without waiting for the log call to
                            // finish.
                            Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).logClick_add_log(SPUtil.getInstance().getUserNoEnc(getContext()), "AH_ROW_" + bannerNo);
                            final Dialog dialogLog = CommonUtil.show(getContext(), null);
                            call.enqueue(new CustomJsonHttpResponseHandler(getContext(), call.toString() )
                            {
                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                    CommonUtil.dismiss(dialogLog);
                                }


                                @Override
                                public void onResponse(int statusCode, String message, JSONObject object) {
                                    CommonUtil.dismiss(dialogLog);
                                }
                            });
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(click_url));
                            startActivity(intent);
                        }
                    });


                } else if (ySlot == 14) {
                    adViewBody.setVisibility(View.VISIBLE);
                    // A new AdRequest is built each time this row is bound.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                    adView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);

                }
            }else{
                // Users with the ad-removal item, or with a full-screen flag other than Y, get no
                // ad in either slot.
                adViewBody.setVisibility(View.GONE);
            }



        }
        else {
            adViewBody.setVisibility(View.GONE);
        }
        //ad


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than one ticket opens the count dialog. A balance of 1 or less goes to the
                // single-vote confirmation, and the server response decides the outcome.
                if(_vote_cnt > 1){
                    AlertPop pop = new AlertPop();
                    pop._stringListener = new InterfaceSet.OnStringListener() {
                        @Override
                        public void onClose(DialogInterface dialog, int which, String result) {
                            // Only which == 1 sends a vote; result is parsed with Integer.parseInt
                            // as the number of tickets to spend, so it must be a plain decimal
                            // integer.
                            if (which == 1) {
                                final int voteCount = Integer.parseInt(result);

                                Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).vote_do_vote(SPUtil.getInstance().getUserNoEnc(getContext()), no, voteCount);
                                final Dialog dialog2 = CommonUtil.show(getContext(), null, false);
                                call.enqueue(new CustomJsonHttpResponseHandler(getContext(), call.toString() )
                                {
                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        CommonUtil.dismiss(dialog2);
                                    }


                                    @Override
                                    public void onResponse(int statusCode, String message, JSONObject object) {
                                        try
                                        {
                                            CommonUtil.dismiss(dialog2);
                                            if (!(statusCode == 0) && !FormatUtil.isNullorEmpty(message))
                                            {
                                                new Alert().showAlert(FrgVote.this.getContext(), message);
                                                return;
                                            }

                                            // An empty success message is replaced by a local
                                            // confirmation naming the artist and the ticket count,
                                            // e.g. 3 tickets.
                                            if(FormatUtil.isNullorEmpty(message)){
                                                message = String.format("%s 님에게 투표권 %d장이 투표 되었습니다.", name, voteCount);
                                            }

                                            if(!FormatUtil.isNullorEmpty(message)){
                                                AlertAction alertAction = new AlertAction();

                                                // Chooses one of two popup images by whether the
                                                // current minute is even or odd.
                                                int toastCode = FormatUtil.getCurrentMinute() % 2 == 0 ?
                                                        R.drawable.img_pop_vote_1 : R.drawable.img_pop_vote_2;

                                                alertAction.showAlertAction(FrgVote.this.getContext(), "투표 완료", message, toastCode);
                                            }


                                            // Re-reads the row at the captured position and adds
                                            // the spent tickets to all three period totals and to
                                            // my_vote_cnt, so every sort view shows the new count
                                            // without a reload. Example: vote_cnt_week 120 with 5
                                            // tickets becomes 125.
                                            JSONObject jobj = _list.getItem(position);
                                            int vc = CommonUtil.getInteger(jobj, "vote_cnt", 0);
                                            int vc_w = CommonUtil.getInteger(jobj, "vote_cnt_week", 0);
                                            int vc_m = CommonUtil.getInteger(jobj, "vote_cnt_month", 0);
                                            int vc_me = CommonUtil.getInteger(jobj, "my_vote_cnt", 0);

                                            CommonUtil.puts(jobj, "vote_cnt", (vc + voteCount));
                                            CommonUtil.puts(jobj, "vote_cnt_week", (vc_w + voteCount));
                                            CommonUtil.puts(jobj, "vote_cnt_month", (vc_m + voteCount));
                                            CommonUtil.puts(jobj, "my_vote_cnt", (vc_me + voteCount));


                                            try{
                                                _list.getAdapter().notifyDataSetChanged();
                                            }catch (Exception ex){
                                                ex.printStackTrace();
                                            }

                                            //update titcket count
                                            _vote_cnt -= voteCount;
                                            // The lowered balance is written into cached user info
                                            // and then shown through setMyVoteCountPoint. If it
                                            // reaches 0 and the cached info has no remaining time,
                                            // that call starts the initial-issue request.
                                            JSONObject userInfo = SPUtil.getInstance().getUserInfo(FrgVote.this.getContext());
                                            CommonUtil.puts(userInfo, "vote_cnt", _vote_cnt);
                                            SPUtil.getInstance().setUserInfo(FrgVote.this.getContext(), userInfo);
                                            setMyVoteCountPoint(userInfo);

                                        } catch (Exception ex){
                                            ex.printStackTrace();
                                        }



                                    }
                                });
                            }
                        }
                    };

                    // AlertPop gets its context and artist number here, before any dialog button
                    // can call back into it.
                    final Context context = getContext();
                    final int art_no = no;
                    final String art_name = name;


                    pop.mContext = context;
                    pop._artist_no = art_no;

                    // Full-screen translucent dialog built from alert_vote; its controls are wired
                    // to AlertPop below.
                    final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
                    dialog.setContentView(R.layout.alert_vote);

                    // layout
                    TextView txtHintDonate = dialog.findViewById(R.id.txtHintDonate);
                    final TextView txtMyPoint = dialog.findViewById(R.id.txtMyPoint);
                    TextView txtCurrentPoint = dialog.findViewById(R.id.txtCurrentPoint);
                    Button btnCheck = dialog.findViewById(R.id.btnCheck);
                    final EditText edtDonate = dialog.findViewById(R.id.edtDonate);
                    Button btnCancel = dialog.findViewById(R.id.btnCancel);
                    Button btnConfirm = dialog.findViewById(R.id.btnConfirm);

                    //init
                    String txtTmp = "<b>[NAME]</b> 님에게 투표하세요.".replace("[NAME]", art_name);
                    // Html.fromHtml renders the bold tags around the artist name.
                    txtHintDonate.setText(Html.fromHtml(txtTmp));


                    double amountPoint = CommonUtil.getDouble(SPUtil.getInstance().getUserInfo(pop.mContext), "point");
                    // Shows the cached points first as plain double text, e.g. 1500.0 P. The call
                    // below is given the same view and the vote_cnt key.
                    txtMyPoint.setText("" + amountPoint + " P");
                    pop.callApi_member_get_by_no(txtMyPoint, "vote_cnt");


                    //click

                    btnCheck.setOnClickListener(new AlertPop.VoteCountAllListener(pop, btnCheck, edtDonate));


                    // The count-all, confirm and cancel buttons each delegate to an AlertPop
                    // listener class that holds the pop, and the confirm and cancel ones also hold
                    // this dialog.
                    btnConfirm.setOnClickListener(new AlertPop.VoteCountConfirmListener(pop, edtDonate, dialog));


                    btnCancel.setOnClickListener(new AlertPop.VoteCountCancelListener(pop, dialog));


                    // Not cancelable, so the back key and outside taps do not close it; only its
                    // buttons do.
                    dialog.setCancelable(false);
                    dialog.show();
                }
                else{

                    // Single-vote path: a yes/no alert whose confirm (which == 1) spends exactly
                    // one ticket, then does the same success handling as the multi-vote path with
                    // a count of 1.
                    Alert alert = new Alert();
                    alert._closeListener = new InterfaceSet.OnCloseListener() {
                        @Override
                        public void onClose(DialogInterface dialog, int which) {

                            if(which == 1){
                                Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).vote_do_vote(SPUtil.getInstance().getUserNoEnc(getContext()), no, 1);
                                final Dialog dialog2 = CommonUtil.show(getContext(), null, false);
                                call.enqueue(new CustomJsonHttpResponseHandler(getContext(), call.toString() )
                                {
                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        CommonUtil.dismiss(dialog2);
                                    }


                                    @Override
                                    public void onResponse(int statusCode, String message, JSONObject object) {
                                        try
                                        {
                                            CommonUtil.dismiss(dialog2);
                                            if (!(statusCode == 0) && !FormatUtil.isNullorEmpty(message))
                                            {
                                                new Alert().showAlert(FrgVote.this.getContext(), message);
                                                return;
                                            }

                                            if(FormatUtil.isNullorEmpty(message)){
                                                message = String.format("%s 님에게 투표권 %d장이 투표 되었습니다.", name, 1);
                                            }

                                            if(!FormatUtil.isNullorEmpty(message)){
                                                AlertAction alertAction = new AlertAction();

                                                int toastCode = FormatUtil.getCurrentMinute() % 2 == 0 ?
                                                        R.drawable.img_pop_vote_1 : R.drawable.img_pop_vote_2;

                                                alertAction.showAlertAction(FrgVote.this.getContext(), "투표 완료", message, toastCode);
                                            }


                                            JSONObject jobj = _list.getItem(position);
                                            int vc = CommonUtil.getInteger(jobj, "vote_cnt", 0);
                                            int vc_w = CommonUtil.getInteger(jobj, "vote_cnt_week", 0);
                                            int vc_m = CommonUtil.getInteger(jobj, "vote_cnt_month", 0);
                                            int vc_me = CommonUtil.getInteger(jobj, "my_vote_cnt", 0);

                                            CommonUtil.puts(jobj, "vote_cnt", (vc + 1));
                                            CommonUtil.puts(jobj, "vote_cnt_week", (vc_w + 1));
                                            CommonUtil.puts(jobj, "vote_cnt_month", (vc_m + 1));
                                            CommonUtil.puts(jobj, "my_vote_cnt", (vc_me + 1));


                                            try{
                                                _list.getAdapter().notifyDataSetChanged();
                                            }catch (Exception ex){
                                                ex.printStackTrace();
                                            }

                                            //update titcket count
                                            _vote_cnt -= 1;
                                            JSONObject userInfo = SPUtil.getInstance().getUserInfo(FrgVote.this.getContext());
                                            CommonUtil.puts(userInfo, "vote_cnt", _vote_cnt);
                                            SPUtil.getInstance().setUserInfo(FrgVote.this.getContext(), userInfo);
                                            setMyVoteCountPoint(userInfo);

                                        } catch (Exception ex){
                                            ex.printStackTrace();
                                        }



                                    }
                                });
                            }


                        }
                    };
                    String txt = name + " 님에게 투표하시겠습니까?";
                    // The buttons are 확인 and 취소; the close listener set above receives the choice.
                    alert.showAlert(getContext(), txt, true ,new String[]{"확인", "취소"});
                }

            }
        });


        return view;
    }



    /**
     * Wires the header controls and installs this fragment's callbacks on the ad manager that
     * Constants.IS_VIEW_SEQ_AD selects. That listener is a static field, so the fragment that last
     * ran this owns it. The sort and gender pickers save their choice and reload from the start;
     * the favorite toggle saves its choice but reloads only when a favorite artist is set. The ad
     * button checks the cooldown before playing.
     */
    @Override
    public void configureListener()
    {

        if(Constants.IS_VIEW_SEQ_AD){
            // Cleared and then replaced, so any earlier fragment's listener stops receiving
            // callbacks.
            AdFullManager._onAdFullManagerListener = null;
            AdFullManager._onAdFullManagerListener = new InterfaceSet.OnAdFullManagerListener() {
                @Override
                public void setActiveAdText(Constants.enum_ad adName,boolean enable) {
                    setActiveAdTextDisplay(enable);
                }

                @Override
                public void setVotePointSync(JSONObject data, int amtTicketAd, double amtPointAd) {
                    getContext();
                    getMyActivity();
                    getLifecycleActivity();
                    if(amtTicketAd > 0){
                        _amount_ticket_ad  = amtTicketAd;
                    }
                    if(amtPointAd > 0){
                        _point_amount  = amtPointAd;
                    }
                    final JSONObject _data = data;
                    // View and preference updates run on the activity's UI thread, which relies on
                    // getMyActivity() returning the host activity at this point.
                    getMyActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setMyVoteCountPoint(_data);
                            getContext();
                            SPUtil.getInstance().setAdTicketAmount(getContext(), _amount_ticket_ad);
                            SPUtil.getInstance().setAdPointAmount(getContext(),  Float.valueOf(String.valueOf(_point_amount)));
                        }
                    });

                    // A zero-delay message makes _handlerTimer reload the header from cached user
                    // info and switch the ad text back to active.
                    if(_handlerTimer != null){
                        _handlerTimer.sendEmptyMessageDelayed(0, 0);
                    }



                }
            };
        }
        else{
            // Same callbacks for the other manager, assigned without clearing the field first.
            AdFullOrgManager._onAdFullManagerListener = new InterfaceSet.OnAdFullManagerListener() {
                @Override
                public void setActiveAdText(Constants.enum_ad adName,boolean enable) {
                    setActiveAdTextDisplay(enable);
                }

                @Override
                public void setVotePointSync(JSONObject data, int amtTicketAd, double amtPointAd) {
                    getContext();
                    getMyActivity();
                    getLifecycleActivity();
                    if(amtTicketAd > 0){
                        _amount_ticket_ad  = amtTicketAd;
                    }
                    if(amtPointAd > 0){
                        _point_amount  = amtPointAd;
                    }
                    final JSONObject _data = data;
                    getMyActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setMyVoteCountPoint(_data);
                            getContext();
                            SPUtil.getInstance().setAdTicketAmount(getContext(), _amount_ticket_ad);
                            SPUtil.getInstance().setAdPointAmount(getContext(),  Float.valueOf(String.valueOf(_point_amount)));
                        }
                    });

                    if(_handlerTimer != null){
                        _handlerTimer.sendEmptyMessageDelayed(0, 0);
                    }



                }
            };

        }
        // Recorded so that onDestroyView can tell whether AdFullOrgManager's static listener is
        // still the one held here.
        _adFullManagerListener = AdFullOrgManager._onAdFullManagerListener;


        _btnCheckFavorite.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Flip first, then read back the new state.
                _btnCheckFavorite.setSelected(!_btnCheckFavorite.isSelected());

                boolean isChecked= _btnCheckFavorite.isSelected();

                SPUtil.getInstance().writeBoolean(getContext(), "spu.pn.sys", "SPU_K_CHECKED_FAVORITE_VOTE", isChecked);
                int artist_no = CommonUtil.getInteger(SPUtil.getInstance().getUserInfo(getContext()), "artist_no");

                // The choice is saved even without a favorite. The list reloads only when
                // artist_no is at least 1; otherwise the user is asked to choose one.
                if(artist_no < 1){
                    new Alert().showAlert(getContext(), "더보기 화면에서 최애 가수를 설정해주세요.");
                }
                else{
                    callApi_artist_vote_listing(true);
                }
            }
        });



        _txtSeq.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Choice index 0, 1 and 2 map to the week, month and cumulative keys. Any other
                // index keeps the current sort but still reloads.
                String[] items = {"주간", "월간", "누적"};
                Alert alert = new Alert();
                alert._closeListener = new InterfaceSet.OnCloseListener() {
                    @Override
                    public void onClose(DialogInterface dialog, int which) {
                        if(which == 0){
                            setBtnTab("vote_cnt_week");
                        }
                        else if(which == 1){
                            setBtnTab("vote_cnt_month");
                        }
                        else if(which == 2){
                            setBtnTab("vote_cnt");
                        }
                        callApi_artist_vote_listing(true);
                    }
                };
                alert.showSeletItem(getContext(), items);

            }
        });

        _txtGender.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Choice index 0, 1 and 2 map to all genders, M and F. Any other index keeps the
                // filter and still reloads.
                String[] items = {"전체성별", "남자", "여자"};
                Alert alert = new Alert();
                alert._closeListener = new InterfaceSet.OnCloseListener() {
                    @Override
                    public void onClose(DialogInterface dialog, int which) {
                        if(which == 0){
                            setBtnTab_Gender("");
                        }
                        else if(which == 1){
                            setBtnTab_Gender("M");
                        }
                        else if(which == 2){
                            setBtnTab_Gender("F");
                        }
                        callApi_artist_vote_listing(true);
                    }
                };
                alert.showSeletItem(getContext(), items);

            }
        });
        _baseAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cAdTime is the number of seconds since the last play; clickAdTime is the
                // required gap in seconds.
                long cAdTime    = getAdGap();
                long clickAdTime = SPUtil.getInstance().getClickAdViewGap(getContext());


                String preferYN = SPUtil.getInstance().getAdViewLimitYn(getContext());
                String fullscreenYN = SPUtil.getInstance().getAdFullScreen(getContext());

                String _size = "";
                // && binds before ||, so a play is allowed when the limit flag is not Y while the
                // full-screen flag is Y, or when no play is recorded, or once the gap has passed.
                // Example: with the limit on, a gap of 300 and a play 120 seconds ago, the play is
                // refused.
                if (!preferYN.equals("Y") && fullscreenYN.equals("Y") || _adClickTime <= 0 || cAdTime >= clickAdTime) {
                    boolean isPlayAd = true;

                    if (Constants.IS_VIEW_SEQ_AD) {
                        // In sequence mode the manager's result decides whether the play counts.
                        // The label shows the inactive wording, and the posted runnable sets it
                        // back to active after three seconds.
                        isPlayAd = _adFullManager.initAd_Only_Interstitial_Sequence(true, _enum_ad_type);
                        setActiveAdTextDisplay(false);


                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setActiveAdTextDisplay(true);
                            }
                        }, 3000);
                    } else {

                        // Org mode shows an ad sized by getAdSizeInfo and leaves isPlayAd true, so
                        // this branch always records the play time.
                        _adFullOrgManager.show(getAdSizeInfo());
                    }

                    // Runs initAdLoad 300 ms later, so a replacement is requested if one or no ad
                    // is left ready.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initAdLoad();
                        }
                    }, 300);
                    // commit writes synchronously; init reads the saved time back on the next
                    // start.
                    if (isPlayAd) {
                        _adClickTime = System.currentTimeMillis();
                        SharedPreferences.Editor editor = getContext().getSharedPreferences("spu.pn.user", Context.MODE_PRIVATE).edit();
                        editor.putLong("SPU_K_CLICK_AD_VIEW", _adClickTime);
                        editor.commit();
                    }



                } else {//slot gap
                    // The cooldown message uses whole minutes, by integer division, from 60
                    // seconds up: 90 shows 1분, 45 shows 45초.
                    if(clickAdTime >= 60) {
                        clickAdTime = clickAdTime / 60;
                        _size = clickAdTime + "분";
                    }else {
                        _size = clickAdTime + "초";
                    }

                    Alert.toast(getContext(), "동영상 광고는 " + _size + " 이내 연속으로 시청할 수 없습니다." , 2);
                }
            }
        });




    }

    /**
     * Builds the two ad lines in the header: _txtAdDesc01 with the cooldown and _txtAdDesc02 with
     * the reward. Does nothing while the manager selected by Constants.IS_VIEW_SEQ_AD is null. It
     * is called every second by _timerAd, after listings, from ad callbacks and after the ad
     * button, so the countdown tracks the cooldown second by second.
     */
    public final void setActiveAdTextDisplay(final boolean isActive)
    {
        if(Constants.IS_VIEW_SEQ_AD){
            if(_adFullManager == null) return;
        }
        else{
            if(_adFullOrgManager == null) return;
        }


        int cnt = 0;
        if(Constants.IS_VIEW_SEQ_AD){
            cnt = _adFullManager.canShowAdCount();
        }
        else{
            cnt = _adFullOrgManager.canShowAdCount();
        }
        String txt = "";
        // Active with at least one ready ad: the reward text names both amounts when both are
        // positive; otherwise it shows the stored ticket amount and no point figure.
        if(isActive && cnt > 0) {
            if(_amount_ticket_ad > 0 && _point_amount > 0){
                txt = "동영상 광고를 시청하고 <font color='red'>투표권 " + _amount_ticket_ad + "장</font>과 <font color='red'> 포인트 " + FormatUtil.toPriceFormat(_point_amount) + "P</font>를 받으세요";
            }
            else{
                txt = "동영상 광고를 시청하고 <font color='red'>투표권 " + SPUtil.getInstance().getAmountTicketAd(getContext()) + "장</font>과 <font color='red'>포인트</font>를 받으세요";
            }
        }
        else if(!isActive ||  cnt <= 1){
            // Inactive, or no ready ad: plain reward text. Together with the branch above this
            // covers every case, so txt is never empty by the time the labels are set.
            txt = "동영상 광고를 시청하고 투표권 " + SPUtil.getInstance().getAmountTicketAd(getContext()) + "장과 포인트 " + FormatUtil.toPriceFormat(_point_amount) + "P를 받으세요";
        }

        //광고시간 체크용
        long cAdTime    = getAdGap();
        long clickAdTime = SPUtil.getInstance().getClickAdViewGap(getContext());
        String txtTime;
        // With no limit and a full-screen flag of Y, no cooldown is shown. Otherwise the gap is
        // shown per minute, or per second when under 60, with the remaining seconds added while
        // cooling down. Example: a gap of 600 and a play 200 seconds ago gives (10분당 1회 가능), 400초
        // 전.
        if(!SPUtil.getInstance().getAdViewLimitYn(getContext()).equals("Y") && SPUtil.getInstance().getAdFullScreen(getContext()).equals("Y")){
            txtTime = "동영상 광고";
        }
        else{
            txtTime = "동영상 광고<font color='gray'>(" + (clickAdTime / 60) + "분당 1회 가능)</font>";
            if(clickAdTime < 60){
                txtTime = "동영상 광고<font color='gray'>(" + clickAdTime + "초당 1회 가능)</font>";
            }
            // A cAdTime of 0 covers both no recorded play and a play less than a second ago;
            // neither adds the countdown.
            if(cAdTime > 0){
                txtTime = txtTime + (cAdTime < clickAdTime ? ", " + (clickAdTime - cAdTime) + "초 전" : "");
            }
        }


        _txtAdDesc01.setText(Html.fromHtml(txtTime));
        if(!FormatUtil.isNullorEmpty(txt)){
            _txtAdDesc02.setText(Html.fromHtml(txt));
        }

    }

    /**
     * Sets the sort key and its label and saves it under SPU_K_RANK_SEQ. Only vote_cnt_week,
     * vote_cnt_month and vote_cnt have labels; any other key is still stored and sent, and the
     * label stays as it was. It does not reload; the callers follow it with
     * callApi_artist_vote_listing.
     */
    public final void setBtnTab(String index){
        _sort = index;

        if(_sort.equals("vote_cnt_week")){
            _txtSeq.setText("주간");
        }
        else if(_sort.equals("vote_cnt_month")){
            _txtSeq.setText("월간");
        }
        else if(_sort.equals("vote_cnt")){
            _txtSeq.setText("누적");
        }


        SPUtil.getInstance().writeString(getContext(), "spu.pn.sys", "SPU_K_RANK_SEQ", index);
    }


    /**
     * Sets the gender filter and its label and saves it under SPU_K_RANK_GENDER. Only empty, M and
     * F have labels; any other value is still stored and sent unchanged. It does not reload.
     */
    public final void setBtnTab_Gender(String index){
        _gender = index;

        if(_gender.equals("")){
            _txtGender.setText("전체성별");
        }
        else if(_gender.equals("M")){
            _txtGender.setText("남자");
        }
        else if(_gender.equals("F")){
            _txtGender.setText("여자");
        }


        SPUtil.getInstance().writeString(getContext(), "spu.pn.sys", "SPU_K_RANK_GENDER", index);
    }

    /**
     * Starts the periodic refreshers: a one-shot header refresh after 3 seconds, a 20-second
     * ad-preload timer started after 5 seconds, and a one-second ad-text timer started after 100
     * ms. Each is created only when null, which onPause ensures, so resuming does not add
     * duplicates. Both timers run for at most four hours per resume.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if(_handlerTimer == null)
        {
            // Each message reloads the header from cached user info. The handler does not repost
            // itself, so it fires once per resume plus once for each message setVotePointSync
            // sends.
            _handlerTimer = new Handler()
            {
                @Override
                public void handleMessage(Message msg)
                {
                    final JSONObject jobj = SPUtil.getInstance().getUserInfo(getContext());
                    setMyVoteCountPoint(jobj);
                    setActiveAdTextDisplay(true);


                }
            };
        }


        if(_handlerTimer != null)
        {
            _handlerTimer.sendEmptyMessageDelayed(0, _timerInterval);
        }

        if(_timer == null){
            // Four hours is 14,400,000 ms; with a tick every 20,000 ms that is about 720 calls to
            // initAdLoad.
            long DURATION = 1000 * 60 * 60 * 4;
            long INTERVAL  = 1000 * 20;
            _timer = new CountDownTimer(DURATION, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int canShowAdCount = 0;
                    if(Constants.IS_VIEW_SEQ_AD){

                        if(_adFullManager != null){
                            canShowAdCount =  _adFullManager.canShowAdCount();
                        }
                    }

                    if(!Constants.IS_VIEW_SEQ_AD){
                        if(_adFullOrgManager != null) {
                            canShowAdCount =  _adFullOrgManager.canShowAdCount();
                        }
                    }


                    initAdLoad();
                }

                @Override
                public void onFinish() {

                }
            };
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Null check, because onPause may have cancelled and cleared the timer during
                    // the five-second wait.
                    if(_timer != null){
                        _timer.start();
                    }
                }
            }, 5000);

        }



        if(_timerAd == null){
            long DURATION = 1000 * 60 * 60 * 4;
            long INTERVAL  = 1000 ;
            _timerAd = new CountDownTimer(DURATION, INTERVAL) {//1초에 한번씩 실행 => 광고뜨는 텀 체크하기 위해
                @Override
                public void onTick(long millisUntilFinished) {

                    setActiveAdTextDisplay(true);
                }

                @Override
                public void onFinish() {

                }
            };
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same null check for the ad-text timer during its 100 ms wait.
                    if(_timerAd != null){
                        _timerAd.start();
                    }
                }
            }, 100);

        }


    }
    /**
     * Stops all three refreshers and sets them to null so onResume builds new ones;
     * removeCallbacksAndMessages(null) also drops a pending header refresh.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        if(_handlerTimer != null)
        {
            _handlerTimer.removeCallbacksAndMessages(null);
            _handlerTimer = null;
        }

        if(_timer != null){
            _timer.cancel();
            _timer = null;
        }
        if(_timerAd != null){
            _timerAd.cancel();
            _timerAd = null;
        }
    }

    /**
     * Cancels the timers if they are still set; after onPause they are already null and those
     * checks do nothing.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The static listener, while still this fragment's, would otherwise reach it after its screen is gone.
        if (AdFullOrgManager._onAdFullManagerListener == _adFullManagerListener) AdFullOrgManager._onAdFullManagerListener = null;

        if(_timer != null){
            _timer.cancel();
            _timer = null;
        }
        if(_timerAd != null){
            _timerAd.cancel();
            _timerAd = null;
        }
    }

    //==============================================================================================
    // User define methods - Override
    //==============================================================================================
    @Override
    public void setView()
    {
        // Fragment layout frg_artist; the list inside it is looked up in findView.
        super.setView(R.layout.frg_artist);
    }

    /**
     * Finds the list, inflates header_vote and attaches it as the list header, then finds every
     * header control inside that header. It must run before init and configureListener, which use
     * these fields.
     */
    @Override
    public void findView()
    {
        _list = (GListView) findViewById(R.id.list);
        _header = CommonUtil.inflate(getContext(), R.layout.header_vote, null);
        _list.addHeaderView(_header);
        _txtTicket = _header.findViewById(R.id.txtTicket);
        _baseAd = _header.findViewById(R.id.baseAd);
        _txtAdDesc01 = _header.findViewById(R.id.txtAdDesc01);
        _txtAdDesc02 = _header.findViewById(R.id.txtAdDesc02);

        _btnCheckFavorite = _header.findViewById(R.id.btnCheckFavorite);

        _txtSeq = _header.findViewById(R.id.txtSeq);
        _txtGender = _header.findViewById(R.id.txtGender);


    }

    /**
     * Clears the rows at once, rather than waiting for the response as the cleared reload does,
     * and reloads from the start. Exceptions are printed and go no further.
     */
    @Override
    public void refresh()
    {
        try
        {
            if(_list != null)
            {
                _list.removeAll();
            }
            _last_no = -1;
            callApi_artist_vote_listing(true);


        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
