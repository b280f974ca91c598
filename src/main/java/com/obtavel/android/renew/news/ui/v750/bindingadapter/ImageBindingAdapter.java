/*
 * Loads images into views from data binding layout attributes, almost always through Glide with
 * the view's context, and keeps no state between calls. Each static adapter chooses a scale mode
 * (centerCrop or fitCenter), a corner or circle transformation, and placeholders. It also decides
 * what happens on an empty value: skip the load, clear the view, hide it, or show a default
 * drawable. Several adapters share an attribute name, imgUrl or imgUrl2, and data binding chooses
 * among them by the view type and the bound value's type. DiskCacheStrategy.DATA, where set, keeps
 * the fetched source bytes on disk rather than the transformed result.
 */
package com.obtavel.android.renew.news.ui.v750.bindingadapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.obtavel.android.R;
import com.obtavel.android.post.UploadStatus;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.util.glide_image.GlideRoundTransform;
import com.obtavel.android.util.glide_image.RoundCornerTransform;
import com.obtavel.android.util.image.RoundAngleImageView;

public class ImageBindingAdapter {
    /*
     * 显示 imageview src资源
     * */
    @BindingAdapter({"imageResource"})
    public static void loadImageResource(ImageView imageView, int imageResource) {
        if (imageView != null) {
            // Sets the drawable directly without Glide, so nothing is fetched, transformed or
            // cached.
            imageView.setImageResource(imageResource);
        }

    }

    //根据宽高比返回图片高度
    public static int getAspectRatioSize(String aspectRatio) {
        int mBitmapHeight;
        // Maps an aspect-ratio label to the decode height that loadSizedImage pairs with
        // CardSizes.CARD_WIDTH. "3:4" gives ITEM_HEIGHT, and "1:1" gives ITEM_WIDTH so the height
        // equals the item width. Any other label, such as "16:9", falls to IMAGE_HEIGHT.
        switch (aspectRatio) {
            case "3:4":
                mBitmapHeight = CardSizes.ITEM_HEIGHT;
                break;
            case "1:1":
                mBitmapHeight = CardSizes.ITEM_WIDTH;
                break;
            default:
                mBitmapHeight = CardSizes.IMAGE_HEIGHT;
        }
        return mBitmapHeight;
    }

