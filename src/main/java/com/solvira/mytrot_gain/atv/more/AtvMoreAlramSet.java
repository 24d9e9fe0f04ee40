/*
 * Notification settings screen with four category toggles plus an all toggle. init loads the
 * current settings through AlramGetHandler, which selects the matching buttons and derives the all
 * toggle. Each category click re-derives the all toggle, and a click on all copies its new state
 * to the four. The confirm button sends the four states to the server; AlramSaveHandler reports
 * the result, and SaveCloseListener finishes the screen once the success alert closes. Selection
 * state lives only in the buttons' selected flags, which serve as both display and the values
 * sent.
 */
package com.solvira.mytrot_gain.atv.more;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.solvira.mytrot_gain.network.APIClient;
import com.solvira.mytrot_gain.network.APIInterface;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.Alert;
import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.solvira.mytrot_gain.util.SPUtil;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

public class AtvMoreAlramSet extends AtvBase {


    public void setView() {
        setView(R.layout.atv_more_alram_set);
    }

    /**
     * The button fields stay null until this runs, and configureListener and both handlers
     * dereference them.
     */
    public void findView() {
        _btnAll = findViewById(R.id.btnAll);
        _btnArtist = findViewById(R.id.btnArtist);
        _btnBoard = findViewById(R.id.btnBoard);
        _btnEvent = findViewById(R.id.btnEvent);
        _btnEtc = findViewById(R.id.btnEtc);
        _btnConfirm = findViewById(R.id.btnConfirm);
    }


    public void init() {
        _txtTopTitle.setText("알림 설정");
        _baseTopBottom.setVisibility(View.GONE);

        //API 호출
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<JsonObject> call = apiService.memberAlram_get(SPUtil.getInstance().getUserNoEnc(this));
        Dialog dialog = CommonUtil.show(this, null);
        call.enqueue(new AlramGetHandler(this, this, call.toString(), dialog));
    }


    /**
     * The selected flag of each button is the stored setting, read back directly when saving.
     */
    public ImageButton _btnAll = null;
    public ImageButton _btnArtist = null;
    public ImageButton _btnBoard = null;
    public ImageButton _btnEvent = null;
    public ImageButton _btnEtc = null;
    public Button _btnConfirm = null;

