package com.welberia.lcq.hlh;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welberia.app.otherui.activity.LoginActivity;
import com.welberia.lcq.hlh.base.AppContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: starts activities the way Android does and reads what a screen shows. */
public final class Screens {
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** The launcher intent of the app, as the home screen sends it. */
    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The application, as the app's own classes see it. */
    public static AppContext app() {
        return (AppContext) RuntimeEnvironment.getApplication();
    }

    /** Logs in through the login screen, against the stand-in server. */
    public static void logIn(String phone, String password) throws Exception {
        LoginActivity login = start(new Intent(app(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.login_et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.login_et_password)).setText(password);
        login.findViewById(R.id.login_btn_submit).performClick();
        waitFor(() -> login.isFinishing() && app().getUserEntry() != null);
    }

    /** Whether a toast with this text was shown. */
    public static boolean toasted(String text) {
        for (Toast toast : shadowOf(app()).getShownToasts()) {
            if (texts(toast.getView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Starts the activity that the intent names, through its whole start-up, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        standin.ApiServer.start();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Brings a started activity back to the front, as when the screen it opened closes. */
    public static void resume(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
        idle();
    }

    /** Ends every activity the test started, as leaving the app would (the tab fragments are kept singletons). */
    public static void closeAll() throws InterruptedException {
        settle();
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        idle();
    }

    /** Lets the replies of requests still under way come in (the looper stays empty for a while). */
    public static void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 4 && i < 100; i++) {
            Thread.sleep(25);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            idle();
        }
    }

    /** Lets the main looper run what is queued, including replies posted back by the HTTP client. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper, running what falls due (the pull-to-refresh header stays half a second). */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds, while replies from the stand-in server come in. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting for the app");
        }
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
