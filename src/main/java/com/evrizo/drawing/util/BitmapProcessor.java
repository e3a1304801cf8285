package com.evrizo.drawing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quexin.pickmedialib.MediaUtils;
import com.evrizo.drawing.App;

/**
 * Makes, scales and saves pictures.
 */
public class BitmapProcessor {

    /**
     * The view drawn into a bitmap of its size.
     */
    public static Bitmap fromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a picture file in App's save folder and returns its path.
     */
    public static String save(Context context, Bitmap bitmap) {
        return save(context, bitmap, App.getContext().getSavePath());
    }

    /**
     * Writes the bitmap as a picture file in the folder and returns its path.
     */
    public static String save(Context context, Bitmap bitmap, String folder) {
        return MediaUtils.saveBitmap(context, bitmap, folder);
    }

    /**
     * The bitmap scaled to the screen's width.
     */
    public static Bitmap process(Context context, Bitmap bitmap) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
