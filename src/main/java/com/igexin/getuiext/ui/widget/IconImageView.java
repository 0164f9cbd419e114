/*
 * Image view that shows the app's own icon as a placeholder, then starts an IconLoadTask with the
 * given URL.
 */
package com.igexin.getuiext.ui.widget;

import android.content.Context;
import android.widget.ImageView;

public final class IconImageView extends ImageView {
    public IconImageView(Context context) {
        super(context);
    }

    public final void loadIcon(String url) {
        setImageResource(getContext().getApplicationInfo().icon);
        new IconLoadTask(this).execute(new String[]{url});
    }
}
