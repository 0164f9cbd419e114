/*
 * Base for the app's activities. onCreate makes the status bar transparent and edge-to-edge, sets
 * dark status bar icons through reflection for two checked brands, pushes the activity onto the
 * shared ActivityStack, and then calls the four abstract hooks. onDestroy removes the activity
 * from that stack, so the stack holds the instances created and not yet destroyed, newest last.
 * CrashReporter reads that last element. onResume and onPause pass the activity to com.g.a.b_2.
 */
package com.welberia.lcq.hlh.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welberia.lcq.hlh.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Stack;

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Global variable
     */
    public AppContext appContext;
    /**
     * finished
     */
    protected boolean finished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = (AppContext)getApplication();

        // On API 21 and later, content lays out behind a transparent status bar. setStatusBarColor
        // has no effect unless FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, which is why the flag is
        // added first.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        /**
         * 适配魅族淡色系主题下状态栏icon的颜色为灰色
         * */
        if (Build.BRAND.equals("Meizu")) {
            setMeizuStatusBarDark(getWindow(), true);
        }
        /**
         * 适配MIUI淡色系主题下状态栏icon的颜色为灰色
         * */
        else if (Build.BRAND.equals("Xiaomi")) {
            setMiuiStatusBarDark(true,this);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On other brands at API 21+ this replaces the transparent color set above with
            // R.color.alph_dark, so only the two checked brands keep a transparent bar.
            getWindow().setStatusBarColor(getResources().getColor(R.color.alph_dark));
        }
        // The stack entry is added before the hooks run, so the activity is already on the stack
        // while initViews through loadData execute.
        ActivityStack.init();
        if (ActivityStack.stack == null) {
            ActivityStack.stack = new Stack();
        }
        ActivityStack.stack.add(this);

        // The hooks run in this fixed order each time onCreate runs.
        initViews();
        initData();
        initListeners();
        loadData();
    }
    /**
     * 设置魅族手机上notification 状态栏的icon颜色
     */
    public static boolean setMeizuStatusBarDark(Window window, boolean dark) {
        // Reads the bit from the static field MEIZU_FLAG_DARK_STATUS_BAR_ICON and sets or clears
        // it in the window params' meizuFlags, then applies the params with setAttributes. For
        // example, bit 0x200 and flags 0x1 give 0x201 when dark and 0x1 when not. Returns true
        // only if every step succeeds. A null window returns false. Builds without these fields
        // throw, which is logged and also returns false.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField
                        ("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField
                        ("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Log.e("MeiZu", "setStatusBarDarkIcon: failed");
            }
        }
        return result;
    }



    /**
     * 设置小米手机上notification 状态栏的icon颜色
     */
    public static void setMiuiStatusBarDark(boolean darkmode,Activity activity){
        // Calls the window's setExtraFlags(value, mask) with the looked-up flag as the mask.
        // darkmode true sets only that bit, false clears it, and other extra flags stay unchanged.
        // Any lookup or invoke failure is printed and ignored.
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
             extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
             } catch (Exception e) {
             e.printStackTrace();
        }

    }
    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    protected abstract void loadData();

    @Override
    protected void onDestroy() {
        // The entry leaves the stack before super.onDestroy, so CrashReporter never takes a
        // destroyed activity as the top one.
        ActivityStack.init();
        if (this != null) {
            ActivityStack.stack.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        finished = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        com.g.a.b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        com.g.a.b_2.a(this);
    }
}
