/*
 * Runs a drawing screen where the user picks a template image, paints or erases over it, and saves
 * the result. The template index comes from the launch intent or from a bottom-sheet grid. It is
 * loaded as a bitmap through Glide, which rebuilds the CustomDoodleView inside fl_doodle. That
 * view's callbacks then report drawing and edit state and ask for the toolbar to be hidden or
 * shown. The paint and eraser tabs are exclusive toggles that reconfigure pen, size and edit mode,
 * and the confirm button requests a storage permission before calling into the view, whose save
 * callback writes the bitmap on a worker thread and finishes the activity.
 */
package com.evrizo.drawing.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hnunon.mgkakg.aaan.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.evrizo.drawing.App
import com.evrizo.drawing.ViewIds
import com.evrizo.drawing.ad.AdActivity
import com.evrizo.drawing.adapter.ModelAdapter
import com.evrizo.drawing.util.BitmapProcessor
import com.evrizo.drawing.util.ColorPalette
import com.evrizo.drawing.util.PermissionHelper
import com.evrizo.drawing.view.ColorPickerDialog
import com.evrizo.drawing.view.CustomDoodleView

import org.jetbrains.anko.startActivity

import kotlin.concurrent.thread

@SuppressLint("SetTextI18n")
class DoodleActivity : AdActivity(), CustomDoodleView.DoodleListener {

    private var doodleView: CustomDoodleView? = null
    private var modelAdapter: ModelAdapter? = null
    private var modelDialog: BottomSheetDialog? = null
    /**
     * A value of -1 means no template is chosen; both tabs and the confirm button only show a tip
     * while it stays -1. It is also the default for the launch extra.
     */
    private var selectedModelIndex = -1
    /**
     * Holds a grid position picked while there is unsaved work, and becomes selectedModelIndex
     * only if the switch confirm dialog is accepted.
     */
    private var pendingModelIndex = -1
    /**
     * Set from the doodle view's callbacks; if either this or hasEdits is true, the work counts as
     * unsaved for saving and for switching templates.
     */
    private var hasDrawing = false
    private var hasEdits = false
    /**
     * Kept on the activity because the doodle view is rebuilt for each template; onReady reapplies
     * this colour to every new view.
     */
    private var paintColor = Color.BLACK

    override fun getLayoutId() = R.layout.activity_doodle

    override fun initData() {
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_back).setOnClickListener { finish() }

        // Saving needs a chosen template and some drawing or edit state; otherwise one of two tips
        // is shown instead.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_sure).setOnClickListener {
            if (selectedModelIndex == -1) {
                showInfoTip(findViewById(ViewIds.qib_back), "请先选择模板！")
            } else if (hasEdits || hasDrawing) {
                PermissionHelper.request(this,
                        object : PermissionHelper.PermissionCallback {
                            override fun onGranted() {
                                // Reached only after the permission callback reports a grant.
                                doodleView?.g()
                            }
                        },
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            } else {
                showInfoTip(findViewById(ViewIds.qib_back), "您还未开始绘制！")
            }
        }

        // Filled by start(); with no extra the index stays -1 and nothing loads until the user
        // picks from the grid.
        selectedModelIndex = intent.getIntExtra("position", selectedModelIndex)
        if (selectedModelIndex != -1) {
            // Passing false loads the template at once, with no confirm dialog, since nothing has
            // been drawn yet.
            showSwitchConfirm(false)
        }

