/*
 * Exercises the pixel-art screen through real touch events: picking palette entries, painting the
 * first and last grid cells, then saving and checking the written picture and its media-scanner
 * registration. A second test withholds all-files access and checks that saving opens the system
 * page for that permission instead, with the screen left open. Taps go through TestSupport.stroke
 * on the root view at window coordinates, so the app's own touch routing decides which cell was
 * hit, not performClick.
 */
package com.evrizo.drawing;

import static com.evrizo.drawing.TestSupport.newestPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.activity.PixelArtActivity;
import com.evrizo.drawing.entity.ColorModel;
import com.hnunon.mgkakg.aaan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PixelArtTest {

    /**
     * A finger tap on the view's place on the screen.
     */
    private static void tap(View view) {
        // getLocationInWindow gives the top-left in window pixels, and adding half the size aims
        // at the centre: a 40x40 cell at (80, 200) is tapped at (100, 220).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // A stroke whose start and end coincide acts as a tap, and dispatching it to the root
        // routes it by position.
        TestSupport.stroke(view.getRootView(), x, y, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paintFirstAndLastCellsAndSaveThePicture() throws Exception {
        // Granted first so the save button writes the file rather than asking for access as in the
        // second test.
        TestSupport.grantAllFilesAccess();
        PixelArtActivity activity = Robolectric.setupActivity(PixelArtActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.list);
        RecyclerView colors = activity.findViewById(R.id.recycler_graffiti_color);
        // Adapter position of the last cell, since the grid holds COLUMNS * ROWS cells numbered
        // from 0.
        int last = ColorModel.COLUMNS * ColorModel.ROWS - 1;
        // Palette entry 2 must give red to the next painted cell, and entry 5 later gives green.
        tap(colors.findViewHolderForAdapterPosition(2).itemView);
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        tap(colors.findViewHolderForAdapterPosition(5).itemView);
        tap(grid.findViewHolderForAdapterPosition(last).itemView);
        // The cell views are kept because their positions also locate the samples taken from the
        // saved bitmap.
        View[] cells = {grid.findViewHolderForAdapterPosition(0).itemView, grid.findViewHolderForAdapterPosition(last).itemView};
        assertEquals(Color.RED, ((ColorDrawable) cells[0].getBackground()).getColor());
        assertEquals(Color.GREEN, ((ColorDrawable) cells[1].getBackground()).getColor());
        // Cell 1 was never tapped, so it keeps white, which shows that a tap paints only the hit
        // cell.
        assertEquals(Color.WHITE, ((ColorDrawable) grid.findViewHolderForAdapterPosition(1).itemView.getBackground()).getColor());

        activity.findViewById(R.id.top_bar_left_text).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        Bitmap saved = newestPicture(App.getContext().getSavePath());
        // Samples 5 pixels inside each cell's top-left corner at its position in the grid, so the
        // saved picture must be the grid drawn at its on-screen size.
        assertEquals(Color.RED, saved.getPixel(cells[0].getLeft() + 5, cells[0].getTop() + 5));
        assertEquals(Color.GREEN, saved.getPixel(cells[1].getLeft() + 5, cells[1].getTop() + 5));
        // Exactly one path goes to the media scanner, and it must lie under the public Pictures
        // folder.
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
        String pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().iterator().next().startsWith(pictures + "/"));
    }

    @Test
    public void saveWithoutStorageAccessAsksForIt() {
        ShadowEnvironment.addExternalDir("storage");
        PixelArtActivity activity = Robolectric.setupActivity(PixelArtActivity.class);
        // Sets the all-files-access app op to ignored for this app, so the access check fails even
        // though an external dir exists.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        activity.findViewById(R.id.top_bar_left_text).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.getAction());
        assertEquals(1025, asked.requestCode);
        // The screen must stay open, keeping the unsaved drawing.
        assertFalse(activity.isFinishing());
    }
}
