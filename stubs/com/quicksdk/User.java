/*
 * Stand-in for the QuickSDK channel SDK's User: sign-in through a plain dialog with one account
 * field. Signing in while an account is signed in switches to the new account.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();
    private UserInfo signedIn;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        final EditText account = new EditText(activity);
        account.setHint("账号");
        // A plain dialog stands in for the channel's login screen here. The uid and token are made
        // up from the typed name instead of coming from the channel.
        new AlertDialog.Builder(activity)
                .setTitle("登录")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> signIn(account.getText().toString().trim()))
                .setNegativeButton("取消", (dialog, which) -> QuickSDK.getInstance().loginNotifier.onCancel())
                .show();
    }

    private void signIn(String name) {
        QuickSDK sdk = QuickSDK.getInstance();
        UserInfo previous = signedIn;
        if (name.isEmpty()) {
            sdk.loginNotifier.onFailed("empty account name", "");
            return;
        }
        signedIn = new UserInfo("uid-" + name, name, name + "-" + UUID.randomUUID());
        if (previous == null) {
            sdk.loginNotifier.onSuccess(signedIn);
        } else {
            sdk.switchAccountNotifier.onSuccess(signedIn);
        }
    }

    public void logout(Activity activity) {
        final QuickSDK sdk = QuickSDK.getInstance();
        if (signedIn == null) {
            QuickSDK.answer(() -> sdk.logoutNotifier.onFailed("no account signed in", ""));
            return;
        }
        signedIn = null;
        QuickSDK.answer(() -> sdk.logoutNotifier.onSuccess());
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.i("QuickSDK", "setGameRoleInfo isCreate=" + isCreate + " " + roleInfo);
    }
}
