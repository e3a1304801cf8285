package com.umeng.analytics;

/**
 * Stand-in for Umeng analytics (not served): does nothing.
 */
public class MobclickAgent {

    public enum PageMode {AUTO}

    public static void setPageCollectionMode(PageMode mode) {
    }
}
