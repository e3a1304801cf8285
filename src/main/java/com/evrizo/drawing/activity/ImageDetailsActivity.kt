/*
 * Shows a swipeable preview of image URLs passed in the launching intent, starting at a given
 * position, and lets the user save the selected image. Tapping an item loads it as a bitmap with
 * Glide, processes it on a worker thread and shows the result in the preview image on the UI
 * thread. The download button first requests a permission, then builds a local path from the
 * selected URL. It skips the download if that file exists, otherwise downloads behind a loading
 * dialog and adds the file to the gallery.
 */
package com.evrizo.drawing.activity

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hnunon.mgkakg.aaan.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.rxjava.rxlife.h_2
import com.evrizo.drawing.App
import com.evrizo.drawing.ViewIds
import com.evrizo.drawing.ad.AdActivity
import com.evrizo.drawing.adapter.PhotoPreviewAdapter
import com.evrizo.drawing.util.BitmapProcessor
import com.evrizo.drawing.util.GallerySaver
import com.evrizo.drawing.util.PermissionHelper
import com.evrizo.drawing.view.wallpaper.SlidingRecyclerView
import l.f.i.r
import org.jetbrains.anko.startActivity
import java.io.File
import kotlin.concurrent.thread

class ImageDetailsActivity : AdActivity() {

    companion object {
        /**
         * Does nothing for a null context; the keys "data" and "position" must match the ones read
         * in initData.
         */
        fun start(context: Context?, position: Int, data: ArrayList<String>) {
            if (context == null) return
            context.startActivity<ImageDetailsActivity>(
                "data" to data,
                "position" to position,
            )
        }
    }

    /**
     * Assigned in initData only when URLs are present, and the download handler that reads it is
     * registered after that point.
     */
    private lateinit var adapter: PhotoPreviewAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_image_details
    }

    override fun isImmersive(): Boolean {
        return false
    }

    override fun initData() {
        findViewById<QMUIAlphaImageButton>(ViewIds.backButton).setOnClickListener {
            finish()
        }

        val urls = intent.getStringArrayListExtra("data")
        val position = intent.getIntExtra("position", 0)
        // A missing or empty list closes the screen before the adapter or any click handlers are
        // set up.
        if (urls == null || urls.isEmpty()) {
            finish()
            return
        }

        adapter = PhotoPreviewAdapter(this)
        findViewById<SlidingRecyclerView>(ViewIds.recyclerView).adapter = adapter
        adapter.setUrls(urls)
        adapter.setOnItemClickListener(object : PhotoPreviewAdapter.OnItemClickListener {
            override fun onItemClick(url: String) {
                loadImageBitmap(url)
            }
        })
        // Runs after setUrls so that the requested position already exists in the list.
        findViewById<SlidingRecyclerView>(ViewIds.recyclerView).moveToPosition(position)

        findViewById<QMUIAlphaImageButton>(ViewIds.downloadButton)
            .setOnClickListener {
                PermissionHelper.request(this, object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        val wallpaperUrl = adapter.getSelectedUrl()
                        // Example: for a selected URL "images/a.jpg", the part from the first
                        // slash, "/a.jpg", is appended to the download path.
                        val filePath = App.getContext().getDownloadPath() + wallpaperUrl.substring(wallpaperUrl.indexOf("/"))
                        // An existing file only shows a tip, so the same image is not downloaded
                        // twice.
                        if (File(filePath).exists()) {
                            showSuccessTip(findViewById<QMUIAlphaImageButton>(ViewIds.backButton), "已下载！")
                            return
                        }
                        downloadImage(wallpaperUrl, filePath)
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            }

// 调用展示广告的方法
        showBannerAdsIfDue(findViewById<FrameLayout>(ViewIds.bannerContainer), findViewById<ViewGroup>(R.id.bannerView2))
    }

    private fun loadImageBitmap(url: String) {
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // 在子线程处理图片后回到主线程显示
                thread {
                    val bitmap = BitmapProcessor.process(context, resource)
                    runOnUiThread { findViewById<ImageView>(ViewIds.previewImage).setImageBitmap(bitmap) }
                }
            }

            // Nothing from the bitmap is kept here, so there is nothing to release.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    private fun downloadImage(url: String, path: String) {
        showLoadingDialog("正在下载...")
        // The first lambda handles success and the second receives the error; both close the
        // dialog opened above.
        r.l(url).c(path).to(h_2.c(this)).a({
            dismissLoadingDialog()
            showSuccessTip(findViewById<QMUIAlphaImageButton>(ViewIds.backButton), "下载成功~")
            // Reached only after success, so the gallery is given a file that has been written.
            GallerySaver.addToGallery(activity, path)

        }) {
            dismissLoadingDialog()
            it.printStackTrace()
            showErrorTip(findViewById<QMUIAlphaImageButton>(ViewIds.backButton), "下载失败！")
        }
    }
}
