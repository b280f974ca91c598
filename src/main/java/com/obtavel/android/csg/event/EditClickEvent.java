package com.obtavel.android.csg.event;

/**
 * A product search result was picked in the editor's search panel.
 */
public class EditClickEvent {
}
