package com.obtavel.android.util.glide_image;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide's circle crop, for the round avatars and icons.
 */
public class CircleCropTransform extends CircleCrop {
}
