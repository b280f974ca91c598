package com.obtavel.android.csg.event;

/**
 * Asks the editor to show its product recognition panel.
 */
public class DistinguishViewShowEvent {
}
