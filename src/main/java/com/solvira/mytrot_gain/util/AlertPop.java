package com.solvira.mytrot_gain.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.solvira.mytrot_gain.network.APIClient;
import com.solvira.mytrot_gain.network.APIInterface;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The member popups: phone verification, nickname change, referral code and the artist picker.
 * A popup calls _closeListener when it closes: 1 after the server accepted the input (or an
 * artist was picked), 0 for 취소/닫기/back. The vote-count dialog FrgVote builds uses
 * _stringListener, mContext and _artist_no through VoteCountAllListener, VoteCountConfirmListener and
 * VoteCountCancelListener.
 */
public class AlertPop {

    public InterfaceSet.OnCloseListener _closeListener = null;
    public InterfaceSet.OnClickJsonListener _jsonListener = null;
    public InterfaceSet.OnStringListener _stringListener = null;
    public Context mContext = null;
    public int _artist_no = -1;

    /** An API call that sends one typed value. */
    private interface InputCall {
        Call<JsonObject> call(APIInterface api, String userNoEnc, String value);
    }

    public void showAuthPhone(Context ctx) {
        showInput(ctx, "핸드폰 번호 인증", "핸드폰 번호 ('-' 없이 입력)", InputType.TYPE_CLASS_PHONE, true, APIInterface::member_update_phone);
    }

    public void showChangeNick(Context ctx) {
        showInput(ctx, "닉네임 변경", "새 닉네임", InputType.TYPE_CLASS_TEXT, true, APIInterface::member_update_nick);
    }

    /** The caller reloads the member after a success, so nothing is stored here. */
    public void showInputRcmd(Context ctx) {
        showInput(ctx, "추천인 코드 입력", "추천인 코드", InputType.TYPE_CLASS_TEXT, false, APIInterface::member_put_rcmd_code);
    }

