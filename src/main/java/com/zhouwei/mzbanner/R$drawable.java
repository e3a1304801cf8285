/*
 * Holds two constant drawable identifiers as static ints, with no instances.
 */
package com.zhouwei.mzbanner;

public final class R$drawable
{
    private R$drawable() {
    }
    
    public static final int firstDrawableId = 2131165382;
    public static final int secondDrawableId = 2131165383;
}
