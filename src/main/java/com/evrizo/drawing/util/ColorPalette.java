package com.evrizo.drawing.util;

import android.graphics.Color;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.entity.Tab2Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's fixed pictures and colours.
 */
public class ColorPalette {

    private static final int[] MODELS = {R.drawable.model_1, R.drawable.model_2, R.drawable.model_3, R.drawable.model_4,
            R.drawable.model_5, R.drawable.model_6, R.drawable.model_7, R.drawable.model_8};

    /**
     * A new list of the drawing templates.
     */
    public static ArrayList<Tab2Model> getModels() {
        ArrayList<Tab2Model> models = new ArrayList<>();
        for (int i = 0; i < MODELS.length; i++) {
            models.add(new Tab2Model(MODELS[i], i));
        }
        return models;
    }

    /**
     * The pen colours.
     */
    public static List<Integer> getColors() {
        return Arrays.asList(Color.BLACK, Color.WHITE, Color.RED, 0xffff9800, Color.YELLOW, Color.GREEN,
                0xff00bcd4, Color.BLUE, 0xff9c27b0, 0xffe91e63, 0xff795548, Color.GRAY);
    }

    /**
     * The genre buttons of the themes tab, in the order of its genres.
     */
    public static List<Integer> getButtonImages() {
        return Arrays.asList(R.drawable.genre_1, R.drawable.genre_2, R.drawable.genre_3, R.drawable.genre_4);
    }

    public static List<String> getWallpapers() {
        return ImageRepository.getImageList();
    }
}
