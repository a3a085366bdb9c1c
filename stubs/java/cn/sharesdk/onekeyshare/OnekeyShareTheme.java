// Stand-in for ShareSDK's OnekeyShareTheme (not served): the theme ShareUtils sets.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