        bindPaintTab()
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab2).setOnClickListener {
            showModelDialog()
        }
        bindEraserTab()
        showBannerAdsIfDue(findViewById(ViewIds.fl_banner), findViewById(R.id.bannerView2))
    }

    override fun onEditStateChanged(isEditing: Boolean) {
        hasEdits = isEditing
    }

    override fun onToolbarToggled(hidden: Boolean) {
        // The back button's visibility stands for the whole toolbar, so visibility is only changed
        // when it differs from the requested state.
        if (hidden && findViewById<View>(ViewIds.qib_back).visibility != View.GONE) {
            setToolbarVisible(View.GONE)
        } else if (!hidden && findViewById<View>(ViewIds.qib_back).visibility != View.VISIBLE) {
            setToolbarVisible(View.VISIBLE)
        }
    }

    override fun onDrawingStateChanged(isDrawing: Boolean) {
        hasDrawing = isDrawing
    }

    private fun showModelDialog() {
        // The dialog and its adapter are built once and reused; later calls only show the existing
        // dialog again.
        if (modelDialog == null) {
            modelDialog = BottomSheetDialog(this, R.style.CustomDialog).apply {
                setContentView(R.layout.dialog_model)
                setDismissWithAnimation(true)
                findViewById<QMUIAlphaImageButton>(ViewIds.qib_close).setOnClickListener {
                    cancel()
                }
                modelAdapter = ModelAdapter(ColorPalette.getModels().map { it.icon }).also { adapter ->
                    adapter.setOnItemClickListener { _, _, position ->
                        if (modelAdapter?.selectedPosition != position) {
                            cancel()
                            // With unsaved work the switch is deferred to the confirm dialog via
                            // pendingModelIndex; otherwise the new template loads straight away.
                            if (hasDrawing || hasEdits) {
                                pendingModelIndex = position
                                showSwitchConfirm(true)
                            } else {
                                selectedModelIndex = position
                                loadSelectedModel()
                            }
                        }
                    }
                }
                findViewById<RecyclerView>(ViewIds.recycler_model).apply {
                    layoutManager = GridLayoutManager(this@DoodleActivity, 3)
                    adapter = modelAdapter
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                }
                // Highlights the current template when the grid is first built; with no template
                // chosen this passes -1.
                modelAdapter?.selectPosition(selectedModelIndex)
            }
        }

        if (modelDialog?.isShowing == false) {
            modelDialog?.show()
        }
    }

    /**
     * Hiding hides the back and confirm buttons, the tab bar and both tool panels. Showing
     * restores the buttons and tab bar, then each panel only if its tab is selected. For example,
     * with only the paint tab selected, the paint panel returns and the early return leaves the
     * rubber panel hidden.
     */
    private fun setToolbarVisible(visible: Int) {
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_back).visibility = visible
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_sure).visibility = visible
        findViewById<FrameLayout>(ViewIds.fl_tab).visibility = visible

        if (visible == View.VISIBLE) {
            if (findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab1).isSelected) {
                findViewById<LinearLayout>(ViewIds.ll_paint).visibility = visible
            }
            if (!findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab3).isSelected) {
                return
            }
        } else {
            findViewById<LinearLayout>(ViewIds.ll_paint).visibility = visible
        }
        findViewById<LinearLayout>(ViewIds.ll_rubber).visibility = visible
    }

    private fun setupDoodleView(bitmap: Bitmap?) {
        // Clearing the container first keeps a single doodle view on screen; the new view starts
        // from the given bitmap, so anything drawn on the old one is dropped.
        findViewById<FrameLayout>(ViewIds.fl_doodle).removeAllViews()
        doodleView = CustomDoodleView(this, bitmap, object : IDoodleListener {
            override fun onSaved(doodle: IDoodle?, savedBitmap: Bitmap?, runnable: Runnable?) {
                println("onSaved")
                showLoadingDialog("正在保存...")
                // Saving runs off the main thread. Dialog, toast and finish, or the failure tip,
                // are posted back to the UI thread.
                thread {
                    try {
                        BitmapProcessor.save(context, savedBitmap, App.getContext().savePath)
                        runOnUiThread {
                            dismissLoadingDialog()
                            showToast("保存成功~")
                            finish()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        runOnUiThread {
                            dismissLoadingDialog()
                            showErrorTip(findViewById(ViewIds.qib_back), "保存失败！")
                        }
                    }
                }
            }

            // Each new view starts with a brush of size 10, hand-write shape, the stored
            // paintColor and edit mode on, whatever the tabs or seek bars currently show.
            override fun onReady(doodle: IDoodle?) {
                println("onReady")
                doodleView?.setPen(DoodlePen.BRUSH)
                doodleView?.setEditMode(true)
                doodleView?.setShape(DoodleShape.HAND_WRITE)
                doodleView?.setSize(10f)
                doodleView?.setColor(DoodleColor(paintColor))
            }
        })
        // Routes the view's drawing, edit and toolbar callbacks to this activity.
        doodleView?.setListener(this)
        findViewById<FrameLayout>(ViewIds.fl_doodle).addView(doodleView)
    }

    private fun bindPaintTab() {
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab1).setOnClickListener {
            if (selectedModelIndex == -1) {
                showInfoTip(findViewById(ViewIds.qib_back), "请先选择模板！")
            } else {
                findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab1).also {
                    // Each click flips the tab's selected state, so the same button both turns
                    // paint mode on and off.
                    it.isSelected = !findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab1).isSelected
                }
                if (findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab1).isSelected) {
                    // Clicking the selected eraser tab turns it off through its own deselect
                    // branch, which sets edit mode on; this runs before setEditMode(false) below
                    // so that paint mode wins.
                    if (findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab3).isSelected) {
                        findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab3).performClick()
                    }
                    doodleView?.setPen(DoodlePen.BRUSH)
                    // Size is 10 plus the seek bar progress, e.g. progress 5 gives 15, matching
                    // the label set in onProgressChanged.
                    doodleView?.setSize(10f + findViewById<SeekBar>(ViewIds.sb_paint).progress)
                    doodleView?.setEditMode(false)
                    findViewById<LinearLayout>(ViewIds.ll_paint).visibility = View.VISIBLE
                    findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab1).setColorFilter(
                            ContextCompat.getColor(this@DoodleActivity, R.color.colorPrimary))
                } else {
                    // Turning paint off switches the view back to edit mode and clears the tab
                    // tint.
                    doodleView?.setEditMode(true)
                    findViewById<LinearLayout>(ViewIds.ll_paint).visibility = View.GONE
                    findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab1).setColorFilter(0)
                }
            }
        }
        // The picker works even before a template is loaded; then only paintColor is stored, and
        // onReady applies it once a view exists.
        findViewById<QMUIRadiusImageView2>(ViewIds.qiv_color).setOnClickListener {
            ColorPickerDialog().apply {
                setInitialColor(paintColor)
                setOnColorPickListener(object : ColorPickerDialog.ColorPickListener {
                    override fun onColorPicked(color: Int) {
                        paintColor = color
                        findViewById<QMUIRadiusImageView2>(ViewIds.qiv_color).setBackgroundColor(paintColor)
                        doodleView?.setColor(DoodleColor(paintColor))
                    }
                })
                show(this@DoodleActivity.supportFragmentManager, "pickerColor")
            }
        }
        findViewById<SeekBar>(ViewIds.sb_paint).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label and the pen size share the same offset of 10, so progress 0 shows and
                // sets 10.
                findViewById<TextView>(ViewIds.tv_paint_size).text = "${progress + 10}"
                doodleView?.setSize(progress + 10f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun bindEraserTab() {
        // Works like the paint tab: each click flips selection, and a selected paint tab is turned
        // off first through its own click handler.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab3).setOnClickListener {
            if (selectedModelIndex == -1) {
                showInfoTip(findViewById(ViewIds.qib_back), "请先选择模板！")
            } else {
                findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab3).also {
                    it.isSelected = !findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab3).isSelected
                }
                if (findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab3).isSelected) {
                    if (findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab1).isSelected) {
                        findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab1).performClick()
                    }
                    doodleView?.setPen(DoodlePen.ERASER)
                    doodleView?.setEditMode(false)
                    doodleView?.setShape(DoodleShape.HAND_WRITE)
                    // The eraser's size comes from its own seek bar, e.g. progress 20 gives 30.
                    doodleView?.setSize(10f + findViewById<SeekBar>(ViewIds.sb_rubber).progress)
                    findViewById<LinearLayout>(ViewIds.ll_rubber).visibility = View.VISIBLE
                    findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab3).setColorFilter(
                            ContextCompat.getColor(this@DoodleActivity, R.color.colorPrimary))
                } else {
                    doodleView?.setEditMode(true)
                    findViewById<LinearLayout>(ViewIds.ll_rubber).visibility = View.GONE
                    findViewById<QMUIAlphaImageButton>(ViewIds.qib_tab3).setColorFilter(0)
                }
            }
        }
        findViewById<SeekBar>(ViewIds.sb_rubber).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The same offset of 10 as the paint seek bar, applied to the eraser label and
                // size.
                findViewById<TextView>(ViewIds.tv_rubber_size).text = "${progress + 10}"
                doodleView?.setSize(progress + 10f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Marks the template in the grid if the adapter exists yet, then decodes its icon as a bitmap;
     * the doodle view is rebuilt only when Glide delivers the bitmap.
     */
    private fun loadSelectedModel() {
        modelAdapter?.selectPosition(selectedModelIndex)
        Glide.with(this)
                .asBitmap()
                .load(ColorPalette.getModels()[selectedModelIndex].icon)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        setupDoodleView(resource)
                    }

                    // The bitmap is handed straight to the view and no reference is kept here, so
                    // there is nothing to release.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }

    /**
     * True only for a grid pick made while there is unsaved work; false loads without asking.
     */
    private fun showSwitchConfirm(changeModel: Boolean) {
        if (changeModel) {
            QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("当前有正在编辑的模板，是否确定切换？")
                    .addAction("取消", DismissClickListener)
                    .addAction("确定", object : QMUIDialogAction.ActionListener {
                        override fun onClick(dialog: QMUIDialog, index: Int) {
                            dialog.dismiss()
                            // Both flags are reset because the rebuilt view starts without
                            // drawing; its callbacks set them again.
                            selectedModelIndex = pendingModelIndex
                            hasDrawing = false
                            hasEdits = false
                            loadSelectedModel()
                        }
                    })
                    .show()
        } else {
            loadSelectedModel()
        }
    }

    companion object {
        /**
         * A null context silently does nothing; the position travels as the extra read in
         * initData.
         */
        fun start(context: Context?, position: Int) {
            context?.startActivity<DoodleActivity>("position" to position)
        }
    }

    /**
     * Shared action for the cancel button, which only closes the dialog and keeps the current
     * template.
     */
    private object DismissClickListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }
}
