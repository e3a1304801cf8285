package com.evrizo.drawing;

import static com.evrizo.drawing.TestSupport.newestPicture;
import static com.evrizo.drawing.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.activity.PixelArtActivity;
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

    @Test
    public void paintCellsAndSaveThePicture() throws Exception {
        TestSupport.grantAllFilesAccess();
        PixelArtActivity activity = Robolectric.setupActivity(PixelArtActivity.class);
        RecyclerView grid = activity.findViewById(R.id.list);
        tapItem(activity.findViewById(R.id.recycler_graffiti_color), 2);
        tapItem(grid, 4);
        tapItem(grid, 29);
        View[] cells = {grid.findViewHolderForAdapterPosition(4).itemView, grid.findViewHolderForAdapterPosition(29).itemView};
        for (View cell : cells) {
            assertEquals(Color.RED, ((ColorDrawable) cell.getBackground()).getColor());
        }
        assertEquals(Color.WHITE, ((ColorDrawable) grid.findViewHolderForAdapterPosition(5).itemView.getBackground()).getColor());

        activity.findViewById(R.id.top_bar_left_text).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        Bitmap saved = newestPicture(App.getContext().getSavePath());
        for (View cell : cells) {
            assertEquals(Color.RED, saved.getPixel((cell.getLeft() + cell.getRight()) / 2, (cell.getTop() + cell.getBottom()) / 2));
        }
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
    }

    @Test
    public void saveWithoutStorageAccessAsksForIt() {
        ShadowEnvironment.addExternalDir("storage");
        PixelArtActivity activity = Robolectric.setupActivity(PixelArtActivity.class);
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        activity.findViewById(R.id.top_bar_left_text).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.getAction());
        assertEquals(1025, asked.requestCode);
        assertFalse(activity.isFinishing());
    }
}
