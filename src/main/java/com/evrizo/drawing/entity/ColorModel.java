package com.evrizo.drawing.entity;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * One cell of the pixel-art grid.
 */
public class ColorModel {
    public static final int COLUMNS = 20;
    public static final int ROWS = 24;

    public int mColor = Color.WHITE;

    /**
     * A new grid of white cells, row by row.
     */
    public static List<ColorModel> newGrid() {
        List<ColorModel> cells = new ArrayList<>();
        for (int i = 0; i < COLUMNS * ROWS; i++) {
            cells.add(new ColorModel());
        }
        return cells;
    }
}
