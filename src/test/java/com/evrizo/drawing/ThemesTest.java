/*
 * Tests the themes tab. Genre buttons switch the picture list, and a picture tap opens a
 * full-screen preview of the served image. The random-picture screen either downloads the served
 * file or, with the server stopped, closes its dialog without any toast. Each test starts from
 * reset ad state with the local server running and the tab opened on a fresh MainActivity.
 * openRandom chains the click, the loading-dialog check and the download tap that both download
 * tests share.
 */
package com.evrizo.drawing;

import static com.evrizo.drawing.TestSupport.nextStarted;
import static com.evrizo.drawing.TestSupport.tapItem;
import static com.evrizo.drawing.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.activity.RandomImgActivity;
import com.evrizo.drawing.adapter.UrlImageAdapter;
import com.evrizo.drawing.fragment.Main1Fragment;
import com.evrizo.drawing.util.ImageRepository;
import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    private MainActivity main;
    private View themes;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAds();
        TestServer.ensureStarted();
        main = Robolectric.setupActivity(MainActivity.class);
        themes = TestSupport.openTab(main, R.id.tab_theme, Main1Fragment.class);
    }

    @Test
    public void genreButtonSwitchesThePictures() {
        RecyclerView buttons = themes.findViewById(R.id.btn_list);
        // Position 2 must select the genre keyed 游戏 in ImageRepository. The adapter's data must
        // equal that list exactly, and its first URL must point at the local server.
        tapItem(buttons, 2);
        UrlImageAdapter pictures = (UrlImageAdapter) ((RecyclerView) themes.findViewById(R.id.list)).getAdapter();
        assertEquals(ImageRepository.getImages("游戏"), pictures.getData());
        assertEquals("http://127.0.0.1:18080/img/game_1.png", pictures.getItem(0));
        // Selection shows on each button's cover view: the tapped one is selected and the first is
        // no longer selected.
        assertTrue(buttons.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cover).isSelected());
        assertFalse(buttons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cover).isSelected());
    }

    @Test
    public void pictureTapShowsItFullScreen() throws Exception {
        // Position 1 of the default list must show the image served as romance_2.png.
        tapItem(themes.findViewById(R.id.list), 1);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview's ImageView is the first child of the dialog's content view.
        ImageView picture = (ImageView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        // The image loads in the background, so the test polls until a drawable is set.
        waitUntil(() -> picture.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        byte[] png = Files.readAllBytes(new File("stubs/server-data/img/romance_2.png").toPath());
        Bitmap served = BitmapFactory.decodeByteArray(png, 0, png.length);
        // A matching pixel at (2, 2) ties the shown bitmap to the served file.
        assertEquals(served.getPixel(2, 2), shown.getPixel(2, 2));
    }

    /**
     * Taps the top view and waits for the random-picture screen to be started. It also checks the
     * loading dialog closed before that start. Storage access is granted only then, before the
     * screen is built, so its download can write.
     */
    private RandomImgActivity openRandom() throws Exception {
        themes.findViewById(R.id.view_top).performClick();
        Intent intent = nextStarted(main);
        // The loading dialog was shown, and closed before the picture opened.
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.grantAllFilesAccess();
        RandomImgActivity random = Robolectric.buildActivity(RandomImgActivity.class, intent).setup().get();
        // The left top-bar text starts the download, and the caller waits for its result.
        random.findViewById(R.id.top_bar_left_text).performClick();
        return random;
    }

    @Test
    public void randomPictureDownloads() throws Exception {
        openRandom();
        File folder = new File(App.getContext().getDownloadPath());
        waitUntil(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] files = folder.listFiles();
        // The download folder must hold only this one file.
        assertEquals(1, files.length);
        // The downloaded file's name is looked up among the served images, and its bytes must
        // match exactly.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server-data/img", files[0].getName()).toPath()),
                Files.readAllBytes(files[0].toPath()));
        // The saved file must also be registered with the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getPath()));
    }

    @Test
    public void failedDownloadClosesTheDialogQuietly() throws Exception {
        // With the server down, the download fails: the dialog must close and no toast may appear
        // at all.
        TestServer.stop();
        try {
            openRandom();
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // getLatestToast is null only if no toast was shown during this test.
            assertNull(ShadowToast.getLatestToast());
        } finally {
            TestServer.ensureStarted();
        }
    }
}
