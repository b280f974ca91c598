package com.obtavel.android.share.component.core;

/**
 * NORMAL shares the link card; ADVANCE_ONLY_IMG shares the generated picture alone.
 */
public enum ShareMode {
    NORMAL,
    ADVANCE_ONLY_IMG
}
