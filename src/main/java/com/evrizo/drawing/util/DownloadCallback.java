package com.evrizo.drawing.util;

/**
 * The end of a FileDownloader download, on the UI thread.
 */
public interface DownloadCallback {
    void onSuccess(String path);

    void onFailure();
}
