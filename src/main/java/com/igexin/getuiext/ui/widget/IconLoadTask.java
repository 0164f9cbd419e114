/*
 * Fetches the bitmap at urls[0] off the UI thread and sets it on the held view in onPostExecute,
 * which runs on the UI thread.
 */
package com.igexin.getuiext.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * 后台下载图标，成功后换下占位图
 */
final class IconLoadTask extends AsyncTask<String, Void, Bitmap> {
    private final IconImageView view;

    IconLoadTask(IconImageView view) {
        this.view = view;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // On null the view keeps whatever image it already shows.
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
