package com.evrizo.drawing.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes saved pictures show in the gallery.
 */
public class GallerySaver {

    /**
     * Registers the file at path with the media store.
     */
    public static void addToGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
