/*
 * Robolectric tests of the picture detail screen: previewing the current page and downloading it
 * from a local test server. Pictures are served from stubs/server-data under SERVER, so downloads
 * can be compared byte for byte with the files on disk. Each download is judged by which of three
 * final tips the latest dialog shows.
 */
package com.evrizo.drawing;

import static com.evrizo.drawing.TestSupport.allText;
import static com.evrizo.drawing.TestSupport.nextStarted;
import static com.evrizo.drawing.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.evrizo.drawing.activity.ImageDetailsActivity;
import com.hnunon.mgkakg.aaan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailsTest {

    private static final String SERVER = "http://127.0.0.1:18080/img/";

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAds();
        TestSupport.grantAllFilesAccess();
        TestServer.ensureStarted();
    }

    /**
     * Starts the detail screen through its companion start method from a plain host activity, then
     * builds it from the intent that method launched; position picks the current page among names.
     */
    private ImageDetailsActivity open(int position, String... names) throws InterruptedException {
        Activity host = Robolectric.setupActivity(Activity.class);
        ArrayList<String> urls = new ArrayList<>();
        for (String name : names) urls.add(SERVER + name);
        ImageDetailsActivity.Companion.start(host, position, urls);
        return Robolectric.buildActivity(ImageDetailsActivity.class, nextStarted(host)).setup().get();
    }

    private static String tip() {
        // Returns an empty string while no dialog exists, so waitUntil can poll before the tip
        // appears.
        return ShadowDialog.getLatestDialog() == null ? "" : allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).trim();
    }

    /**
     * Taps download and waits for the tip that ends it.
     */
    private static String download(Activity activity) throws InterruptedException {
        // Clears earlier dialogs so a tip from a previous download cannot end the wait.
        ShadowDialog.reset();
        activity.findViewById(R.id.downloadButton).performClick();
        waitUntil(() -> Arrays.asList("下载成功~", "已下载！", "下载失败！").contains(tip()));
        return tip();
    }

    @Test
    public void currentPageIsPreviewedAndDownloadsOnce() throws Exception {
        ImageDetailsActivity activity = open(1, "game_1.png", "game_2.png");
        ImageView preview = activity.findViewById(R.id.previewImage);
        waitUntil(() -> preview.getDrawable() != null);
        // The preview is scaled to the screen width in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels,
                ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());

        // Position 1 makes game_2.png the page that is downloaded.
        assertEquals("下载成功~", download(activity));
        // The file keeps the url from its first "/" on.
        String path = App.getContext().getDownloadPath() + "//127.0.0.1:18080/img/game_2.png";
        File file = new File(path);
        // The bytes must equal the served file, and the saved path must be handed to the media
        // scanner.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server-data/img/game_2.png").toPath()), Files.readAllBytes(file.toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        // A second tap on the same page reports it as already downloaded.
        assertEquals("已下载！", download(activity));
    }

    @Test
    public void missingPictureFailsAndEmptyListCloses() throws Exception {
        // The server has no none.png, so the download ends with the failure tip.
        assertEquals("下载失败！", download(open(0, "none.png")));
        // Opening with no urls finishes the screen at once.
        assertTrue(open(0).isFinishing());
    }
}
