/*
 * Shows the drawing templates in a three-column grid and finishes with the picked one as its
 * result. The back button finishes without calling setResult, so the caller then gets
 * RESULT_CANCELED.
 */
package com.evrizo.drawing.activity;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.evrizo.drawing.adapter.AddAdapter;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.util.ColorPalette;

/**
 * Picks a template picture for the image editor; the result's "imagePath" is its drawable id.
 */
public class AddImageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_image;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("添加图片");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        // getModels builds a new list on each call, so this adapter has its own list and each
        // item's position equals its index in that list.
        AddAdapter adapter = new AddAdapter(ColorPalette.getModels());
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The extra is an int, the drawable id, not a file path: picking the third cell,
            // position 2, returns R.drawable.model_3.
            setResult(RESULT_OK, new Intent().putExtra("imagePath", adapter.getItem(position).icon));
            finish();
        });
        list.setAdapter(adapter);
    }
}
