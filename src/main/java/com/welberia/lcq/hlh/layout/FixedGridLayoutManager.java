package com.welberia.lcq.hlh.layout;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ay;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid layout manager that sizes the RecyclerView from its measured children instead of filling
 * the parent.
 */
public final class FixedGridLayoutManager extends ay {
    private int measuredWidth = 0;

    private int measuredHeight = 0;

    private int[] childSizes = new int[2];

    @Override 
    public final void a(RecyclerView.k recycler, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        // spanCount must be non-zero, because the modulo below divides by it.
        final int count = s();
        final int spanCount = c;
        for(int i=0;i<count;i++){
            // Child specs are built from the loop index with UNSPECIFIED mode, so the index acts
            // as the size hint.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);;
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);;

            int[] childSizes = this.childSizes;
            if (i < s()) {
                try {
                    // Position 0 is fetched on every pass, so all cells are sized from the first
                    // item's measurements.
                    View child = recycler.b(0);
                    if (child != null) {
                        RecyclerView.g lp = (RecyclerView.g) child.getLayoutParams();

                        // Measure the child
                        int widthSpec1 = ViewGroup.getChildMeasureSpec(widthMeasureSpec, o() + q(), lp.width);
                        int heightSpec1 = ViewGroup.getChildMeasureSpec(heightMeasureSpec, p() + r(), lp.height);

                        child.measure(widthSpec1, heightSpec1);

                        // Sizes include margins. If measuring throws, the previous pass's values
                        // stay in childSizes.
                        childSizes[0] = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                        childSizes[1] = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
                        recycler.a(child);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // When j is 0, one cell width is added at the start of each row and a single height is
            // taken. Example: 5 items in 2 spans add widths at i=0, 2 and 4.
            if(j == 0){
                if(i%spanCount == 0)width += childSizes[0];
                if(i == 0)height += childSizes[1];
            }else{
                if(i%spanCount == 0)height += childSizes[1];
                if(i == 0)width += childSizes[0];
            }
        }

        switch (widthMode) {
            case View.MeasureSpec.EXACTLY: {
                // An EXACTLY spec overrides the sum, while AT_MOST and UNSPECIFIED keep it without
                // clamping.
                width = widthSize;
                break;
            }
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED: {
                break;
            }
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY: {
                height = heightSize;
                break;
            }
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED: {
                break;
            }
        }

        // These fields record the last result and are not read inside this class.
        measuredHeight = height;
        measuredWidth = width;

        // The computed size becomes the RecyclerView's measured dimension.
        e(width, height);
    }
}
