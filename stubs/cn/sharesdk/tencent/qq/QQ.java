// Stand-in for ShareSDK (cn.sharesdk.tencent.qq.QQ): the QQ platform, known by NAME; showUser gives its user info under the field names QQ uses.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME, null, "nickname", "figureurl_qq_2", "gender");
    }
}
