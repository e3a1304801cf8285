package com.evrizo.drawing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.entity.VideoModel;

public class VideoAdapter extends h.a.a.a.a.a<VideoModel, BaseViewHolder> {

    public VideoAdapter() {
        // Starts with no data; every bind sets the image, title, duration and author.
        super(R.layout.item_video);
    }

    @Override
    protected void i(BaseViewHolder helper, VideoModel item) {
        // The tab3_default resource is passed to Q for each image load.
        com.bumptech.glide.b.u(p())
                .r(item.getImg())
                .Q(R.mipmap.tab3_default)
                .p0((ImageView) helper.findView(R.id.img));

        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.duration, item.getDuration());
        helper.setText(R.id.author, item.getAuthor());
    }
}
