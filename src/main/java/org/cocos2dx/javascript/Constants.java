package org.cocos2dx.javascript;

/**
 * The app's own settings: the crash reporting id and the ad SDK's app and placement ids. Plain
 * placeholder values; a release build puts the real ids here.
 */
public class Constants {
    public static final boolean DEBUG = true;
    public static final String TAG = "ohayoo";
    public static final String BUGLY_ID = "bugly-app-id";
    public static final String TOPON_APPID = "topon-app-id";
    public static final String TOPON_APPKEY = "topon-app-key";
    public static final String TOPON_VIDEO = "topon-video";
    public static final String TOPON_NATIVE = "topon-native";
    public static final String TOPON_INSERT = "topon-insert";
    public static final String TOPON_BANNER = "topon-banner";
    public static final String TOPON_SPLASH = "topon-splash";
}
