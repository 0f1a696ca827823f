/*
 * Sets the main layout, then applies one theme color to both the status bar and the navigation
 * bar.
 */
package code.name.monkey.retromusic;

import android.os.Bundle;

import app.ui.UiUtils;
import base.BaseActivity;
import helpers.CommonUtil;

/**
 * Launcher activity: shows the main layout and styles the window through UiUtils.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The color is read once, so both bars get the same value.
        int color = CommonUtil.getThemeColor(this);
        // Full-screen mode is applied first, and status bar visibility is updated last, after the
        // colors and the task description are set.
        UiUtils.applyFullScreenMode(this);
        UiUtils.setStatusBarColor(this, color);
        UiUtils.setNavigationBarColor(this, color);
        UiUtils.setLightNavigationBarAuto(this);
        UiUtils.applyThemeTaskDescription(this);
        UiUtils.updateStatusBarVisibility(this);
    }
}
