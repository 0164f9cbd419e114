/*
 * Shared UI helpers: dp-to-pixel conversion, a toast with a custom layout, one loading dialog
 * tracked in a static field, activity launch shortcuts that build the Intent, and image-loader
 * display options.
 */
package com.welberia.lcq.hlh.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welberia.lcq.hlh.R;

public final class UiUtil {
    public static int paddingPx = 0;
    public static int marginPx = 0;

    /**
     * Same result as dpToPx(context, 10).
     */
    public static int getTenDpPx(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) ((10 * dm.density) + 0.5f);
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: 10dp at density 1.5
     * gives 15.5, truncated to 15; at density 2.625 it gives 26.75, truncated to 26. Negative dp
     * truncates toward zero instead.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) ((dp * dm.density) + 0.5f);
    }

    public static void showToast(Context context, String message) {
        // Builds the toast from R.layout.toast with the message in R.id.toast_tv; like any Toast,
        // it needs a thread with a Looper.
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        View layout = LayoutInflater.from(context).inflate(R.layout.toast, null);
        TextView text = (TextView) layout.findViewById(R.id.toast_tv);
        text.setText(message);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Holds only the most recent loading dialog, which is the one dismissLoadingDialog acts on.
     */
    private static Dialog loadingDialog;

    /**
     * The returned dialog can be closed with the back key but ignores touches outside it.
     */
    public static Dialog showLoadingDialog(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
        ImageView image = (ImageView) view.findViewById(R.id.img);
        TextView textView = (TextView) view.findViewById(R.id.tipTextView);

        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_animation);

        image.startAnimation(hyperspaceJumpAnimation);

        textView.setText(text);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The dialog content is the dialog_view layout, stretched with MATCH_PARENT in both
        // directions.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Replaces any earlier reference without dismissing it, so a dialog from a previous call
        // stays open unless closed through its returned reference.
        UiUtil.loadingDialog = loadingDialog;
        UiUtil.loadingDialog.show();
        return UiUtil.loadingDialog;
    }

    /**
     * Does nothing when no dialog has been shown yet or the latest one is already closed.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The bundle is optional here; a null bundle starts the activity with no extras.
     */
    public static void startActivity(Activity activity, Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * Unlike startActivity, this method and the fragment variant pass bundle to putExtras without
     * a null check.
     */
    public static void startActivityForResult(Activity activity, Class<? extends Activity> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Because the fragment itself starts the activity, the result comes back to the fragment's
     * onActivityResult.
     */
    public static void startFragmentActivityForResult(Fragment fragment, Class<? extends Activity> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), clazz);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** 所有占位图都使用同一资源的图片显示配置 */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions createImageOptions(int resId) {
        // Uses resId for the loading, empty-URI and failure placeholders, caches in memory and on
        // disk, and scales by integer sampling.
        com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
        builder.showImageOnLoading(resId);
        builder.showImageForEmptyUri(resId);
        builder.showImageOnFail(resId);
        builder.showImageForEmptyUri(resId);
        builder.cacheOnDisk(true);
        builder.cacheInMemory(true);
        builder.displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer());
        builder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT);
        // RGB_565 uses two bytes per pixel and has no alpha, so transparent images lose their
        // transparency.
        return builder.bitmapConfig(Bitmap.Config.RGB_565).build();
    }
}
