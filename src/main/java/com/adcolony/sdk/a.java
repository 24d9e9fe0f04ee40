package com.adcolony.sdk;

import com.solvira.mytrot_gain.util.CommonUtil;

/**
 * 앱 자체의 JSON/진행 팝업 도구(CommonUtil)를 다른 이름으로 쓰는 클래스. AdColony SDK 의 것이 아니다.
 * a.getString(...) 등은 모두 CommonUtil 의 코드를 실행한다.
 */
public class a extends CommonUtil {
}
