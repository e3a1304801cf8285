package com.evrizo.drawing.ad;

/**
 * Posted on EventBus when an interstitial closes or cannot be filled.
 */
public class AdCloseEvent {
}