    /**
     * Lists the artists by name; a tap reports the artist ({no, name, pic, ...}) to _jsonListener
     * and closes the list. cancelable lets the back key close it, hasClose adds a "닫기" button and
     * an empty title shows none.
     */
    public void showVoteArtist(final Context ctx, final boolean cancelable, final String title, final boolean hasClose) {
        Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).artist_vote_listing(SPUtil.getInstance().getUserNoEnc(ctx), 99999, 0, "vote_cnt", "");
        final Dialog progress = CommonUtil.show(ctx, null);
        call.enqueue(new CustomJsonHttpResponseHandler(ctx, call.toString()) {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                CommonUtil.dismiss(progress);
            }

            @Override
            public void onResponse(int code, String msg, JSONObject body) {
                CommonUtil.dismiss(progress);
                if (code != 0) {
                    new Alert().showAlert(ctx, msg);
                    return;
                }
                final JSONArray list = CommonUtil.getJSONArray(CommonUtil.getJSONObject(body, "data"), "list_data");
                String[] names = new String[list.length()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = CommonUtil.getString(CommonUtil.getJSONObject(list, i), "name");
                }
                final int[] which = {0};
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setCancelable(cancelable).setItems(names, (d, i) -> {
                    which[0] = 1;
                    if (_jsonListener != null) {
                        _jsonListener.onClick(((AlertDialog) d).getListView(), i, CommonUtil.getJSONObject(list, i));
                    }
                });
                if (!FormatUtil.isNullorEmpty(title)) {
                    builder.setTitle(title);
                }
                if (hasClose) {
                    builder.setNegativeButton("닫기", null);
                }
                AlertDialog dialog = builder.create();
                dialog.setOnDismissListener(reportClose(which));
                dialog.show();
            }
        });
    }

    /** Writes member[key] of the current member into target, and stores the member. */
    public void callApi_member_get_by_no(final TextView target, final String key) {
        final Context ctx = target.getContext();
        Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).member_get_by_no(SPUtil.getInstance().getUserNoEnc(ctx));
        call.enqueue(new CustomJsonHttpResponseHandler(ctx, call.toString()) {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }

            @Override
            public void onResponse(int code, String msg, JSONObject body) {
                if (code != 0) {
                    return;
                }
                JSONObject member = CommonUtil.getJSONObject(body, "data");
                SPUtil.getInstance().setUserInfo(ctx, member);
                target.setText(FormatUtil.toPriceFormat(CommonUtil.getString(member, key)));
            }
        });
    }

    /**
     * One text field with 확인/취소. 확인 sends the text; a refusal shows the server's message and
     * keeps the popup open, a success stores the returned member (when storeMember) and closes
     * it with 1. 취소 closes it with 0.
     */
    private void showInput(final Context ctx, String title, String hint, int inputType, final boolean storeMember, final InputCall inputCall) {
        final int[] which = {0};
        final EditText edt = new EditText(ctx);
        // An id, so the field can be found (and typed into) by its name "edit".
        edt.setId(android.R.id.edit);
        edt.setHint(hint);
        edt.setInputType(inputType);
        final AlertDialog dialog = new AlertDialog.Builder(ctx).setTitle(title).setView(edt)
                .setPositiveButton("확인", null).setNegativeButton("취소", null).setCancelable(false).create();
        dialog.setOnDismissListener(reportClose(which));
        dialog.show();
        // Set after show, so 확인 does not close the popup by itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            Call<JsonObject> call = inputCall.call(APIClient.getClient().create(APIInterface.class), SPUtil.getInstance().getUserNoEnc(ctx), edt.getText().toString().trim());
            final Dialog progress = CommonUtil.show(ctx, null);
            call.enqueue(new CustomJsonHttpResponseHandler(ctx, call.toString()) {
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    CommonUtil.dismiss(progress);
                }

                @Override
                public void onResponse(int code, String msg, JSONObject body) {
                    CommonUtil.dismiss(progress);
                    if (code != 0) {
                        new Alert().showAlert(ctx, msg);
                        return;
                    }
                    if (storeMember) {
                        SPUtil.getInstance().setUserInfo(ctx, CommonUtil.getJSONObject(body, "data"));
                    }
                    which[0] = 1;
                    dialog.dismiss();
                }
            });
        });
    }

    private DialogInterface.OnDismissListener reportClose(final int[] which) {
        return d -> {
            if (_closeListener != null) {
                _closeListener.onClose(d, which[0]);
            }
        };
    }

    /**
     * The "check" (use all) button of FrgVote's vote-count dialog. It toggles between the member's
     * whole ticket count (vote_cnt of the stored member, which callApi_member_get_by_no refreshed)
     * and an empty count.
     */
    public static class VoteCountAllListener implements View.OnClickListener {
        public final AlertPop alertPop;
        public final Button btnCheck;
        public final EditText edtDonate;

        public VoteCountAllListener(AlertPop alertPop, Button btnCheck, EditText edtDonate) {
            this.alertPop = alertPop;
            this.btnCheck = btnCheck;
            this.edtDonate = edtDonate;
        }

        public void onClick(View v) {
            btnCheck.setSelected(!btnCheck.isSelected());
            int voteCnt = CommonUtil.getInteger(SPUtil.getInstance().getUserInfo(alertPop.mContext), "vote_cnt", 0);
            edtDonate.setText(btnCheck.isSelected() ? String.valueOf(voteCnt) : "");
        }
    }

    /**
     * The confirm button of FrgVote's vote-count dialog. A positive whole number is reported as
     * _stringListener.onClose(dialog, 1, count) and closes the dialog; anything else asks for a
     * number and keeps it open.
     */
    public static class VoteCountConfirmListener implements View.OnClickListener {
        public final AlertPop alertPop;
        public final EditText edtDonate;
        public final Dialog dialog;

        public VoteCountConfirmListener(AlertPop alertPop, EditText edtDonate, Dialog dialog) {
            this.alertPop = alertPop;
            this.edtDonate = edtDonate;
            this.dialog = dialog;
        }

        public void onClick(View v) {
            String count = edtDonate.getText().toString().trim();
            // The listener parses the count with Integer.parseInt, so only 1 to 999,999,999 pass.
            if (!count.matches("[0-9]{1,9}") || Integer.parseInt(count) < 1) {
                new Alert().showAlert(alertPop.mContext, "투표할 투표권 수를 입력해주세요.");
                return;
            }
            dialog.dismiss();
            if (alertPop._stringListener != null) {
                alertPop._stringListener.onClose(dialog, 1, count);
            }
        }
    }

    /** The cancel button of FrgVote's vote-count dialog: closes it and reports which 2 with "". */
    public static class VoteCountCancelListener implements View.OnClickListener {
        public final AlertPop alertPop;
        public final Dialog dialog;

        public VoteCountCancelListener(AlertPop alertPop, Dialog dialog) {
            this.alertPop = alertPop;
            this.dialog = dialog;
        }

        public void onClick(View v) {
            dialog.dismiss();
            if (alertPop._stringListener != null) {
                alertPop._stringListener.onClose(dialog, 2, "");
            }
        }
    }
}
