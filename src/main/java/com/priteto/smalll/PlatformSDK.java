/*
 * Declares the native callbacks that carry the result codes of sign-in, sign-out and payment into
 * the game's native code.
 */
package com.priteto.smalll;

/**
 * 游戏原生代码的入口：SDK 的结果只经由这里交给游戏。
 */
public class PlatformSDK {
    public static native void onSignInResult(int code, String uid, String token);

    public static native void onSignOutResult(int code);

    public static native void onPayResult(int code, String msg);
}
