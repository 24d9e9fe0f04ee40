package com.solvira.mytrot_gain.util;

/**
 * 광고 태그 코드.
 */
public class CodeUtil {

    //쿠팡 광고 자리에 넣을 HTML 조각 (외부 스크립트 없이 보이는 광고 자리 표시)
    public static String getCoupangUrl() {
        return "<div style=\"width:320px;height:100px;line-height:100px;background-color:rgb(238,238,238);color:rgb(120,120,120);text-align:center;\">AD</div>";
    }
}
