/*
 * Draws a thin bar along the bottom edge to mark the current item in a horizontal row of children.
 * onMeasure splits the measured width evenly among the children. updateIndicator turns a position
 * plus a fractional offset into the bar's rectangle and invalidates. onDraw then paints that
 * rectangle before the children draw over it. The bar's color, width (inset) and thickness come
 * from the Indicator styleable.
 */
package com.welberia.lcq.hlh.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welberia.lcq.hlh.R;

public class MyIndicator extends LinearLayout
{
    private Paint paint;
    private int color;
    private float inset;

    private int indicatorX;
    /**
     * Stays empty until updateIndicator is first called, so nothing is drawn before that.
     */
    private Rect rect = new Rect();

    private int childCount;
    private int measuredHeight;
    private int itemWidth;
    private int lineHeight = 2;

    private Context context;

    public MyIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.context = context;
        
        // Setting a background lets this ViewGroup's onDraw run; without one, a LinearLayout skips
        // its own drawing.
        setBackgroundColor(Color.TRANSPARENT);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.Indicator, 0, 0);

        // Defaults apply when an attribute is absent. getDimension returns pixels, so the default
        // line height of 2 is in raw pixels.
        color = typedArray.getColor(R.styleable.Indicator_color, 255);
        inset = typedArray.getDimension(R.styleable.Indicator_inset, 0);
        lineHeight = (int) typedArray.getDimension(R.styleable.Indicator_lineHeight, 2);

        typedArray.recycle();

        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        childCount = getChildCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        this.measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();

        // childCount is re-read on each measure, so children added later in code are counted;
        // with no children the item width is zero.
        this.childCount = getChildCount();
        // Integer division: 1000 px over 3 children gives 333 each, and the leftover pixel is
        // dropped.
        this.itemWidth = this.childCount > 0 ? measuredWidth / this.childCount : 0;

        setMeasuredDimension(measuredWidth, this.measuredHeight);
    }

    public final void updateIndicator(int position, float positionOffset)
    {
        // Example: itemWidth 200, inset 60, position 1, offset 0.5 gives indicatorX 300 and
        // widthOffset 70, so the bar spans 370 to 430, a 60 px bar centred halfway between items 1
        // and 2.
        this.indicatorX = (int) ((position + positionOffset) * this.itemWidth);

        // The bar is about inset wide and centred in the item. With inset 0 it shrinks to nothing,
        // and an inset larger than itemWidth makes this negative, so the bar spills past the item.
        int widthOffset = (int) ((this.itemWidth - inset) / 2);

        int left = this.indicatorX + widthOffset;
        int right = this.indicatorX + this.itemWidth - widthOffset;
        // The bar rests on the bottom edge, lineHeight pixels tall, using the height from the last
        // measure.
        int top = this.measuredHeight - lineHeight;

        rect.set(left, top, right, this.measuredHeight);
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        canvas.drawRect(rect, this.paint);
    }
}
