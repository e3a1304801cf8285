/*
 * Shows VideoModel items in item_video. Glide loads the thumbnail from getImg into img, and the
 * title, duration and author text fill their own views.
 */
package com.evrizo.drawing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.entity.VideoModel;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter() {
        // Built without data; items are added later through the base adapter.
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        // The tab3_default resource is the placeholder of each image load.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.tab3_default)
                .into((ImageView) helper.findView(R.id.img));

        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.duration, item.getDuration());
        helper.setText(R.id.author, item.getAuthor());
    }
}
