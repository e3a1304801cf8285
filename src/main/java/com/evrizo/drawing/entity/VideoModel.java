package com.evrizo.drawing.entity;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.App;

/**
 * One comic of the asset lists; its video and picture are paths on the app's server.
 */
public class VideoModel {
    private String title;
    private String url;
    private String img;
    private String duration;
    private String author;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return onServer(url);
    }

    public String getImg() {
        return onServer(img);
    }

    public String getDuration() {
        return duration;
    }

    public String getAuthor() {
        return author;
    }

    private static String onServer(String path) {
        return App.getContext().getString(R.string.server_url) + path;
    }
}
