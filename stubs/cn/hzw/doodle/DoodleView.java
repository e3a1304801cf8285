/*
 * Strokes are painted straight into a bitmap copy, unlike the Doodle library's view, which keeps
 * each stroke as an item that can later be undone or selected.
 */
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import cn.hzw.doodle.core.IDoodle;

/**
 * Stand-in for the Doodle library's view (not served): shows the bitmap fitted to the view and
 * draws finger strokes on a copy of it. The brush paints in the pen colour; the eraser paints the
 * bitmap's own pixels back; in edit mode nothing is drawn.
 */
public class DoodleView extends View implements IDoodle {

    private final Bitmap doodle;
    private final Canvas doodleCanvas;
    private final IDoodleListener listener;
    private final Matrix toView = new Matrix();
    private final Matrix toBitmap = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BitmapShader eraser;
    private DoodlePen pen = DoodlePen.BRUSH;
    private float size = 10;
    private int color = 0xff000000;
    private boolean editMode;
    private boolean ready;
    private float lastX, lastY;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        this.doodle = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.doodleCanvas = new Canvas(doodle);
        this.listener = listener;
        this.eraser = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPen(DoodlePen pen) {
        this.pen = pen;
    }

    public DoodlePen getPen() {
        return pen;
    }

    /**
     * The shape is ignored and every stroke is drawn freehand, whereas the library's view draws
     * new strokes in the shape given.
     */
    public void setShape(DoodleShape shape) {
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setColor(DoodleColor color) {
        this.color = color.getColor();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Saves: hands the drawn bitmap to the listener.
     */
    public void g() {
        listener.onSaved(this, doodle.copy(Bitmap.Config.ARGB_8888, false), null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float scale = Math.min((float) w / doodle.getWidth(), (float) h / doodle.getHeight());
        toView.setScale(scale, scale);
        toView.postTranslate((w - doodle.getWidth() * scale) / 2, (h - doodle.getHeight() * scale) / 2);
        toView.invert(toBitmap);
        if (!ready) {
            ready = true;
            listener.onReady(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(doodle, toView, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editMode) {
            return true;
        }
        float[] point = {event.getX(), event.getY()};
        toBitmap.mapPoints(point);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = point[0];
            lastY = point[1];
        }
        paint.setStrokeWidth(toBitmap.mapRadius(size));
        if (pen == DoodlePen.ERASER) {
            paint.setShader(eraser);
        } else {
            paint.setShader(null);
            paint.setColor(color);
        }
        doodleCanvas.drawLine(lastX, lastY, point[0], point[1], paint);
        lastX = point[0];
        lastY = point[1];
        invalidate();
        return true;
    }
}
