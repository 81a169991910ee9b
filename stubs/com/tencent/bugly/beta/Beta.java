// Stand-in for Tencent Bugly's upgrade check (com.tencent.bugly:crashreport_upgrade). The real AAR
// loads under Robolectric, but without Bugly.init, which needs an app id the app does not have, its
// check fails inside and shows nothing. With no upgrade server, a check the user asks for tells
// them that no newer version is known.
package com.tencent.bugly.beta;

import app.util.ToastUtil;

public class Beta {

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (isManual && !isSilence) {
            ToastUtil.show("未发现新版本");
        }
    }
}
