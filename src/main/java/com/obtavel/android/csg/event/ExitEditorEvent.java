package com.obtavel.android.csg.event;

/**
 * The editor is to close, its content sent or given up.
 */
public class ExitEditorEvent {
}
