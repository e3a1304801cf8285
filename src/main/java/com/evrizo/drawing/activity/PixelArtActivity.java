/*
 * Lets the user paint a grid of pixels. Each tap on a cell in the 20-column grid of ColorModel
 * cells gives it the selected palette color, and a horizontal palette list changes that color.
 * Saving asks for a storage permission, then renders the grid view to a bitmap, stores it, adds it
 * to the gallery and closes the screen. selectedColor is the state shared between the palette and
 * grid handlers.
 */
package com.evrizo.drawing.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.adapter.ColorPickerAdapter;
import com.evrizo.drawing.adapter.PixelAdapter;
import com.evrizo.drawing.util.BitmapProcessor;
import com.evrizo.drawing.util.ColorPalette;
import com.evrizo.drawing.util.GallerySaver;
import com.evrizo.drawing.util.PermissionHelper;
import com.evrizo.drawing.entity.ColorModel;

/**
 * 像素画界面
 */
public class PixelArtActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.recycler_graffiti_color)
    RecyclerView recycler_color;

    /**
     * Color given to tapped pixels. initData sets it to the first palette color before any tap can
     * happen.
     */
    private int selectedColor;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_pixeart;
    }

    @Override
    protected void initData() {
        topbar.setTitle("像素画");
        View rightTv = topbar.addRightTextButton("保存", R.id.top_bar_left_text);
        rightTv.setOnClickListener(this::onSaveClick);
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // 设置默认选中颜色（第一个颜色）
        selectedColor = ColorPalette.getColors().get(0);

        initPixelGrid();
        initColorList();
    }
    private void initPixelGrid() {
        PixelAdapter adapter = new PixelAdapter();
        // Twenty cells per row. The number of rows follows from the size of the list that
        // ColorModel.newGrid returns.
        list.setLayoutManager(new GridLayoutManager(activity, 20));
        list.setAdapter(adapter);
        // The lambda captures the concrete PixelAdapter so onPixelClick can read typed items.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onPixelClick(adapter, baseQuickAdapter, view, position));
        adapter.setList(ColorModel.newGrid());
    }

    private void initColorList() {
        ColorPickerAdapter colorAdapter = new ColorPickerAdapter();
        recycler_color.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recycler_color.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onColorSelected(colorAdapter, baseQuickAdapter, view, position));
    }

    private void onSaveClick(View view) {
        // saveAfterPermission is handed to PermissionHelper.request as the callback for this
        // permission.
        PermissionHelper.request(activity, this::saveAfterPermission, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onColorSelected(ColorPickerAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // selectedColor changes only when selectPosition returns true. Otherwise the previous
        // color stays.
        if (adapter.selectPosition(position)) {
            selectedColor = adapter.getItem(position);
        }
    }
    /**
     * Writes the color into the cell's model and refreshes just that position so the change is
     * redrawn.
     */
    private void onPixelClick(PixelAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ColorModel model = adapter.getItem(position);
        model.mColor = selectedColor;
        adapter.notifyItemChanged(position);
    }

    private void saveAfterPermission() {
        saveImage();
    }

    private void saveImage() {
        // The bitmap is taken from the grid view itself, so it matches what is on screen. The
        // stored path is then added to the gallery before the screen closes.
        Bitmap bitmap = BitmapProcessor.fromView(list);
        String imagePath = BitmapProcessor.save(activity, bitmap);
        GallerySaver.addToGallery(activity, imagePath);
        showToast("保存成功");
        finish();
    }
}
