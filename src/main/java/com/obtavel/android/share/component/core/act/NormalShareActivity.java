package com.obtavel.android.share.component.core.act;

/**
 * The normal share page: the share targets alone, sharing the normal model.
 */
public class NormalShareActivity extends ShareActivity {
}
