/*
 * Each field is a copy of the R.id value of the same name, so code that reads ViewIds.fl_doodle
 * gets exactly the id it would get from R.id.fl_doodle; the class has only these fields and no
 * methods.
 */
package com.evrizo.drawing;

import com.hnunon.mgkakg.aaan.R;

/**
 * The view ids that the Kotlin screens look up, under the names of their R.id values.
 */
public final class ViewIds {
    /**
     * Every field reads R.id directly, so renaming or removing an id in a layout stops this class
     * from compiling until the field here is renamed or removed too; a newly needed id is added as
     * one more field named exactly like its R.id entry, which keeps the names the callers use
     * unchanged.
     */
    public static final int backButton = R.id.backButton;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int downloadButton = R.id.downloadButton;
    public static final int fl_banner = R.id.fl_banner;
    public static final int fl_doodle = R.id.fl_doodle;
    public static final int fl_tab = R.id.fl_tab;
    public static final int image_edit = R.id.image_edit;
    public static final int ll_paint = R.id.ll_paint;
    public static final int ll_rubber = R.id.ll_rubber;
    public static final int paint_panel = R.id.paint_panel;
    public static final int previewImage = R.id.previewImage;
    public static final int qib_add_image = R.id.qib_add_image;
    public static final int qib_back = R.id.qib_back;
    public static final int qib_close = R.id.qib_close;
    public static final int qib_graffiti_e = R.id.qib_graffiti_e;
    public static final int qib_graffiti_merge = R.id.qib_graffiti_merge;
    public static final int qib_graffiti_p = R.id.qib_graffiti_p;
    public static final int qib_sure = R.id.qib_sure;
    public static final int qib_tab1 = R.id.qib_tab1;
    public static final int qib_tab2 = R.id.qib_tab2;
    public static final int qib_tab3 = R.id.qib_tab3;
    public static final int qiv_color = R.id.qiv_color;
    public static final int recyclerView = R.id.recyclerView;
    public static final int recycler_graffiti_color = R.id.recycler_graffiti_color;
    public static final int recycler_model = R.id.recycler_model;
    public static final int redo_undo_panel = R.id.redo_undo_panel;
    public static final int sb_paint = R.id.sb_paint;
    public static final int sb_rubber = R.id.sb_rubber;
    public static final int seekbar_graffiti = R.id.seekbar_graffiti;
    public static final int top_bar = R.id.top_bar;
    public static final int tv_paint_size = R.id.tv_paint_size;
    public static final int tv_rubber_size = R.id.tv_rubber_size;
}
