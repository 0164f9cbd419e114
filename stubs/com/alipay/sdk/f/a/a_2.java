// Stand-in for the Alipay SDK's pay-result parser (scrambled com.alipay.sdk.f.a.a_2): reads resultStatus out of "resultStatus={..};memo={..};result={..}" into field a.
package com.alipay.sdk.f.a;

import android.text.TextUtils;

public class a_2 {
    public String a;

    public a_2(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String param : rawResult.split(";")) {
            if (param.startsWith("resultStatus=")) {
                a = value(param, "resultStatus");
            }
        }
    }

    private static String value(String param, String key) {
        String prefix = key + "={";
        return param.substring(param.indexOf(prefix) + prefix.length(), param.lastIndexOf("}"));
    }
}
