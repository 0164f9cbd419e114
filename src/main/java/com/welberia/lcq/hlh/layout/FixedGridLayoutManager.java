/*
 * GridLayoutManager that sizes its RecyclerView to fit the grid content instead of relying on the
 * default measurement. Each pass measures one view per item and adds a cell's main-axis size once
 * per row or column, while the cross size comes from a single cell. An EXACTLY spec from the
 * parent overrides the computed size on that axis.
 */
package com.welberia.lcq.hlh.layout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public final class FixedGridLayoutManager extends GridLayoutManager {
    private int measuredWidth = 0;

    private int measuredHeight = 0;

    /**
     * Scratch buffer of the last measured cell width and height, margins included; it keeps old
     * values when a measurement fails.
     */
    private int[] childSizes = new int[2];

    public FixedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override 
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        final int count = getItemCount();
        final int spanCount = getSpanCount();
        for(int i=0;i<count;i++){
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);;
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);;

            int[] childSizes = this.childSizes;
            if (i < getItemCount()) {
                try {
                    // Every iteration measures the view for adapter position 0, so all cells are
                    // sized like the first item.
                    View child = recycler.getViewForPosition(0);
                    if (child != null) {
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

                        // Measure the child
                        int widthSpec1 = ViewGroup.getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
                        int heightSpec1 = ViewGroup.getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);

                        child.measure(widthSpec1, heightSpec1);

                        childSizes[0] = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                        childSizes[1] = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
                        recycler.recycleView(child);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(getOrientation() == 0){
                if(i%spanCount == 0)width += childSizes[0];
                if(i == 0)height += childSizes[1];
            }else{
                // Example: spanCount 3, 7 items, each cell 100x40 with margins: rows start at i =
                // 0, 3 and 6, so height is 120 and width 100.
                if(i%spanCount == 0)height += childSizes[1];
                if(i == 0)width += childSizes[0];
            }
        }

        // Only EXACTLY replaces the computed width; AT_MOST does not clamp it, so content can
        // exceed the offered size.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY: {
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

        measuredHeight = height;
        measuredWidth = width;

        // With no items both dimensions stay 0 apart from any EXACTLY override.
        setMeasuredDimension(width, height);
    }
}
