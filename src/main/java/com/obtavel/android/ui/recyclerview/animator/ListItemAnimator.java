package com.obtavel.android.ui.recyclerview.animator;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animations of the video address list: RecyclerView's default ones.
 */
public class ListItemAnimator extends DefaultItemAnimator {
}
