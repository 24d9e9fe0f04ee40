/*
 * Adapts a Retrofit callback so callers get the reply's code and message along with the whole
 * parsed body. Subclasses still implement Callback.onFailure, which receives both HTTP errors and
 * unparsable bodies.
 */
package com.solvira.mytrot_gain.network;

import android.content.Context;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a 200 reply {"code", "msg", "data"} into onResponse(code, msg, whole body); anything else
 * goes to onFailure.
 */
public abstract class CustomJsonHttpResponseHandler implements Callback<JsonObject> {
    protected Context mContext;
    /**
     * Used only to name the request in the failure exception's message.
     */
    protected String mRequestedUrl;

    public CustomJsonHttpResponseHandler(Context context, String requestedUrl) {
        mContext = context;
        mRequestedUrl = requestedUrl;
    }

    public abstract void onResponse(int resultCode, String message, JSONObject response);

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // A non-200 status or empty body never reaches the three-argument onResponse.
        if (response.code() != 200 || response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code() + " " + mRequestedUrl));
            return;
        }
        JSONObject body;
        try {
            // Reparses Gson's text so subclasses work with org.json and read "data" themselves.
            body = new JSONObject(response.body().toString());
        } catch (Exception e) {
            onFailure(call, e);
            return;
        }
        // A missing code arrives as -1 and a missing msg as an empty string.
        onResponse(body.optInt("code", -1), body.optString("msg", ""), body);
    }
}
