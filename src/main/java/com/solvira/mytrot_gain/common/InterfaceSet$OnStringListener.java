package com.solvira.mytrot_gain.common;

import android.content.DialogInterface;

/**
 * 입력 팝업이 닫힐 때 누른 버튼과 입력한 문자열을 알린다.
 */
public interface InterfaceSet$OnStringListener {
    void onClose(DialogInterface dialog, int which, String result);
}
