/*
 * Shows a bundled picture in a zoomable ImageViewTouch and lets the user paint or erase on a
 * PaintView overlay, choosing the colour and the stroke width. Merging runs on a background
 * thread: it maps the paint layer into image pixels through the inverse of the view matrix, then
 * posts the result to the UI thread, where it becomes mBitmap and is pushed onto the
 * RedoUndoController. The complete button sets sourceType to 0 and shows an interstitial ad, and
 * the merge, permission request, save and finish run from onAdDismissed. Views are looked up
 * through getCachedView, which fills viewCache on first use.
 */
package com.evrizo.drawing.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hnunon.mgkakg.aaan.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.MediaUtils
import com.xinlan.imageeditlibrary.editimage.view.PaintView
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase
import com.evrizo.drawing.App
import com.evrizo.drawing.ViewIds
import com.evrizo.drawing.ad.AdActivity
import com.evrizo.drawing.adapter.ColorPickerAdapter
import com.evrizo.drawing.util.PermissionHelper
import com.evrizo.drawing.util.ColorPalette
import com.evrizo.drawing.view.RedoUndoController
import lib.image.edit.util.math.Matrix3x3
import java.util.HashMap
import kotlin.concurrent.thread

/**
 * Edit image
 */
@SuppressLint("InflateParams")
class EditImageActivity : AdActivity() {

    /**
     * Assigned only in setEditBitmap, which first runs when Glide delivers the default image, so
     * merge and save need that load to have finished.
     */
    private lateinit var mBitmap: Bitmap
    private lateinit var mRedoUndoController: RedoUndoController
    /**
     * Written on the merge thread and then read inside the runnable that thread posts to the UI
     * thread.
     */
    private var tempBitmap: Bitmap? = null // Result of merging the graffiti
    /**
     * Maps a view id to its view, filled lazily by getCachedView.
     */
    private val viewCache = HashMap<Int, View>()
    /**
     * Starts at -1, so an ad dismissed before either button is pressed neither merges nor saves.
     */
    private var sourceType = -1 // 1: add image button, 0: complete button

