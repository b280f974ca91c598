package com.obtavel.android.csg.event;

/**
 * Asks the editor's recognition page to close.
 */
public class CloseEvent {
}
