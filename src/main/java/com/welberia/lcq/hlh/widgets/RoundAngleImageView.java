/*
 * An ImageView whose four corners are cut to quarter-ellipse curves. Each draw renders the normal
 * image into an offscreen ARGB bitmap, erases the four corner regions with a DST_OUT paint, then
 * copies the bitmap to the real canvas and recycles it. Corner radii come from XML attributes in
 * pixels, or are 5 dp each when the view is built without attributes.
 */
package com.welberia.lcq.hlh.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welberia.lcq.hlh.R;

public class RoundAngleImageView extends ImageView
{
    /**
     * Horizontal and vertical corner radii, in pixels once initAttributes has run. Unequal values
     * give elliptical corners.
     */
    private int cornerWidth = 5;
    private int cornerHeight = 5;

    private Paint cornerPaint;

    private Paint bitmapPaint;

    public RoundAngleImageView(Context context)
    {
        super(context);

        initAttributes(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    private void  initAttributes(Context context, AttributeSet attrs)
    {
        if(attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);

            // Indices 0 and 1 are read as pixel sizes. When the XML omits them, the default is 5
            // raw pixels, not scaled by density.
            this.cornerWidth = typedArray.getDimensionPixelSize(0, cornerWidth);
            this.cornerHeight = typedArray.getDimensionPixelSize(1, cornerHeight);
            typedArray.recycle();
        }else{
            // Without attributes, 5 is scaled by density and the compound assignment truncates, so
            // at density 2.625 it becomes 13 px.
            float density = context.getResources().getDisplayMetrics().density;
            this.cornerWidth *= density;
            this.cornerHeight *= density;
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(0xFFFFFFFF);
        cornerPaint.setAntiAlias(true);
        // With DST_OUT, wherever this opaque paint draws, the bitmap's existing pixels are
        // cleared, leaving transparent corners.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        // No transfer mode means normal source-over drawing, so the cut corners stay transparent
        // on the real canvas.
        bitmapPaint.setXfermode(null);
    }

    public void draw(Canvas canvas) {
        // createBitmap throws for a zero width or height, so this relies on the view having a size
        // when it is drawn.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        super.draw(bitmapCanvas);

        // Each corner path runs from one edge point through the square corner to the other edge
        // point, then arcs back along a quarter of the oval and closes. It encloses only the area
        // outside the curve.
        Path topLeftPath = new Path();
        topLeftPath.moveTo(0, this.cornerHeight);
        topLeftPath.lineTo(0, 0);
        topLeftPath.lineTo(this.cornerWidth, 0);
        // The oval spans twice the radii. Starting at -90° (the top point, x = cornerWidth) and
        // sweeping -90° ends at the left point (0, cornerHeight), where the path began.
        topLeftPath.arcTo(new RectF(0, 0, this.cornerWidth * 2, this.cornerHeight * 2), -90, -90);
        topLeftPath.close();
        bitmapCanvas.drawPath(topLeftPath, this.cornerPaint);

        Path topRightPath = new Path();
        topRightPath.moveTo(getWidth(), this.cornerHeight);
        topRightPath.lineTo(getWidth(), 0);
        topRightPath.lineTo(getWidth() - this.cornerWidth, 0);
        // Starting at -90° and sweeping +90° goes from the top point (width - cornerWidth, 0) to
        // the right point (width, cornerHeight).
        topRightPath.arcTo(new RectF(getWidth() - this.cornerWidth * 2, 0, getWidth(), this.cornerHeight * 2 + 0), -90, 90);
        topRightPath.close();
        bitmapCanvas.drawPath(topRightPath, this.cornerPaint);

        Path leftBottomPath = new Path();
        leftBottomPath.moveTo(0, getHeight() - cornerHeight);
        leftBottomPath.lineTo(0, getHeight());
        leftBottomPath.lineTo(this.cornerWidth, getHeight());
        // Starting at 90° (the bottom point) and sweeping 90° reaches 180°, the left point (0,
        // height - cornerHeight).
        leftBottomPath.arcTo(new RectF(0, getHeight() - this.cornerHeight * 2, this.cornerWidth * 2 + 0, getHeight()), 90, 90);
        leftBottomPath.close();
        bitmapCanvas.drawPath(leftBottomPath, this.cornerPaint);

        Path rightBottomPath = new Path();
        rightBottomPath.moveTo(getWidth() - this.cornerWidth, getHeight());
        rightBottomPath.lineTo(getWidth(), getHeight());
        rightBottomPath.lineTo(getWidth(), getHeight() - this.cornerHeight);
        // Starting at 0° (the right point, height - cornerHeight) and sweeping 90° reaches the
        // bottom point (width - cornerWidth, height), which is where the path began.
        rightBottomPath.arcTo(new RectF(getWidth() - this.cornerWidth * 2, getHeight() - this.cornerHeight * 2, getWidth(), getHeight()), 0, 90);
        rightBottomPath.close();
        bitmapCanvas.drawPath(rightBottomPath, this.cornerPaint);

        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);

        // Freed right after being drawn, since each draw makes its own bitmap.
        bitmap.recycle();
    }
}
