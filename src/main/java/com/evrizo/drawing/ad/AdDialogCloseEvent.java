package com.evrizo.drawing.ad;

/**
 * Posted on EventBus when a dialog ad closes or cannot be filled.
 */
public class AdDialogCloseEvent {
}
