/*
 * Reacts to skin download progress for the item at a position. Progress 0 starts the given
 * animation on the image view and shows the progress layout. Progress 100 marks that item selected
 * in the adapter, shows a success toast and hides the layout. Any other value only updates the
 * percentage text.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.welberia.lcq.hlh.util.UiUtil;

final class SkinDownloadProgressListener implements SkinActivity.DownloadProgressListener {
    final SkinActivity activity;
    final Animation animation;
    final ImageView imageView;

    SkinDownloadProgressListener(SkinActivity activity, ImageView imageView, Animation animation) {
        this.activity = activity;
        this.imageView = imageView;
        this.animation = animation;
    }

    @Override
    public final void onItemSelected(int position, int progress) {
        if (progress == 0) {
            this.imageView.startAnimation(this.animation);
            this.activity.loadInfoLayout.setVisibility(View.VISIBLE);
        }
        else if (progress == 100) {
            this.activity.loadInfoText.setText("皮肤下载中" + "  " + progress + '%');
            // The adapter's selectedIndex changes only when the download completes.
            this.activity.adapter.selectedIndex = position;
            this.activity.adapter.notifyDataSetChanged();
            UiUtil.showToast(this.activity, "皮肤更换成功");
            this.activity.loadInfoLayout.setVisibility(View.GONE);
        }
        else {
            // For example, progress 45 shows the label, two spaces and "45%"; progress 0 leaves
            // the text as it was.
            this.activity.loadInfoText.setText("皮肤下载中" + "  " + progress + '%');
        }
    }
}
