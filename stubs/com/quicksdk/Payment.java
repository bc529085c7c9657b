/* Stand-in for the QuickSDK channel SDK's Payment: no billing here, so every order stays unpaid. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, final OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i("QuickSDK", "pay order " + orderInfo + " role " + roleInfo);
        // Always reports failure, whereas the real Payment opens the channel's billing.
        QuickSDK.answer(() -> QuickSDK.getInstance().payNotifier
                .onFailed(orderInfo.getCpOrderID(), "unpaid: no billing service", ""));
    }
}