    //콜백 등록
    public void configureListener() {
        //전체선택
        _btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The all button toggles first, and the four categories then copy its new state;
                // for example, all off becomes all on and every category turns on.
                _btnAll.setSelected(!_btnAll.isSelected());
                _btnArtist.setSelected(_btnAll.isSelected());
                _btnBoard.setSelected(_btnAll.isSelected());
                _btnEvent.setSelected(_btnAll.isSelected());
                _btnEtc.setSelected(_btnAll.isSelected());
            }
        });

        //트로트
        _btnArtist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _btnArtist.setSelected(!_btnArtist.isSelected());

                // all becomes selected only when all four categories are selected; turning any one
                // off clears it.
                if (_btnArtist.isSelected() &&
                        _btnBoard.isSelected() &&
                        _btnEvent.isSelected() &&
                        _btnEtc.isSelected()) {
                    _btnAll.setSelected(true);
                }
                else {
                    _btnAll.setSelected(false);
                }
            }
        });

        //게시판
        _btnBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _btnBoard.setSelected(!_btnBoard.isSelected());

                // Same all-button rule as the other category handlers.
                if (_btnArtist.isSelected() &&
                        _btnBoard.isSelected() &&
                        _btnEvent.isSelected() &&
                        _btnEtc.isSelected()) {
                    _btnAll.setSelected(true);
                }
                else {
                    _btnAll.setSelected(false);
                }
            }
        });

        //이벤트
        _btnEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _btnEvent.setSelected(!_btnEvent.isSelected());

                // Same all-button rule as the other category handlers.
                if (_btnArtist.isSelected() &&
                        _btnBoard.isSelected() &&
                        _btnEvent.isSelected() &&
                        _btnEtc.isSelected()) {
                    _btnAll.setSelected(true);
                }
                else {
                    _btnAll.setSelected(false);
                }
            }
        });

        //기타
        _btnEtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _btnEtc.setSelected(!_btnEtc.isSelected());

                // Same all-button rule as the other category handlers.
                if (_btnArtist.isSelected() &&
                        _btnBoard.isSelected() &&
                        _btnEvent.isSelected() &&
                        _btnEtc.isSelected()) {
                    _btnAll.setSelected(true);
                }
                else {
                    _btnAll.setSelected(false);
                }
            }
        });

        //저장하기
        _btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APIInterface apiService = APIClient.getClient().create(APIInterface.class);
                // Arguments go in the order artist, board, event, a fixed "Y", then etc; the
                // fourth flag has no toggle on this screen and is always sent as "Y".
                Call<JsonObject> call = apiService.memberAlram_set_all(SPUtil.getInstance().getUserNoEnc(AtvMoreAlramSet.this),
                        _btnArtist.isSelected() ? "Y" : "N",
                        _btnBoard.isSelected() ? "Y" : "N",
                        _btnEvent.isSelected() ? "Y" : "N",
                        "Y",
                        _btnEtc.isSelected() ? "Y" : "N");

                Dialog dialog = CommonUtil.show(AtvMoreAlramSet.this, null);
                call.enqueue(new AlramSaveHandler(AtvMoreAlramSet.this, AtvMoreAlramSet.this, call.toString(), dialog));
            }
        });
    }

    /**
     * Applies the fetched flags to the buttons and closes the progress dialog; on failure it only
     * closes the dialog.
     */
    public static class AlramGetHandler extends CustomJsonHttpResponseHandler {


        public AlramGetHandler(AtvMoreAlramSet atvMoreAlramSet, Context context, String url, Dialog dialog) {
            super(context, url);
            this.atvMoreAlramSet = atvMoreAlramSet;
            this.dialog = dialog;
        }

        public final AtvMoreAlramSet atvMoreAlramSet;

        @Override
        public void onResponse(int resultCode, String resultMessage, JSONObject response) {
            CommonUtil.dismiss(dialog);

            JSONObject json = CommonUtil.getJSONObject(response, "data");

            // favorite_yn drives the artist button and community_yn the board button.
            String favorite_yn = CommonUtil.getString(json, "favorite_yn");
            String etc_yn = CommonUtil.getString(json, "etc_yn");
            CommonUtil.getString(json, "admin_yn");
            String event_yn = CommonUtil.getString(json, "event_yn");
            String community_yn = CommonUtil.getString(json, "community_yn");

            // 즐겨찾기
            if (favorite_yn.equals("Y")) {
                // Only "Y" values select a button; nothing is deselected here, so any other value
                // leaves the button in its current state.
                atvMoreAlramSet._btnArtist.setSelected(true);
            }

            // 기타
            if (etc_yn.equals("Y")) {
                atvMoreAlramSet._btnEtc.setSelected(true);
            }

            // 이벤트
            if (event_yn.equals("Y")) {
                atvMoreAlramSet._btnEvent.setSelected(true);
            }

            // 게시판
            if (community_yn.equals("Y")) {
                atvMoreAlramSet._btnBoard.setSelected(true);
            }

            // The all button is derived after the four flags are applied, using the same all-four
            // rule as the click handlers.
            boolean selected = atvMoreAlramSet._btnArtist.isSelected() &&
                    atvMoreAlramSet._btnBoard.isSelected() &&
                    atvMoreAlramSet._btnEvent.isSelected() &&
                    atvMoreAlramSet._btnEtc.isSelected();

            atvMoreAlramSet._btnAll.setSelected(selected);
        }

        public final Dialog dialog;

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            CommonUtil.dismiss(dialog);
        }
    }

    /**
     * Closes the progress dialog and, on a non-zero code, shows the server message and leaves the
     * screen open. On success it shows the message with a listener that finishes the activity when
     * the alert closes.
     */
    public static class AlramSaveHandler extends CustomJsonHttpResponseHandler {


        public AlramSaveHandler(AtvMoreAlramSet atvMoreAlramSet, Context context, String url, Dialog dialog) {
            super(context, url);
            this.atvMoreAlramSet = atvMoreAlramSet;
            this.dialog = dialog;
        }

        public final AtvMoreAlramSet atvMoreAlramSet;

        @Override
        public void onResponse(int resultCode, String resultMessage, JSONObject response) {
            CommonUtil.dismiss(dialog);

            if (resultCode != 0) {
                Alert alert = new Alert();
                alert.showAlert(atvMoreAlramSet, resultMessage);
                return;
            }

            // An empty server message is replaced with a default confirmation text, so the success
            // alert always has something to show.
            if (FormatUtil.isNullorEmpty(resultMessage)) resultMessage = "저장 되었습니다.";

            Alert alert = new Alert();
            alert._closeListener = new SaveCloseListener(this);
            alert.showAlert(atvMoreAlramSet, resultMessage);
        }

        public final Dialog dialog;

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            CommonUtil.dismiss(dialog);
        }
    }

    /**
     * Reaches the activity through the save handler it was built with and finishes it when the
     * alert closes.
     */
    public static class SaveCloseListener implements InterfaceSet.OnCloseListener {


        public SaveCloseListener(AlramSaveHandler parent) {
            this.saveHandler = parent;
        }

        public final AlramSaveHandler saveHandler;

        @Override
        public void onClose(DialogInterface dialog, int which) {
            saveHandler.atvMoreAlramSet.finish();
        }
    }
}
