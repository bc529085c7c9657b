/* Stand-in for the QuickSDK channel SDK's Sdk: initialisation and exit. */
package com.quicksdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        final QuickSDK sdk = QuickSDK.getInstance();
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            QuickSDK.answer(() -> sdk.initNotifier.onFailed("product code or key is empty", ""));
        } else {
            QuickSDK.answer(() -> sdk.initNotifier.onSuccess());
        }
    }

    public void onCreate(Activity activity) {
        Log.i("QuickSDK", "onCreate " + activity.getClass().getSimpleName());
    }

    public void exit(Activity activity) {
        // Exits at once here; the real exit may first show the channel's exit dialog.
        QuickSDK.answer(() -> QuickSDK.getInstance().exitNotifier.onSuccess());
    }
}
