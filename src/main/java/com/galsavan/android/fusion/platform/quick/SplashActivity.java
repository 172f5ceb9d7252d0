/*
 * Launch splash screen built on QuickSDK's splash activity with a white background. When the
 * splash stops, it opens PermissionActivity and finishes itself, so back navigation does not
 * return here.
 */
package com.galsavan.android.fusion.platform.quick;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

/**
 * 快速接入的游戏开屏画面展示Activity，需要将此类设置为App主Activity
 */
@SuppressWarnings("unused")
public class SplashActivity extends QuickSdkSplashActivity {
    private static final String logTag = SplashActivity.class.getSimpleName();

    private void openPermissionActivity() {
        try {
            Intent intent = new Intent(this, PermissionActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            // If the start fails, the error is only printed and the splash stays on screen.
            e.printStackTrace();
        }
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        openPermissionActivity();
    }
}
