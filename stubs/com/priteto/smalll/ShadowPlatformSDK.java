/*
 * Stand-in for the game's native library under Robolectric: it receives PlatformSDK's native calls
 * and logs each result that reached the game.
 */
package com.priteto.smalll;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Only logs each call, whereas PlatformSDK's native methods hand it to the game's native code.
 */
@Implements(PlatformSDK.class)
public class ShadowPlatformSDK {
    private static final String TAG = "PlatformSDK";

    @Implementation
    protected static void onSignInResult(int code, String uid, String token) {
        Log.i(TAG, "onSignInResult(" + code + ", " + uid + ", " + token + ")");
    }

    @Implementation
    protected static void onSignOutResult(int code) {
        Log.i(TAG, "onSignOutResult(" + code + ")");
    }

    @Implementation
    protected static void onPayResult(int code, String msg) {
        Log.i(TAG, "onPayResult(" + code + ", " + msg + ")");
    }
}
