/*
 * A GridView that measures itself at the full height of all its rows instead of a scrollable
 * window, so a surrounding scrolling container scrolls it as a whole.
 */
package com.welberia.lcq.hlh.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以极大的 AT_MOST 高度测量，使其展开全部内容而不在自身内部滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits in the 30 bits MeasureSpec leaves for the size, since the
        // top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
