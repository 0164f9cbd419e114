// Stand-in for the Getui push SDK's PushManager (scrambled com.igexin.sdk.c_2): the singleton holding the app's key digest (a) and the feedback verify code (b); a(text) digests as com.igexin.a.b.a_2 does.
package com.igexin.sdk;

public class c_2 {
    private static c_2 instance;

    public byte[] a;
    public String b;

    public static synchronized c_2 a() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public static String a(String text) {
        return com.igexin.a.b.a_2.a(text);
    }
}
