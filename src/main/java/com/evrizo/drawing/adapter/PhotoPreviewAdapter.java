/*
 * Displays image URLs in zoomable PhotoViews inflated from item_image_details and loaded through
 * Glide. setUrls replaces the adapter's own list and redraws. onItemClick, overridden from
 * PhotoAdapter, records the URL at the clicked position and forwards it to the listener set
 * through setOnItemClickListener. getSelectedUrl returns the last clicked URL, or null before any
 * click.
 */
package com.evrizo.drawing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.view.wallpaper.PhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewAdapter extends PhotoAdapter<PhotoPreviewAdapter.ViewHolder> {

    private final Context context;
    /**
     * The adapter owns this list and fills it by copying from setUrls, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final List<String> urls;
    private String selectedUrl;
    private OnItemClickListener listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public PhotoView photoView;

        ViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photo_view);
        }
    }

    public PhotoPreviewAdapter(Context context) {
        this.context = context;
        this.urls = new ArrayList<>();
    }

    @Override
    public void onItemClick(int position, View v) {
        // position indexes urls directly, so it must lie between 0 and getItemCount() - 1, or get
        // throws.
        selectedUrl = urls.get(position);
        if (listener != null) {
            listener.onItemClick(selectedUrl);
        }
    }

    public String getSelectedUrl() {
        return selectedUrl;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // DiskCacheStrategy.DATA keeps the downloaded source data on disk, so a rebound row can
        // reload from disk instead of the network.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context)
                .load(urls.get(position))
                .apply(options)
                .into(holder.photoView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public void setUrls(List<String> data) {
        urls.clear();
        urls.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * item点击事件
         */
        void onItemClick(String url);
    }

}
