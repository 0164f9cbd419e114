/*
 * LinearLayoutManager that measures every item to size its RecyclerView to the content. Children
 * are measured against the RecyclerView's own incoming specs minus padding. Sizes along the
 * orientation are summed, while the cross size is taken from the first item. An EXACTLY spec
 * replaces the computed value on that axis.
 */
package com.welberia.lcq.hlh.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MeasuredLinearLayoutManager extends LinearLayoutManager {
    @SuppressWarnings("unused")
	private static final String TAG = MeasuredLinearLayoutManager.class.getSimpleName();
    /**
     * Reused per call for the current child's width and height with margins; after a failed
     * measurement the previous item's values are counted again.
     */
    private int[] childSizes;
    @SuppressWarnings("unused")
	private Context context;

    public MeasuredLinearLayoutManager(Context context) {
        super(context);
        childSizes = new int[2];
        this.context = context;
    }

    public MeasuredLinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        childSizes = new int[2];
        this.context = context;
    }

    @Override 
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        for (int i = 0; i < getItemCount(); i++) {
            // Rebuilt from the incoming size and mode, so a child with match_parent inherits the
            // parent's limit minus padding.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, widthMode);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, heightMode);
            int[] childSizes = this.childSizes;
            try {
                View child = recycler.getViewForPosition(i);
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
            if (getOrientation() == 0) {
                // Orientation 0 is horizontal: widths add up and the first item's height is the
                // row height.
                width += childSizes[0];
                if (i == 0) {
                    height = childSizes[1];
                }
            } else {
                // Example, vertical: items 40, 60 and 50 tall, the first one 300 wide, give height
                // 150 and width 300; later items' widths are ignored.
                height += childSizes[1];
                if (i == 0) {
                    width = childSizes[0];
                }
            }
        }

        // AT_MOST does not clamp, so a long list can report more than the parent offered.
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

        // No items leave both sizes at 0 unless the parent's spec is EXACTLY.
        setMeasuredDimension(width, height);
    }
}
