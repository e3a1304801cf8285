/*
 * Robolectric tests that drive the drawing screens through their views: the template list on the
 * draw tab, the template doodle screen and the free doodle screen. Each test builds a real
 * activity and feeds it touches through TestSupport. It then checks tips read from the latest
 * dialog, pictures read back from the save path, and view state. setUp resets ad state and grants
 * file access before every test. Work that finishes later, such as building the canvas or saving,
 * is awaited with waitUntil instead of being assumed done after a click.
 */
package com.evrizo.drawing;

import static com.evrizo.drawing.TestSupport.allText;
import static com.evrizo.drawing.TestSupport.clickText;
import static com.evrizo.drawing.TestSupport.newestPicture;
import static com.evrizo.drawing.TestSupport.nextStarted;
import static com.evrizo.drawing.TestSupport.stroke;
import static com.evrizo.drawing.TestSupport.tapItem;
import static com.evrizo.drawing.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.activity.DoodleActivity;
import com.evrizo.drawing.activity.DoodleActivityTwo;
import com.evrizo.drawing.adapter.DrawAdapter;
import com.evrizo.drawing.entity.Tab2Model;
import com.evrizo.drawing.fragment.Tab2Frament;
import com.hnunon.mgkakg.aaan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DrawingTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAds();
        TestSupport.grantAllFilesAccess();
    }

    /**
     * Opens DoodleActivity and passes the template position as the "position" extra when one is
     * given. It waits for the canvas only in that case, so with null it returns at once and
     * callers must not expect a doodle view yet.
     */
    private DoodleActivity openDoodle(Integer position) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoodleActivity.class);
        if (position != null) intent.putExtra("position", position);
        DoodleActivity activity = Robolectric.buildActivity(DoodleActivity.class, intent).setup().get();
        if (position != null) waitForCanvas(activity, null);
        return activity;
    }

    /**
     * Waits until the canvas holds a laid-out doodle view other than the one given.
     */
    private static View waitForCanvas(Activity activity, View before) throws InterruptedException {
        FrameLayout canvas = activity.findViewById(R.id.fl_doodle);
        // A child width above zero shows the view has been laid out, so stroke coordinates taken
        // from its size are real; with before null the identity check always passes.
        waitUntil(() -> canvas.getChildCount() > 0 && canvas.getChildAt(0) != before && canvas.getChildAt(0).getWidth() > 0);
        return canvas.getChildAt(0);
    }

    private static void strokeAcross(View doodle) {
        // Drags along the middle row from 10% to 90% of the width; for a 400 by 400 view that is
        // (40, 200) to (360, 200), which crosses the view's centre.
        stroke(doodle, doodle.getWidth() * 0.1f, doodle.getHeight() / 2f, doodle.getWidth() * 0.9f, doodle.getHeight() / 2f);
    }

    private static String tip() {
        // Reads all text in the most recently shown dialog; it expects one to exist, so call it
        // only after an action that shows a tip.
        return allText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void tabOpensTemplatesRefreshesAndOpensTheFreeDoodle() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View tab = TestSupport.openTab(main, R.id.tab_draw, Tab2Frament.class);
        RecyclerView list = tab.findViewById(R.id.list);
        DrawAdapter adapter = (DrawAdapter) list.getAdapter();
        // The draw tab lists four templates at a time.
        assertEquals(4, adapter.getItemCount());
        Tab2Model second = adapter.getItem(1);
        tapItem(list, 1);
        // The started intent must carry the tapped model's pos; the -1 default makes a missing
        // extra fail.
        assertEquals(second.pos, nextStarted(main).getIntExtra("position", -1));

        tab.findViewById(R.id.qib_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Set<Integer> shown = new HashSet<>();
        for (Tab2Model model : adapter.getData()) shown.add(model.pos);
        // Four distinct pos values after the refresh mean the refreshed list holds no duplicate
        // template.
        assertEquals(4, shown.size());

        tab.findViewById(R.id.menu1).performClick();
        Intent free = nextStarted(main);
        // menu1 opens the free doodle screen, not the template one.
        assertEquals(DoodleActivityTwo.class.getName(), free.getComponent().getClassName());
        DoodleActivityTwo doodleTwo = Robolectric.buildActivity(DoodleActivityTwo.class, free).setup().get();
        View canvas = waitForCanvas(doodleTwo, null);
        strokeAcross(canvas);
        // Tapping the top bar's left text saves and must end with RESULT_OK.
        doodleTwo.findViewById(R.id.top_bar_left_text).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(doodleTwo).getResultCode());
        Bitmap saved = newestPicture(App.getContext().getSavePath());
        // The stroke ran through the middle row, so the saved picture's centre must carry the pen
        // colour, expected to be red when no colour was chosen.
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void paintWithAColourAndSaveTheTemplate() throws Exception {
        DoodleActivity activity = openDoodle(1);
        // Taps before a tool is picked hide and show the tools, and draw nothing.
        View doodle = ((FrameLayout) activity.findViewById(R.id.fl_doodle)).getChildAt(0);
        // Start and end are the same point, so this acts as a tap; qib_back going GONE and then
        // VISIBLE shows the tools toggled.
        stroke(doodle, 50, 50, 50, 50);
        assertEquals(View.GONE, activity.findViewById(R.id.qib_back).getVisibility());
        stroke(doodle, 50, 50, 50, 50);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qib_back).getVisibility());
        activity.findViewById(R.id.qib_sure).performClick();
        // Confirming before any drawing shows the not-started tip.
        assertTrue(tip().contains("您还未开始绘制！"));

        activity.findViewById(R.id.qib_tab1).performClick();
        activity.findViewById(R.id.qiv_color).performClick();
        // Idling lets the colour picker fragment be added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pickerColor");
        ViewGroup swatches = picker.getView().findViewById(R.id.recycler_color);
        // Swatch 1 starting at or right of swatch 0's right edge shows the swatches sit side by
        // side without overlap.
        assertTrue(swatches.getChildAt(1).getLeft() >= swatches.getChildAt(0).getRight());
        tapItem(picker.getView().findViewById(R.id.recycler_color), 2);
        // Any one of these states counts as the picker having been closed by the pick.
        assertTrue(picker.isRemoving() || picker.getDialog() == null || !picker.getDialog().isShowing());
        ((SeekBar) activity.findViewById(R.id.sb_paint)).setProgress(5);
        // The size label is not the raw progress: progress 5 shows as 15.
        assertEquals("15", ((TextView) activity.findViewById(R.id.tv_paint_size)).getText().toString());
        strokeAcross(doodle);

        activity.findViewById(R.id.qib_sure).performClick();
        // The saving tip appears first; the activity then finishes on its own once the picture is
        // written.
        assertTrue(tip().contains("正在保存..."));
        waitUntil(activity::isFinishing);
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        // The test expects the picked swatch's colour, red, at (200, 200) on the stroked row.
        assertEquals(Color.RED, newestPicture(App.getContext().getSavePath()).getPixel(200, 200));
    }

    @Test
    public void withoutATemplateNothingCanBeDrawnOrSaved() throws Exception {
        DoodleActivity activity = openDoodle(null);
        activity.findViewById(R.id.qib_tab1).performClick();
        assertTrue(tip().contains("请先选择模板！"));
        // Clearing the dialog record makes the next tip() read the dialog from the confirm tap,
        // not the one from the tool tap.
        ShadowDialog.reset();
        activity.findViewById(R.id.qib_sure).performClick();
        assertTrue(tip().contains("请先选择模板！"));
    }

    @Test
    public void switchingTemplatesAsksFirstAndStartsClean() throws Exception {
        DoodleActivity activity = openDoodle(0);
        activity.findViewById(R.id.qib_tab1).performClick();
        View first = ((FrameLayout) activity.findViewById(R.id.fl_doodle)).getChildAt(0);
        strokeAcross(first);
        // qib_tab2 opens the template chooser; idling lets its dialog show.
        activity.findViewById(ViewIds.qib_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking another template while a stroke exists asks for confirmation first.
        tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_model), 3);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(allText(confirm).contains("当前有正在编辑的模板，是否确定切换？"));
        clickText(confirm, "确定");
        // Waits for a doodle view other than first, proving the template was rebuilt rather than
        // reused.
        assertNotSame(first, waitForCanvas(activity, first));
        activity.findViewById(R.id.qib_sure).performClick();
        // The new template has no strokes, so confirming again reports that drawing has not
        // started.
        assertTrue(tip().contains("您还未开始绘制！"));
    }

    @Test
    public void eraserBringsBackTheTemplate() throws Exception {
        DoodleActivity activity = openDoodle(1);
        View doodle = ((FrameLayout) activity.findViewById(R.id.fl_doodle)).getChildAt(0);
        // qib_tab1 picks the brush and qib_tab3 the eraser, so the second pass erases the first
        // along the same row.
        activity.findViewById(R.id.qib_tab1).performClick();
        strokeAcross(doodle);
        activity.findViewById(R.id.qib_tab3).performClick();
        strokeAcross(doodle);
        activity.findViewById(R.id.qib_sure).performClick();
        waitUntil(activity::isFinishing);
        Bitmap saved = newestPicture(App.getContext().getSavePath());
        // Position 1 is expected to show the model_2 drawable, so the saved row must match it
        // after erasing.
        Bitmap template = BitmapFactory.decodeResource(activity.getResources(), R.drawable.model_2);
        // Checks pixels 60 to 339 of row 200, along the erased stroke.
        for (int x = 60; x < 340; x++) {
            int expected = template.getPixel(x, 200);
            int actual = saved.getPixel(x, 200);
            // Sampling may round a channel by one.
            for (int shift = 0; shift < 32; shift += 8) {
                // Each shift of 0, 8, 16 and 24 isolates one 8-bit channel; for 0xFF336699 and
                // shift 8 that is 0x66. Each channel may differ by up to 2.
                assertEquals(expected >>> shift & 0xff, actual >>> shift & 0xff, 2);
            }
        }
    }
}
