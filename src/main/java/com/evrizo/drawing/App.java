package com.evrizo.drawing;

import android.app.Application;
import android.os.Environment;

import com.hnunon.mgkakg.aaan.R;

import java.io.File;

import l.f.i.r;

/**
 * The application. Holds the context for code that has none, names the folders where saved and
 * downloaded pictures go, and hands the server setting to the HTTP client.
 */
public class App extends Application {

    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        r.setBaseUrl(getString(R.string.server_url));
    }

    /**
     * Folder of the pictures the user saves; made on first use.
     */
    public String getSavePath() {
        return folder("save");
    }

    /**
     * Folder of the downloaded pictures; made on first use.
     */
    public String getDownloadPath() {
        return folder("download");
    }

    /**
     * A folder of the app under the shared Pictures folder, which the gallery lists.
     */
    private String folder(String name) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dir = new File(pictures, getString(R.string.app_name) + "/" + name);
        dir.mkdirs();
        return dir.getPath();
    }
}
