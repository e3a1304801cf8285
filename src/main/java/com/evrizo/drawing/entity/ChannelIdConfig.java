package com.evrizo.drawing.entity;

import com.hnunon.mgkakg.aaan.R;
import com.evrizo.drawing.App;

/**
 * The channel the app is published on.
 */
public class ChannelIdConfig {

    public static String getValue() {
        return App.getContext().getString(R.string.channel);
    }
}