    // Receives the image picked in AddImageActivity
    private val addImageLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        val data = result.data
        // No result data, for example when the picker closes without setting one, leaves the
        // current image in place.
        if (data != null) {
            // A missing extra falls back to the first palette model's icon, and -1 is read as no
            // selection.
            val imageResId = data.getIntExtra("imagePath", ColorPalette.getModels()[0].icon)
            if (imageResId != -1) {
                // Load the image to replace the background
                loadImageFromResource(imageResId)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_giffi
    }

    override fun initData() {
        (getCachedView(ViewIds.top_bar) as QMUITopBarLayout).addLeftBackImageButton().setOnClickListener { finish() }
        (getCachedView(ViewIds.top_bar) as QMUITopBarLayout).addRightImageButton(
            R.mipmap.ic_complete,
            R.id.top_bar_left_image
        ).setOnClickListener {
            // A nonzero sourceType makes onAdDismissed skip merging and saving.
            sourceType = 0
            showInterstitialAd()
        }

        (getCachedView(ViewIds.top_bar) as QMUITopBarLayout).setTitle("画板")
        (getCachedView(ViewIds.top_bar) as QMUITopBarLayout).setSubTitle("切换页画板可能会被清空")

        // Created before the default image is requested, because the Glide callback pushes the
        // loaded bitmap onto this controller.
        mRedoUndoController = RedoUndoController(this, getCachedView(ViewIds.redo_undo_panel) as LinearLayout)
        // Load the default picture
        loadImageFromResource(ColorPalette.getModels()[0].icon)

        (getCachedView(ViewIds.image_edit) as ImageViewTouch).setScaleEnabled(true)
        mRedoUndoController.setRecordEnabled(true)
        initGraffitiPanel()
        (getCachedView(ViewIds.qib_add_image) as QMUIAlphaImageButton).setOnClickListener {
            // Setting 1 here means an ad dismissed after returning from the picker does not
            // trigger a save.
            sourceType = 1
            val i = Intent(activity, AddImageActivity::class.java)
            addImageLauncher.launch(i)
        }
    }

    /**
     * The work is posted through the top bar, so it runs on the UI thread after the current
     * message has been handled.
     */
    override fun onAdDismissed() {
        super.onAdDismissed()
        (getCachedView(ViewIds.top_bar) as QMUITopBarLayout).post {
            if (sourceType == 0) { // Merge and save after the complete button
                // Saving runs in the onMerged callback, after updateBitmap has made the merged
                // bitmap mBitmap, so the saved file includes the strokes.
                mergeGraffiti {
                    PermissionHelper.request(activity,object : PermissionHelper.PermissionCallback {
                        override fun onGranted() {
                            // Writes mBitmap to the app's savePath, requested here with
                            // MANAGE_EXTERNAL_STORAGE.
                            MediaUtils.saveBitmap(
                                context,
                                mBitmap,
                                App.getContext().savePath
                            )
                            dismissLoadingDialog()
                            finish()
                            Toast.makeText(this@EditImageActivity, "保存成功！", Toast.LENGTH_SHORT)
                                .show()
                        }
                    },"android.permission.MANAGE_EXTERNAL_STORAGE")
                }
            }
        }
    }


    /**
     * The first call for an id runs findViewById and stores the view, and later calls return the
     * stored view.
     */
    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }
    }

    /**
* Initialize doodle related panels
*/
    private fun initGraffitiPanel() {
        (getCachedView(ViewIds.paint_panel) as PaintView).setColor(ColorPalette.getColors()[0])
        (getCachedView(ViewIds.seekbar_graffiti) as SeekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Dragging changes nothing; the width is applied only when the thumb is released.
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // When c() is true the width goes to the eraser, otherwise to the paint. Either
                // way the width is progress plus 10, so progress 0 gives 10f and progress 20 gives
                // 30f.
                if ((getCachedView(ViewIds.paint_panel) as PaintView).c()) {
                    (getCachedView(ViewIds.paint_panel) as PaintView).setEraserWidth(
                        (getCachedView(ViewIds.seekbar_graffiti) as SeekBar).progress + 10f
                    )
                } else {
                    (getCachedView(ViewIds.paint_panel) as PaintView).setPaintWidth(
                        (getCachedView(ViewIds.seekbar_graffiti) as SeekBar).progress + 10f
                    )
                }
            }

        })
        val adapter = ColorPickerAdapter()
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The colour is applied only when selectPosition returns true.
                if (adapter.selectPosition(position)) {
                    (getCachedView(ViewIds.paint_panel) as PaintView).setColor(adapter.getItem(position))
                }
            }
        })


        (getCachedView(ViewIds.recycler_graffiti_color) as RecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (getCachedView(ViewIds.recycler_graffiti_color) as RecyclerView).adapter = adapter
        ((getCachedView(ViewIds.recycler_graffiti_color) as RecyclerView).itemAnimator as SimpleItemAnimator)
            .setSupportsChangeAnimations(false) //fix item flash
        (getCachedView(ViewIds.qib_graffiti_p) as QMUIAlphaImageButton).isSelected = true
        (getCachedView(ViewIds.qib_graffiti_p) as QMUIAlphaImageButton).setOnClickListener {
            // A tap on the already selected paint button does nothing. Otherwise the icons swap,
            // the eraser is turned off and the seek bar shows paintWidth minus 10, the inverse of
            // the +10 above, so a width of 25 shows progress 15.
            if (!(getCachedView(ViewIds.qib_graffiti_p) as QMUIAlphaImageButton).isSelected) {
                (getCachedView(ViewIds.qib_graffiti_p) as QMUIAlphaImageButton).isSelected =
                    true
                (getCachedView(ViewIds.qib_graffiti_p) as QMUIAlphaImageButton).setImageResource(R.mipmap.ic_graffiti_p_s)
                (getCachedView(ViewIds.qib_graffiti_e) as QMUIAlphaImageButton).isSelected =
                    false
                (getCachedView(ViewIds.qib_graffiti_e) as QMUIAlphaImageButton).setImageResource(R.mipmap.ic_graffiti_e)
                (getCachedView(ViewIds.paint_panel) as PaintView).setEraser(false)
                (getCachedView(ViewIds.seekbar_graffiti) as SeekBar).progress =
                    (getCachedView(ViewIds.paint_panel) as PaintView).paintWidth.toInt() - 10
            }
        }
        (getCachedView(ViewIds.qib_graffiti_e) as QMUIAlphaImageButton).setOnClickListener {
            // Mirrors the paint button: icons swap, the eraser is turned on and the seek bar shows
            // eraserWidth minus 10.
            if (!(getCachedView(ViewIds.qib_graffiti_e) as QMUIAlphaImageButton).isSelected) {
                (getCachedView(ViewIds.qib_graffiti_p) as QMUIAlphaImageButton).isSelected =
                    false
                (getCachedView(ViewIds.qib_graffiti_p) as QMUIAlphaImageButton).setImageResource(R.mipmap.ic_graffiti_p)
                (getCachedView(ViewIds.qib_graffiti_e) as QMUIAlphaImageButton).isSelected =
                    true
                (getCachedView(ViewIds.qib_graffiti_e) as QMUIAlphaImageButton).setImageResource(R.mipmap.ic_graffiti_e_s)
                (getCachedView(ViewIds.paint_panel) as PaintView).setEraser(true)
                (getCachedView(ViewIds.seekbar_graffiti) as SeekBar).progress =
                    (getCachedView(ViewIds.paint_panel) as PaintView).eraserWidth
                        .toInt() - 10
            }
        }

        (getCachedView(ViewIds.qib_graffiti_merge) as QMUIAlphaImageButton).setOnClickListener {
            // Merges with no follow-up action, so nothing is saved.
            mergeGraffiti()
        }
    }

    private fun mergeGraffiti(onMerged: () -> Unit = {}) {
        // The loading dialog stays up until the merge result is posted back to the UI thread,
        // where onMerged runs once the merged bitmap is shown.
        showLoadingDialog("")
        // editWithMatrix, including its reads of the view matrix and mBitmap, runs on this new
        // thread.
        thread {
            editWithMatrix { canvas, matrix, resultBit ->
                val op = FloatArray(9)
                // Android's Matrix stores its 3x3 values row by row, so index 2 and 5 are the x
                // and y translation and index 0 and 4 are the x and y scale. Any rotation or skew
                // is ignored, and the translation is truncated to whole pixels.
                matrix.getValues(op)
                val tx = op[2].toInt() //Moving along x axis
                val ty = op[5].toInt() //Moving along y axis
                val cx = op[0] //Magnification along x axis
                val cy = op[4] //Magnification along y axis
                canvas.save()
                // Translating and then scaling maps paint-layer point p to scale*p + offset. For
                // example, with scale 2 and offset (-200,-400), a stroke at view point (100,200)
                // lands on image pixel (0,0).
                canvas.translate(tx.toFloat(), ty.toFloat())
                canvas.scale(cx, cy)
                // With no paint bitmap, the result is just the copy of mBitmap.
                if ((getCachedView(ViewIds.paint_panel) as PaintView).paintBit != null) {
                    canvas.drawBitmap(
                        (getCachedView(ViewIds.paint_panel) as PaintView).paintBit,
                        0f,
                        0f,
                        null
                    )
                }
                // Restores the untransformed canvas state saved before the translate.
                canvas.restore()
                tempBitmap = resultBit
                runOnUiThread {
                    // Dismisses the dialog that showLoadingDialog opened before the thread
                    // started.
                    dismissLoadingDialog()
                    (getCachedView(ViewIds.image_edit) as ImageViewTouch).setScaleEnabled(true)
                    mRedoUndoController.setRecordEnabled(true)
                    // isRecord true pushes the merged bitmap onto the history, and because it is a
                    // new bitmap it replaces mBitmap and calls d() on the paint panel.
                    updateBitmap(tempBitmap, true)
                    (getCachedView(ViewIds.image_edit) as ImageViewTouch).setScaleEnabled(true)
                    // Runs only after the merged bitmap has been displayed.
                    onMerged()
                }
            }
        }
    }

    /**
* Edit with matrix
*
* @param editor
*/
    private fun editWithMatrix(editor: (Canvas, Matrix, Bitmap) -> Unit) {
        // The matrix the view applies to draw the image on screen, including the user's zoom and
        // pan.
        val viewMatrix = (getCachedView(ViewIds.image_edit) as ImageViewTouch).imageViewMatrix
        // Canvas can draw only into a mutable bitmap, so the working copy is made mutable in
        // ARGB_8888.
        val resultBit: Bitmap = Bitmap
            .createBitmap(mBitmap)
            .copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(resultBit)
        val value = FloatArray(9)
        viewMatrix.getValues(value)
        // Builds a Matrix3x3 from the nine view values and takes its inverseMatrix, which is
        // handed to the editor as an Android Matrix.
        val inverseMatrix = Matrix3x3(value).inverseMatrix()
        val matrix = Matrix()
        matrix.setValues(inverseMatrix.getValues())
        // The editor draws into resultBit through canvas; mBitmap itself is not drawn on.
        editor.invoke(canvas, matrix, resultBit)
    }

    /**
* According to the model id，Load the model picture
*
* @param resId Model picture ID
*/
    private fun loadImageFromResource(resId: Int) {
        // Glide decodes the resource id as a bitmap and calls onResourceReady on the main thread.
        Glide.with(this).asBitmap().load(resId).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                setEditBitmap(resource)
                // Each loaded image starts a new history entry, whether it is the default image or
                // a picked one.
                mRedoUndoController.push(mBitmap)
            }

            // Nothing is released here; mBitmap keeps what setEditBitmap stored.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    private fun setEditBitmap(bitmap: Bitmap) {
        this.mBitmap = Bitmap.createBitmap(bitmap)
        (getCachedView(ViewIds.image_edit) as ImageViewTouch).setImageBitmap(this.mBitmap)
        (getCachedView(ViewIds.image_edit) as ImageViewTouch).setDisplayType(ImageViewTouchBase.d_2.FIT_TO_SCREEN)
    }

    /**
* Update picture
*/
    fun updateBitmap(bit: Bitmap?, isRecord: Boolean) {
        // A null bitmap, such as an unset tempBitmap, is ignored.
        if (bit == null) return
        // Passing the bitmap that is already current records nothing and leaves the paint panel as
        // it is.
        if (mBitmap != bit) {
            if (isRecord) {
                mRedoUndoController.push(bit)
            }
            setEditBitmap(bit)
            (getCachedView(ViewIds.paint_panel) as PaintView).d()
            (getCachedView(ViewIds.paint_panel) as PaintView).invalidate()
        }
    }

    override fun onDestroy() {
        // Releases the history controller before the activity itself is torn down.
        mRedoUndoController.release()
        super.onDestroy()
    }
}
