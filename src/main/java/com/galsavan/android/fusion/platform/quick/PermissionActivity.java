/*
 * Permission screen shown after the splash. It goes fullscreen, hides the virtual buttons, loads
 * its layout by name and starts the base class's permission check. When the
 * checkPermissionsFinished override runs, it opens the game's main activity by reflection and
 * finishes. The target class name is static, so it is shared by every instance and can be set
 * before this activity starts.
 */
package com.galsavan.android.fusion.platform.quick;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.galsavan.android.common.annotation.KeepIt;
import com.galsavan.android.utils.HideVirtualButtonUtil;

/**
 * 启动时检查权限的Activity
 */
@SuppressWarnings("unused")
public class PermissionActivity extends com.galsavan.android.fusion.options.PermissionActivity {
    private static final String logTag = SplashActivity.class.getSimpleName();
    /**
     * Empty means the fixed default class name in launchMainActivity is used.
     */
    private static String mainActivityClassName = "";

    @SuppressWarnings("unchecked")
    private void launchMainActivity() {
        Class targetClass;
        // Any failure here, such as an unknown class name, is only printed: no activity starts and
        // this screen stays open.
        try {
            if (!TextUtils.isEmpty(mainActivityClassName)) {
                targetClass = Class.forName(mainActivityClassName);
            } else {
                targetClass = Class.forName("com.quavolix.zy.MainActivity");
            }

            Intent intent = new Intent(this, targetClass);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only calls made before checkPermissionsFinished have any effect on which activity is
     * launched.
     */
    @KeepIt
    public static void setMainActivityClassName(String clsname) {
        Log.i(logTag, "#* II: setMainActivityClassName: " + clsname);
        mainActivityClassName = clsname;
    }

    @Override
    protected void checkPermissionsFinished() {
        launchMainActivity();
    }

    @Override
    protected void initView() {
        // Window features must be requested before setContentView adds content, so this comes
        // first.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        HideVirtualButtonUtil.hide(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.getWindow().setNavigationBarColor(Integer.MIN_VALUE);
        }
        // The layout id is resolved at runtime by resource name in this package rather than
        // through a generated R constant.
        setContentView(getResources().getIdentifier("fusion_quick_activity_permission", "layout", getPackageName()));
        // Called last so the view exists while permissions are checked.
        doCheckPermissions();
    }
}
