/*
 * Robolectric tests of the image editor: merging a paint stroke into the picture, walking it with
 * undo and redo, replacing the picture from the add-image screen, and saving on complete. setUp
 * opens a fresh editor and waits for its image view to hold a drawable and be laid out, so the
 * view sizes used for stroke positions are real. Points drawn in view coordinates are mapped back
 * into picture pixels through the inverse of the image view's matrix before pixels are checked.
 */
package com.evrizo.drawing;

import static com.evrizo.drawing.TestSupport.newestPicture;
import static com.evrizo.drawing.TestSupport.stroke;
import static com.evrizo.drawing.TestSupport.tapItem;
import static com.evrizo.drawing.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.evrizo.drawing.activity.AddImageActivity;
import com.evrizo.drawing.activity.EditImageActivity;
import com.hnunon.mgkakg.aaan.R;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private EditImageActivity editor;
    private ImageViewTouch image;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAds();
        TestSupport.grantAllFilesAccess();
        editor = Robolectric.setupActivity(EditImageActivity.class);
        image = editor.findViewById(R.id.image_edit);
        waitUntil(() -> image.getDrawable() != null && image.getWidth() > 0);
    }

    /**
     * The picture now shown; a merge or a replace is detected by this object changing.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /**
     * Draws a stroke on the paint layer and merges it; returns the picture pixel under it.
     */
    private int[] drawAndMerge() throws InterruptedException {
        Bitmap before = shown();
        float x = image.getWidth() * 0.5f, y = image.getHeight() * 0.4f;
        // A 60 pixel horizontal stroke centred at half the width and 40% of the height of the
        // image view, drawn on the paint panel.
        stroke(editor.findViewById(R.id.paint_panel), x - 30, y, x + 30, y);
        Matrix toPicture = new Matrix();
        // The view matrix maps the picture to the screen, so its inverse maps the touch point into
        // picture pixels; with a scale of 2 and no offset, (300, 240) becomes (150, 120).
        image.getImageViewMatrix().invert(toPicture);
        float[] point = {x, y};
        toPicture.mapPoints(point);
        editor.findViewById(R.id.qib_graffiti_merge).performClick();
        // Compares identity: the merge is done once a new bitmap object is shown.
        waitUntil(() -> shown() != before);
        return new int[]{(int) point[0], (int) point[1]};
    }

    @Test
    public void mergePutsTheStrokeOnThePictureAndUndoRedoWalkTheHistory() throws Exception {
        int[] at = drawAndMerge();
        assertEquals(Color.BLACK, shown().getPixel(at[0], at[1]));
        // Undo can only step back if the picture from before the merge was recorded too, since
        // RedoUndoController.undo does nothing while its index is 0.
        editor.findViewById(R.id.undo_btn).performClick();
        assertEquals(Color.WHITE, shown().getPixel(at[0], at[1]));
        editor.findViewById(R.id.redo_btn).performClick();
        assertEquals(Color.BLACK, shown().getPixel(at[0], at[1]));
    }

    @Test
    public void addImageReplacesThePicture() throws Exception {
        editor.findViewById(R.id.qib_add_image).performClick();
        // The add button starts AddImageActivity for a result.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        AddImageActivity add = Robolectric.buildActivity(AddImageActivity.class, request).setup().get();
        tapItem(add.findViewById(R.id.list), 2);
        assertTrue(add.isFinishing());
        // The add screen's result is handed to the editor explicitly, because the shadowed add
        // activity only records it.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        Bitmap third = BitmapFactory.decodeResource(editor.getResources(), R.drawable.model_3);
        // Tapping index 2 is expected to load model_3; the wait ends when the pixels match.
        waitUntil(() -> shown().sameAs(third));
        assertTrue(shown().sameAs(third));
    }

    @Test
    public void completeMergesAndSaves() throws Exception {
        // A large blank white picture, so a black pixel under the stroke can only come from the
        // merge.
        Bitmap large = Bitmap.createBitmap(2400, 2400, Bitmap.Config.ARGB_8888);
        large.eraseColor(Color.WHITE);
        editor.updateBitmap(large, true);
        float x = image.getWidth() * 0.5f, y = image.getHeight() * 0.4f;
        stroke(editor.findViewById(R.id.paint_panel), x - 30, y, x + 30, y);
        editor.findViewById(R.id.top_bar_left_image).performClick();
        // The merge of a large picture starts and the clock runs on at once, so the save cannot
        // count on the merge taking under 100 ms.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitUntil(editor::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        Bitmap saved = newestPicture(App.getContext().getSavePath());
        Matrix toPicture = new Matrix();
        image.getImageViewMatrix().invert(toPicture);
        float[] point = {x, y};
        toPicture.mapPoints(point);
        // The saved file is read at picture coordinates, so it must keep the picture's resolution
        // rather than the view's.
        assertEquals(Color.BLACK, saved.getPixel((int) point[0], (int) point[1]));
    }
}
