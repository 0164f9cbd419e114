/*
 * Writes one skin picture into the file handed to the library and reports back to the listener
 * that started it, which chains the thumb and raw downloads.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

/**
 * 把一张皮肤图下载到指定文件，结果交回SkinItemClickListener
 */
final class SkinFileResponseHandler extends FileAsyncHttpResponseHandler {
    final SkinItemClickListener listener;
    /**
     * True for the upper thumb picture. Only the raw download forwards progress, so the progress
     * shown covers the raw file alone.
     */
    final boolean thumb;

    SkinFileResponseHandler(SkinItemClickListener listener, File file, boolean thumb) {
        super(file);
        this.listener = listener;
        this.thumb = thumb;
    }

    @Override
    public final void onProgress(long bytesWritten, long totalSize) {
        if (!thumb) {
            listener.onProgress(bytesWritten, totalSize);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, File file) {
        listener.onDownloaded(thumb);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        // Passes the target file so the listener can delete what was partly written.
        listener.onFailed(file);
    }
}
