// Stand-in for the Getui push SDK's constants (scrambled com.igexin.sdk.b_2, PushConsts-like): a is the action that asks PushService to initialize.
package com.igexin.sdk;

public class b_2 {
    public static final String a = "com.igexin.action.initialize";
}
