/*
 * Shows one randomly picked image from ImageRepository in a zoomable PhotoView and lets the user
 * save it. initData picks the image and keeps its path in imagePath, which the download button
 * reuses. A download goes through a permission request, then FileDownloader, and on success the
 * saved file is handed to GallerySaver.
 */
package com.evrizo.drawing.activity;

import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.util.AssetReader;
import com.evrizo.drawing.util.DownloadCallback;
import com.evrizo.drawing.util.FileDownloader;
import com.evrizo.drawing.util.GallerySaver;
import com.evrizo.drawing.util.ImageRepository;
import com.evrizo.drawing.util.PermissionHelper;

import java.util.List;

public class RandomImgActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.pv)
    PhotoView pv;

    private String imagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random;
    }

    @Override
    protected void initData() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onCloseClick);
        List<String> imgList = ImageRepository.getImageList();
        // The index comes from AssetReader.randomInt, with the list size as the upper argument.
        // Keeping the path in a field makes the downloaded image the same one that is on screen.
        imagePath = imgList.get(AssetReader.randomInt(0, imgList.size()));
        Glide.with(activity).load(imagePath).into(pv);
        topbar.addRightTextButton("下载", R.id.top_bar_left_text).setOnClickListener(this::onDownloadClick);
    }

    private void onDownloadClick(View view) {
        PermissionHelper.request(activity, () -> downloadImage(), "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private void downloadImage() {
        // The loading dialog opened here is closed in both callbacks, so any new callback path
        // must also dismiss it. A failure closes it without a toast.
        showLoadingDialog("下载中");
        FileDownloader.Companion.download(activity, imagePath, new DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                showToast("下载成功");
                GallerySaver.addToGallery(activity, path);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure() {
                dismissLoadingDialog();
            }
        });
    }

    private void onCloseClick(View view) {
        finish();
    }

}
