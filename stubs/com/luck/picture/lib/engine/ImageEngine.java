// Stand-in for PictureSelector's ImageEngine as the customised build the project was built on had it
// (that build is not served): the served loads, which the served library calls, and the customised
// build's extra ones that the project's adapters call. The app's image loader implements it.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                   OnImageCompleteCallback callback);

    void loadFolderImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);

    /** Loads url into imageView; the int is the customised build's extra load option. */
    void loadImage(Context context, String url, ImageView imageView, int option);

    /** Loads url into imageView with its corners rounded by radius (dp). */
    void loadRadioImage(Context context, String url, ImageView imageView, int radius);

    /** Loads url into imageView as an animated GIF. */
    void loadAsGifImage(Context context, String url, ImageView imageView);
}
