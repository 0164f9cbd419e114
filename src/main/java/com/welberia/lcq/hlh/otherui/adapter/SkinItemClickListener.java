/*
 * Runs one skin row's download and apply steps: onClick starts the thumb download,
 * SkinFileResponseHandler calls onDownloaded to chain the raw one, and applySkin or onFailed ends
 * the run. The adapter's downloadingThumb and downloadingRaw flags are shared by all rows, so
 * every tap is ignored while either flag is set.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.SharedPreferences;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.welberia.lcq.hlh.util.UiUtil;

import java.io.File;

/**
 * 点选一张皮肤：两张图（上层thumb、底图raw）都已在本地时直接换上；否则先下thumb再下raw，
 * 进度经adapter.callback报给界面（0开始，100换好）。换上即把两张图的路径和位置存进"skin"配置，
 * UserFragment回到前台时读取
 */
final class SkinItemClickListener implements View.OnClickListener {
    /**
     * One static client serves every listener.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    final SkinAdapter adapter;
    final File rawFile;
    final File thumbFile;
    final String rawUrl;
    final String rawFilePath;
    final SharedPreferences sp;
    final int position;
    final String thumbFilePath;
    final String thumbUrl;

    SkinItemClickListener(SkinAdapter adapter, File rawFile, File thumbFile, String rawUrl, String rawFilePath,
                          SharedPreferences sp, int position, String thumbFilePath, String thumbUrl) {
        this.adapter = adapter;
        this.rawFile = rawFile;
        this.thumbFile = thumbFile;
        this.rawUrl = rawUrl;
        this.rawFilePath = rawFilePath;
        this.sp = sp;
        this.position = position;
        this.thumbFilePath = thumbFilePath;
        this.thumbUrl = thumbUrl;
    }

    @Override
    public final void onClick(View v) {
        // one download at a time
        if (adapter.downloadingThumb || adapter.downloadingRaw) {
            return;
        }
        // With either file missing, both are fetched again, thumb first.
        if (thumbFile.exists() && rawFile.exists()) {
            applySkin();
            return;
        }
        // 0 marks the start. A row whose files are both cached skips it and goes straight to 100.
        adapter.callback.onItemSelected(position, 0);
        adapter.downloadingThumb = true;
        client.get(thumbUrl, new SkinFileResponseHandler(this, thumbFile, true));
    }

    /** 一张图下完：thumb下完接着下raw，raw下完换上皮肤 */
    final void onDownloaded(boolean thumb) {
        if (thumb) {
            adapter.downloadingThumb = false;
            adapter.downloadingRaw = true;
            client.get(rawUrl, new SkinFileResponseHandler(this, rawFile, false));
        } else {
            adapter.downloadingRaw = false;
            applySkin();
        }
    }

    /** raw图的下载进度，只报1到99，0和100留给开始和换好 */
    final void onProgress(long bytesWritten, long totalSize) {
        // An unknown length reports nothing. Example: 512 of 2048 bytes gives 25, 0 bytes is
        // raised to 1, and a full file is held at 99.
        if (totalSize > 0) {
            int progress = (int) (bytesWritten * 100 / totalSize);
            adapter.callback.onItemSelected(position, Math.max(1, Math.min(99, progress)));
        }
    }

    final void onFailed(File file) {
        // Clearing both flags lets any row retry. The file deleted is the one whose download
        // failed.
        adapter.downloadingThumb = false;
        adapter.downloadingRaw = false;
        file.delete();
        UiUtil.showToast(adapter.context, "皮肤下载失败，请重试");
    }

    private void applySkin() {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("image", thumbFilePath);
        editor.putString("imageBottom", rawFilePath);
        editor.putInt("index", position);
        // apply writes in the background, so 100 can reach the UI before the values are on disk.
        editor.apply();
        adapter.callback.onItemSelected(position, 100);
    }
}
