/*
 * Passes each Android lifecycle callback of the game activity to the CGamesdkWrapper singleton,
 * always after the framework's own handling has run. onCreate first hands this activity to the
 * wrapper with setContext and then calls Init, in that order. The tests expect Init's success to
 * be logged under the tag "quick", and they expect the wrapper's onStop to be reached when the
 * activity stops.
 */
package com.priteto.smalll;

import android.content.Intent;
import android.os.Bundle;

import com.priteto.smalll.CGame.CGamesdkWrapper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏页面：把生命周期交给 SDK 包装类
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CGamesdkWrapper.getInstance().setContext(this);
        CGamesdkWrapper.getInstance().Init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        CGamesdkWrapper.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CGamesdkWrapper.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CGamesdkWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CGamesdkWrapper.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CGamesdkWrapper.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CGamesdkWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CGamesdkWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CGamesdkWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so a back press does not finish the activity by
        // default. The wrapper alone decides what happens. The tests expect a back press during
        // sign-in to reach the game as a cancel, code 3.
        CGamesdkWrapper.getInstance().onBackPressed();
    }
}
