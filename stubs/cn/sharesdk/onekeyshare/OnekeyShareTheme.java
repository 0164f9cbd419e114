// Stand-in for ShareSDK OnekeyShare (cn.sharesdk.onekeyshare.OnekeyShareTheme): the theme the app picks.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
