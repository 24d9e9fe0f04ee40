package com.solvira.mytrot_gain.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 공용 도구: 앱 버전, 네트워크 확인, 연속 터치 방지, JSON 읽기/쓰기(null 이어도 예외 없음), 진행 팝업, 레이아웃 inflate.
 */
public class CommonUtil {

    //연속 터치 판정 간격 (ms)
    private static final long DOUBLE_TAB_GAP = 1000;
    private static long _lastTabTime = 0;

    //앱 버전명 (예: "1.0"), 없으면 버전 코드
    public static String getCurrentVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (!FormatUtil.isNullorEmpty(info.versionName)) return info.versionName;
            return String.valueOf(info.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //네트워크 연결 여부
    public static boolean isNetworkOn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    //직전 호출 후 1초 안에 다시 불리면 true (중복 처리 방지)
    public static boolean checkDoubleTab() {
        long now = SystemClock.elapsedRealtime();
        boolean isDouble = _lastTabTime > 0 && now - _lastTabTime < DOUBLE_TAB_GAP;
        _lastTabTime = now;
        return isDouble;
    }

    //문자열 값 (숫자도 문자열로), 없거나 null 이면 ""
    public static String getString(JSONObject o, String key) {
        return getString(o, key, "");
    }

    public static String getString(JSONObject o, String key, String def) {
        if (o == null || key == null || o.isNull(key)) return def;
        return String.valueOf(o.opt(key));
    }

    //URL 값 (받은 그대로)
    public static String getStringUrl(JSONObject o, String key) {
        return getString(o, key);
    }

    public static int getInteger(JSONObject o, String key) {
        return getInteger(o, key, 0);
    }

    //정수 값, 없거나 숫자가 아니면 def
    public static int getInteger(JSONObject o, String key, int def) {
        if (o == null || key == null) return def;
        return o.optInt(key, def);
    }

    public static double getDouble(JSONObject o, String key) {
        return getDouble(o, key, 0);
    }

    //실수 값, 없거나 숫자가 아니면 def
    public static double getDouble(JSONObject o, String key, double def) {
        if (o == null || key == null) return def;
        return o.optDouble(key, def);
    }

    //없으면 null
    public static JSONObject getJSONObject(JSONObject o, String key) {
        if (o == null || key == null) return null;
        return o.optJSONObject(key);
    }

    //없으면 null
    public static JSONObject getJSONObject(JSONArray arr, int index) {
        if (arr == null) return null;
        return arr.optJSONObject(index);
    }

    //없으면 null
    public static JSONArray getJSONArray(JSONObject o, String key) {
        if (o == null || key == null) return null;
        return o.optJSONArray(key);
    }

    //값 넣기, 실패는 무시
    public static void puts(JSONObject o, String key, Object value) {
        if (o == null || key == null) return;
        try {
            o.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //진행 팝업을 띄우고 돌려준다 (취소 가능)
    public static Dialog show(Context context, Object message) {
        return show(context, message, true);
    }

    //진행 팝업을 띄우고 돌려준다. cancelable 이 false 면 뒤로가기로 닫히지 않는다.
    public static Dialog show(Context context, Object message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        if (message != null) dialog.setMessage(message.toString());
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    //진행 팝업 닫기. null, 이미 닫힘, 화면 종료 중이어도 안전
    public static void dismiss(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) return;
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {   //화면이 이미 사라진 경우
            e.printStackTrace();
        }
    }

    public static View inflate(Context context, int layoutRes, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutRes, root);
    }
}
