/*
 * Pages a list of LocalMedia in a ViewPager, one inflated preview binding per position.
 * instantiateItem reuses or inflates the binding for a position, caches it, fills it through
 * bindMedia and adds its root view. destroyItem removes that view and only evicts the cached
 * binding once the cache grows past a limit. bindMedia picks the file to show: the cropped,
 * compressed or original path. It then routes long non-GIF images to the subsampling view and
 * everything else to the image engine. Because getItemPosition returns POSITION_NONE, each data
 * change rebuilds the pages, and the cached bindings are refilled on the way.
 */
package com.obtavel.android.media.gallery;

import android.graphics.PointF;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.obtavel.android.databinding.MultiMediaPreviewBinding;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

public class MediaPagerAdapter extends PagerAdapter {
    /**
     * Read by getCount, getItem and bindPosition and handed out as is by getData, so changes to it
     * show after notifyDataSetChanged.
     */
    public List<LocalMedia> mediaList;
    /**
     * Bindings keyed by pager position. They outlive destroyItem, so a page scrolled back into
     * view reuses its inflated layout.
     */
    private SparseArray<ViewDataBinding> bindings;
    /**
     * destroyItem only evicts a binding while more than this many are cached, so up to about 20
     * pages keep their inflated layouts.
     */
    private static final int MAX_CACHED_VIEWS = 20;
    public MediaPagerAdapter(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
        bindings = new SparseArray<>();
    }

    private void displayLongPic(Uri longPicUri, SubsamplingScaleImageView longImageView) {
        longImageView.setQuickScaleEnabled(true);
        longImageView.setZoomEnabled(true);
        longImageView.setDoubleTapZoomDuration(100);
        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        // Each call starts the long image from the same fixed view state, not from where an
        // earlier image was left.
        longImageView.setImage(ImageSource.uri(longPicUri), new ImageViewState(0, new PointF(0, 0), 0));
    }

    public void bindMedia(MultiMediaPreviewBinding previewBinding, LocalMedia localMedia) {
        if (localMedia != null) {
            String pictureType = localMedia.getMimeType();
            String path = "";
            // A cropped item always shows its crop, even if it was also compressed.
            if (localMedia.isCut()) {
                path = localMedia.getCutPath();
            } else {
                // Here the item is not cropped, so this picks the compressed path when compressed
                // and otherwise the original path.
                path = localMedia.isCompressed() || localMedia.isCut() && localMedia.isCompressed()
                        ? localMedia.getCompressPath() : localMedia.getPath();
            }
            boolean isGif = PictureMimeType.isGif(pictureType);
            boolean isLongImage = MediaUtils.isLongImg(localMedia);
            // Exactly one of the two views is visible: the subsampling view for long images that
            // are not GIFs, the photo view for everything else.
            previewBinding.photoView.setVisibility(isLongImage&&!isGif ? View.GONE : View.VISIBLE);
            previewBinding.longImageView.setVisibility(isLongImage&&!isGif ? View.VISIBLE : View.GONE);
            // Only uncompressed GIFs animate; a compressed GIF goes through the static loadImage
            // branch.
            if (isGif && !localMedia.isCompressed()) {
                // 加载gif
                if (PictureSelectionConfig.imageEngine != null) {
                    PictureSelectionConfig.imageEngine.loadAsGifImage(previewBinding.getRoot().getContext(), path, previewBinding.photoView);
                }
            } else {
                // 加载图片
                if (PictureSelectionConfig.imageEngine != null) {
                    if (isLongImage && !isGif) {
                        // Content URIs are parsed as they are; any other path is taken as a local
                        // file.
                        Uri uri = PictureMimeType.isContent(path)
                                ? Uri.parse(path) : Uri.fromFile(new File(path));
                        displayLongPic(uri, previewBinding.longImageView);
                    } else {
                        PictureSelectionConfig.imageEngine.loadImage(previewBinding.getRoot().getContext(), path, previewBinding.photoView);
                    }
                }
            }
        }
    }

    /**
     * Refreshes a page only if its binding is cached; mediaList.get still runs first, so a
     * position outside the list throws.
     */
    public void bindPosition(int position) {
        ViewDataBinding binding = bindings.get(position);
        LocalMedia localMedia = mediaList.get(position);
        if (binding != null && localMedia != null) {
            MultiMediaPreviewBinding previewBinding = (MultiMediaPreviewBinding) binding;
            bindMedia(previewBinding, localMedia);
        }
    }

    // Makes the pager recreate its pages on every data change
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public List<LocalMedia> getData() {
        return mediaList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The view leaves the container either way; with 20 or fewer bindings cached the binding
        // stays for reuse. With 21 cached, destroying position 3 drops position 3's binding.
        if (bindings.size() > MAX_CACHED_VIEWS) {
            bindings.remove(position);
        }
    }

    public LocalMedia getItem(int position) {
        // Positions at or past the end give null. With three items, position 3 returns null, which
        // bindMedia ignores.
        return getSize() > 0 && position < getSize() ? mediaList.get(position) : null;
    }

    public int getSize() {
        return mediaList == null ? 0 : mediaList.size();
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // Reuses the cached binding when there is one, so its views are re-added rather than
        // inflated again.
        ViewDataBinding binding = bindings.get(position);
        if (binding == null) {
            MultiMediaPreviewBinding previewBinding = MultiMediaPreviewBinding.inflate(LayoutInflater.from(container.getContext()));
            binding = previewBinding;
            bindings.put(position, binding);
        }
        // Every call rebinds, so data changed since caching shows up when the page is rebuilt.
        bindMedia((MultiMediaPreviewBinding) binding, getItem(position));
        container.addView(binding.getRoot(), 0);
        // The root view is the page key that isViewFromObject matches by identity and destroyItem
        // removes.
        return binding.getRoot();
    }
}
