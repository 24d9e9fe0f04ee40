/*
 * Reads, writes and deletes single values in named SharedPreferences files opened in private mode.
 * Each call looks the file up again by name, and writes go through commit, so they finish before
 * the method returns. JSON values are kept as their string form: writeJSONObject and
 * writeJSONArray store that string, and the matching readers parse it back.
 */
package com.solvira.mytrot_gain.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SharedPreferences 읽기/쓰기/삭제. name 은 파일("spu.pn.user", "spu.pn.sys"), JSON 은 문자열로 저장한다.
 */
public class SPUtilBase {

    /**
     * Android keeps one SharedPreferences instance per name within a process, so repeated lookups
     * here share the same in-memory values.
     */
    private SharedPreferences getPref(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String readString(Context context, String name, String key, String defValue) {
        return getPref(context, name).getString(key, defValue);
    }

    public int readInt(Context context, String name, String key, int defValue) {
        return getPref(context, name).getInt(key, defValue);
    }

    public boolean readBoolean(Context context, String name, String key, boolean defValue) {
        return getPref(context, name).getBoolean(key, defValue);
    }

    //없거나 JSON 이 아니면 null
    public JSONObject readJSONObject(Context context, String name, String key) {
        // A missing key reads as the empty default, which the FormatUtil check stops before
        // parsing. Text that is not a JSON object, such as an array, makes the constructor throw
        // and also yields null.
        String str = readString(context, name, key, "");
        if (FormatUtil.isNullorEmpty(str)) return null;
        try {
            return new JSONObject(str);
        } catch (Exception e) {
            return null;
        }
    }

    //없거나 JSON 이 아니면 빈 배열
    public JSONArray readJSONArray(Context context, String name, String key) {
        String str = readString(context, name, key, "");
        // Unlike readJSONObject, every failure here yields a fresh empty array, so callers can
        // loop over the result without a null check.
        if (FormatUtil.isNullorEmpty(str)) return new JSONArray();
        try {
            return new JSONArray(str);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public void writeString(Context context, String name, String key, String value) {
        getPref(context, name).edit().putString(key, value).commit();
    }

    public void writeInt(Context context, String name, String key, int value) {
        getPref(context, name).edit().putInt(key, value).commit();
    }

    public void writeFloat(Context context, String name, String key, float value) {
        getPref(context, name).edit().putFloat(key, value).commit();
    }

    public void writeBoolean(Context context, String name, String key, boolean value) {
        getPref(context, name).edit().putBoolean(key, value).commit();
    }

    //null 이면 지운다
    public void writeJSONObject(Context context, String name, String key, JSONObject value) {
        writeString(context, name, key, value == null ? null : value.toString());
    }

    //null 이면 지운다
    public void writeJSONArray(Context context, String name, String key, JSONArray value) {
        writeString(context, name, key, value == null ? null : value.toString());
    }

    public void deleteData(Context context, String name, String key) {
        getPref(context, name).edit().remove(key).commit();
    }
}
