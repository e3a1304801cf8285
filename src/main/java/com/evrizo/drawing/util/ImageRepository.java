package com.evrizo.drawing.util;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The theme pictures. They live on the app's server; their paths per genre ship with the app.
 */
public class ImageRepository {

    private static final List<String> GENRES = Arrays.asList("浪漫", "日漫", "游戏", "二次元");
    private static final String[] FOLDERS = {"romance", "anime", "game", "acg"};
    private static final int PER_GENRE = 6;

    /**
     * The addresses of the genre's pictures.
     */
    public static List<String> getImages(String genre) {
        List<String> images = new ArrayList<>();
        String folder = FOLDERS[GENRES.indexOf(genre)];
        for (int i = 1; i <= PER_GENRE; i++) {
            images.add(App.getContext().getString(R.string.server_url) + "img/" + folder + "_" + i + ".png");
        }
        return images;
    }

    /**
     * The addresses of all pictures.
     */
    public static List<String> getImageList() {
        List<String> images = new ArrayList<>();
        for (String genre : GENRES) {
            images.addAll(getImages(genre));
        }
        return images;
    }
}
