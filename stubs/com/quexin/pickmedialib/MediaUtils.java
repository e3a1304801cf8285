package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the media-picking library (not served): saving a picture.
 */
public class MediaUtils {

    /**
     * Writes the bitmap as a PNG file into the folder and returns its path, or null when it
     * cannot be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String folder) {
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
