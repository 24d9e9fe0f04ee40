package com.solvira.mytrot_gain.atv.more;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;
import com.solvira.mytrot_gain.network.APIClient;
import com.solvira.mytrot_gain.network.APIInterface;
import com.solvira.mytrot_gain.util.SPUtil;
import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * Notification settings screen: four category toggles plus an All toggle, loaded from and saved to
 * the server.
 */
public class AtvMoreAlramSet extends AtvBase {


    public void setView() {
        setView(R.layout.atv_more_alram_set);
    }

    public void findView() {
        _btnAll = (ImageButton) findViewById(R.id.btnAll);
        _btnArtist = (ImageButton) findViewById(R.id.btnArtist);
        _btnBoard = (ImageButton) findViewById(R.id.btnBoard);
        _btnEvent = (ImageButton) findViewById(R.id.btnEvent);
        _btnEtc = (ImageButton) findViewById(R.id.btnEtc);
        _btnConfirm = (Button) findViewById(R.id.btnConfirm);
    }


    /**
     * Toggles start unselected and are set when the fetch returns.
     */
    public void init() {
        _txtTopTitle.setText("알림 설정");
        _baseTopBottom.setVisibility(View.GONE);

        //API 호출
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<JsonObject> call = apiService.memberAlram_get(SPUtil.getInstance().getUserNoEnc(this));
        Dialog dialog = CommonUtil.show(this, null);
        // The handler dismisses the progress dialog on both success and failure.
        call.enqueue(new AtvMoreAlramSet$7(this, this, call.toString(), dialog));
    }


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
                // All flips itself first, then copies its new state to every category, so one tap
                // either selects or clears them all.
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
                // Each category flips itself, then recomputes All: All is selected only while all
                // four categories are selected.
                _btnArtist.setSelected(!_btnArtist.isSelected());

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
                // Same rule as the artist toggle.
                _btnBoard.setSelected(!_btnBoard.isSelected());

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
                // Same rule as the artist toggle.
                _btnEvent.setSelected(!_btnEvent.isSelected());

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
                // Same rule as the artist toggle.
                _btnEtc.setSelected(!_btnEtc.isSelected());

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
                // Argument order matches memberAlram_set_all: artist, board, event, a fixed "Y"
                // with no toggle on this screen, then etc. All is never sent because it is derived
                // from the four.
                Call<JsonObject> call = apiService.memberAlram_set_all(SPUtil.getInstance().getUserNoEnc(AtvMoreAlramSet.this),
                        _btnArtist.isSelected() ? "Y" : "N",
                        _btnBoard.isSelected() ? "Y" : "N",
                        _btnEvent.isSelected() ? "Y" : "N",
                        "Y",
                        _btnEtc.isSelected() ? "Y" : "N");

                Dialog dialog = CommonUtil.show(AtvMoreAlramSet.this, null);
                // After a successful save, the handler shows the server message and closes this
                // screen once the alert is dismissed.
                call.enqueue(new AtvMoreAlramSet$8(AtvMoreAlramSet.this, AtvMoreAlramSet.this, call.toString(), dialog));
            }
        });
    }
}
