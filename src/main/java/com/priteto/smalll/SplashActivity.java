/*
 * Shows a white QuickSDK splash screen and, when it ends, opens AppActivity and closes itself.
 */
package com.priteto.smalll;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.quicksdk.QuickSdkSplashActivity;

/**
 * 自定义闪屏页
 */
public class SplashActivity extends QuickSdkSplashActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不是任务栈根部时直接关闭，避免重复启动
        if(! isTaskRoot ()) {
            finish();
        }
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }



    // 闪屏界面结束后回调
    @Override
    public void onSplashStop() {
        //闪屏完成后跳转到游戏页面
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the game does not return
        // here.
        finish();
    }

}
