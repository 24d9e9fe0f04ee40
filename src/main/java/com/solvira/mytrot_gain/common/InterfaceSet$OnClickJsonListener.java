package com.solvira.mytrot_gain.common;

import android.view.View;

import org.json.JSONObject;

/**
 * 목록/탭 항목을 눌렀을 때 위치와 항목 데이터를 알린다.
 */
public interface InterfaceSet$OnClickJsonListener {
    void onClick(View v, int position, JSONObject json);
}
