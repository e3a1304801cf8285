/*
 * Strokes go into a bitmap the size of the view; in eraser mode CLEAR wipes pixels to transparent,
 * whatever the colour.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the image-edit library's paint layer (not served): a transparent layer the size of
 * the view that records finger strokes; the eraser clears them.
 */
public class PaintView extends View {

    private static final PorterDuffXfermode CLEAR = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap paintBit;
    private Canvas paintCanvas;
    private int color = 0xff000000;
    private float paintWidth = 10;
    private float eraserWidth = 10;
    private boolean eraser;
    private float lastX, lastY;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPaintWidth(float width) {
        paintWidth = width;
    }

    public void setEraserWidth(float width) {
        eraserWidth = width;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    /**
     * Whether the eraser is on.
     */
    public boolean c() {
        return eraser;
    }

    /**
     * Clears the layer.
     */
    public void d() {
        if (paintBit != null) {
            paintBit.eraseColor(0);
        }
    }

    public float getPaintWidth() {
        return paintWidth;
    }

    public float getEraserWidth() {
        return eraserWidth;
    }

    public Bitmap getPaintBit() {
        return paintBit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        paintCanvas = new Canvas(paintBit);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paintBit != null) {
            canvas.drawBitmap(paintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press starts at its own point, so the first line has zero length and the round cap
        // draws a dot.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        paint.setColor(color);
        paint.setStrokeWidth(eraser ? eraserWidth : paintWidth);
        paint.setXfermode(eraser ? CLEAR : null);
        paintCanvas.drawLine(lastX, lastY, event.getX(), event.getY(), paint);
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return true;
    }
}
