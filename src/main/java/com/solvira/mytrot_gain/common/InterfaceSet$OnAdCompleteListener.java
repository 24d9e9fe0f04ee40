package com.solvira.mytrot_gain.common;

/**
 * 전면 광고 시청이 끝나 광고가 닫힐 때 호출된다.
 */
public interface InterfaceSet$OnAdCompleteListener {
    void onAdClose();
}
