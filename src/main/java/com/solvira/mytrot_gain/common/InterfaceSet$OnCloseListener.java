package com.solvira.mytrot_gain.common;

import android.content.DialogInterface;

/**
 * 팝업이 닫힐 때 호출된다. which: 누른 버튼 (1부터), 목록 선택이면 항목 index.
 */
public interface InterfaceSet$OnCloseListener {
    void onClose(DialogInterface dialog, int which);
}
