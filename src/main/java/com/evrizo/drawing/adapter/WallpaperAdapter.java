/*
 * Shows the wallpaper URLs from ColorPalette.getWallpapers() as images in item_wallpaper. Glide
 * loads each string into the QMUIRadiusImageView2 at qiv2_item.
 */
package com.evrizo.drawing.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.evrizo.drawing.util.ColorPalette;

public class WallpaperAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WallpaperAdapter() {
        super(R.layout.item_wallpaper, ColorPalette.getWallpapers());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // getView is generic, so the view comes back typed as QMUIRadiusImageView2 without an
        // explicit cast.
        QMUIRadiusImageView2 iv = helper.getView(R.id.qiv2_item);
        // Unlike the other image adapters, no placeholder is given here.
        Glide.with(getContext())
                .load(item)
                .into(iv);
    }
}
