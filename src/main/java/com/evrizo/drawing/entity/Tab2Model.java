package com.evrizo.drawing.entity;

/**
 * A drawing template: its picture and its index in ColorPalette.getModels().
 */
public class Tab2Model {
    public int icon;
    public int pos;

    public Tab2Model(int icon, int pos) {
        this.icon = icon;
        this.pos = pos;
    }
}