    /*
     * 显示 imageview src资源
     * */
    @BindingAdapter({"normalImgUrl"})
    public static void loadNormalImage(ImageView imageView, String imageUrl) {
        if (imageView != null) {
            // There is no scale option, placeholder or empty check: the URL goes to Glide as
            // given, and Glide derives a default transformation from the view's scaleType.
            Glide.with(imageView.getContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        }

    }

    /**
     * gifUrl takes a two-element array: index 0 is an animated URL and index 1 a static fallback.
     * The animated one is used only when NetworkUtil.getNetworkType returns 1 and index 0 is
     * non-empty; every other case loads index 1 centre-cropped.
     */
    @BindingAdapter("gifUrl")
    public static void loadGifImage(RoundAngleImageView imageView, String[] gifUrlArr) {
        int netState = NetworkUtil.getNetworkType(imageView.getContext());
        if (netState == 1) {
            if (!TextUtils.isEmpty(gifUrlArr[0]) && imageView != null) {
                // Keeps the text before the first ".webp", so "pic/a.gif.webp" becomes
                // "pic/a.gif"; the string must contain ".webp" for substring to get a valid end
                // index.
                String gifUrl = gifUrlArr[0].substring(0, gifUrlArr[0].indexOf(".webp"));

                // Raw RequestListener: both callbacks return false, so Glide still delivers the
                // resource or the failure to the view itself.
                final RequestListener<Drawable> requestListener=new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // -1 is GifDrawable's loop-forever value, so an animated result repeats
                        // instead of stopping after the file's own loop count.
                        if(resource instanceof GifDrawable){
                            ((GifDrawable)resource).setLoopCount(-1);
                        }
                        return false;

                    }
                };
                // Glide.with(imageView) ties the request to the lifecycle of the view's host,
                // while the fallback branches pass the view's context.
                Glide.with(imageView)
                        .load(gifUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(requestListener)
                        .into(imageView);

            } else {
                // Reached when index 0 is empty: the static image is shown even on network type 1.
                Glide.with(imageView.getContext()).load(gifUrlArr[1])
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imageView);
            }
        } else {
            // Any other network type gets the static image at index 1, whatever index 0 holds.
            Glide.with(imageView.getContext()).load(gifUrlArr[1])
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .centerCrop()
                    .into(imageView);
        }

    }

    /**
     * 设置图片宽高样式
     *
     * @param imageView
     * @param imgUrl    图片地址
     * @param imgScal   宽高属性
     */
    @BindingAdapter(value = {"imgUrl", "imgScal"}, requireAll = true)
    public static void loadSizedImage(RoundAngleImageView imageView, String imgUrl, String imgScal) {
        // requireAll means this adapter runs only when both imgUrl and imgScal are bound; an empty
        // URL hides the view with GONE instead of leaving an empty slot.
        if (imageView != null && !TextUtils.isEmpty(imgUrl)) {
            imageView.setVisibility(View.VISIBLE);
            // override makes Glide decode to CardSizes.CARD_WIDTH by this height before
            // centerCrop; with imgScal "3:4" the target is CARD_WIDTH by CardSizes.ITEM_HEIGHT.
            int mBitmapHeight = getAspectRatioSize(imgScal);
            Glide.with(imageView.getContext()).load(imgUrl)
                    .override(CardSizes.CARD_WIDTH, mBitmapHeight).centerCrop().into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

    }

    /**
     * Circle-crops a bitmap and uses personal_default_avatar_01 both while loading and on failure.
     * A null URL also ends on that avatar, because Glide treats a null model as a failed load when
     * no fallback is set. Any exception while building the request is swallowed, leaving the view
     * unchanged.
     */
    @BindingAdapter({"circleAvatarImage"})
    public static void loadCircleAvatar(ImageView imageView, String imageUrl) {
        if (imageView != null) {
            try {
                RequestOptions options = new RequestOptions()
                        .transform(new CircleCropTransform());
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .placeholder(R.drawable.personal_default_avatar_01)
                        .error(R.drawable.personal_default_avatar_01)
                        .load(imageUrl)
                        .apply(options)
                        .into(imageView);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Same circle crop and default avatar as loadCircleAvatar, but the source is a drawable
     * resource id, so Glide decodes it locally instead of fetching it.
     */
    @BindingAdapter("circleAvatarImageResource")
    public static void loadCircleAvatarResource(ImageView imageView, int imageResource) {
        if (imageView != null) {
            try {
                RequestOptions options = new RequestOptions()
                        .transform(new CircleCropTransform());
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .placeholder(R.drawable.personal_default_avatar_01)
                        .error(R.drawable.personal_default_avatar_01)
                        .load(imageResource)
                        .apply(options)
                        .into(imageView);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Unlike loadCircleAvatar, an empty URL shows no placeholder: it only clears what an earlier
     * load put in the view, so a reused row keeps no other item's picture.
     */
    @BindingAdapter({"circleImage"})
    public static void loadCircleImage(ImageView imageView, String imageUrl) {
        if (imageView != null && !TextUtils.isEmpty(imageUrl)) {
            try {
                RequestOptions options = new RequestOptions()
                        .transform(new CircleCropTransform());
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(imageUrl)
                        .apply(options).into(imageView);
            } catch (Exception ex) {
            }
        } else if (imageView != null) {
            Glide.with(imageView.getContext()).clear(imageView);
        }
    }

    /**
     * 加载图片资源
     *
     * @param imageView
     * @param imgIdname
     */
    @BindingAdapter("imgUrl")
    public static void loadImageResId(ImageView imageView, int imgIdname) {
        // Android never assigns resource id 0, so 0 starts no load; unlike the String overloads,
        // the view is not cleared and a previous image stays.
        if (imageView != null && imgIdname != 0) {
            RequestOptions options = new RequestOptions()
                    .centerCrop();
            Glide.with(imageView.getContext()).load(imgIdname).apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        }

    }

    /**
     * An empty string starts no load; it clears what an earlier load put in the view, so a reused
     * row keeps no other item's picture.
     */
    @BindingAdapter("imgUrl")
    public static void loadImage(ImageView imageView, String imgIdname) {
        if (imageView != null && !TextUtils.isEmpty(imgIdname)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop();
            Glide.with(imageView.getContext()).load(imgIdname).apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        } else if (imageView != null) {
            Glide.with(imageView.getContext()).clear(imageView);
        }

    }

    /**
     * The body matches loadImage; the RoundAngleImageView parameter lets data binding resolve
     * String imgUrl bindings on views of that type to this overload.
     */
    @BindingAdapter("imgUrl")
    public static void loadRoundImage(RoundAngleImageView imageView, String imgIdname) {
        if (imageView != null && !TextUtils.isEmpty(imgIdname)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop();
            Glide.with(imageView.getContext())
                    .load(imgIdname)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageView);
        } else if (imageView != null) {
            Glide.with(imageView.getContext()).clear(imageView);
        }

    }


    /**
     * Applies RoundCornerTransform(20) to a bitmap. An empty URL does nothing, so the view keeps
     * whatever it showed before.
     */
    @BindingAdapter({"blurImage"})
    public static void loadBlurImage(ImageView imageView, String imageUrl) {
        if (imageView != null && !TextUtils.isEmpty(imageUrl)) {
            try {
                RequestOptions options = new RequestOptions().transform(new RoundCornerTransform(20));
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(imageUrl)
                        .apply(options)
                        .into(new BitmapImageViewTarget(imageView) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView.setImageBitmap(resource);
                            }
                        });
            } catch (Exception ex) {
            }
        }
    }

    /**
     * fitCenter scales the whole picture to fit inside the view without cropping, unlike the
     * centerCrop adapters bound to imgUrl; empty input clears the view.
     */
    @BindingAdapter("imgUrl1")
    public static void loadFitImage(ImageView imageView, String imgIdname) {
        if (imageView != null && !TextUtils.isEmpty(imgIdname)) {
            RequestOptions options = new RequestOptions()
                    .fitCenter();
            Glide.with(imageView.getContext()).load(imgIdname).apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        } else if (imageView != null) {
            Glide.with(imageView.getContext()).clear(imageView);
        }

    }

    /**
     * Bound to imgUrl2 for plain ImageViews with GlideRoundTransform given 3; loadPlaceholderImage
     * takes the same attribute for RoundAngleImageView. A null or empty URL still goes to Glide,
     * with no placeholder set.
     */
    @BindingAdapter("imgUrl2") //设置圆角图片
    public static void loadRoundedCornerImage(ImageView imageView, String imgIdname) {
        if (imageView != null) {
            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundTransform(imageView.getContext(), 3));
            Glide.with(imageView.getContext()).load(imgIdname).centerCrop().apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        }

    }

    /**
     * 加載圖片
     *
     * @param imageView
     * @param imgIdname
     */
    @BindingAdapter("imgUrl2")
    public static void loadPlaceholderImage(RoundAngleImageView imageView, String imgIdname) {
        // pdplaceholder shows while loading and stays after a failure or a null URL, so the slot
        // is not left blank.
        if (imageView != null) {
            Glide.with(imageView.getContext())
                    .load(imgIdname)
                    .centerCrop()
                    .error(R.drawable.pdplaceholder)
                    .placeholder(R.drawable.pdplaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageView);
        }
    }

    /**
     * Differs from loadRoundedCornerImage only in passing 4 to GlideRoundTransform.
     */
    @BindingAdapter("imgUrl3") //设置圆角图片
    public static void loadRoundedCornerTopImage(ImageView imageView, String imgIdname) {
        if (imageView != null) {
            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundTransform(imageView.getContext(), 4));
            Glide.with(imageView.getContext()).load(imgIdname).centerCrop().apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        }
    }

    /**
     * Picks the thumbnail style from the upload state. PLAY shows a centre-cropped thumbnail with
     * pdplaceholder, and any other state, including null, shows a RoundCornerTransform(120)
     * bitmap. An empty URL shows the icon_add_video drawable.
     */
    @BindingAdapter(value = {"thumbUrl", "videoStatus"}) //设置video 缩略图
    public static void loadVideoThumb(RoundAngleImageView imageView, String thumbUrl, UploadStatus videoStatus) {
        if (imageView == null) {
            return;
        }
        if (!TextUtils.isEmpty(thumbUrl)) {
            if (videoStatus == UploadStatus.PLAY ) {
                Glide.with(imageView.getContext())
                        .load(thumbUrl)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.pdplaceholder)
                        .into(imageView);
            } else {
                try {
                    // As in loadBlurImage, the target sets the bitmap directly, and errors while
                    // building the request are caught and ignored.
                    RequestOptions options = new RequestOptions().transform(new RoundCornerTransform(120));
                    Glide.with(imageView.getContext())
                            .asBitmap()
                            .load(thumbUrl)
                            .apply(options)
                            .into(new BitmapImageViewTarget(imageView) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    imageView.setImageBitmap(resource);
                                }
                            });
                } catch (Exception ex) {
                }
            }

        } else {
            // No thumbnail yet: the add-video icon is loaded through Glide, which also replaces
            // any earlier request on this view.
            Glide.with(imageView.getContext()).asBitmap().load(R.drawable.icon_add_video).into(imageView);
        }
    }


}
