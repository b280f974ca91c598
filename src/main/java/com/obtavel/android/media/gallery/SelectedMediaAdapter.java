/*
 * Shows the selected media as a strip of thumbnails, each with a remove control. convert picks the
 * cropped, compressed or original path for each item and loads it through the image engine.
 * Tapping the remove control drops the item from the list. It then posts the item's stored
 * position to the unbind value of a PictureSelectorModel scoped to the hosting activity. Code that
 * gets the same model from that activity can observe that value and react to the removal.
 */
package com.obtavel.android.media.gallery;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.vm.PictureSelectorModel;
import com.obtavel.android.R;
import com.obtavel.android.databinding.MultiMediaSmallGalleryItemBinding;

import java.util.List;

public class SelectedMediaAdapter extends BaseQuickAdapter<LocalMedia, BaseDataBindingHolder> {
    private PictureSelectorModel selectorModel;
    public SelectedMediaAdapter(AppCompatActivity activity, List<LocalMedia> data) {
        super(R.layout.multi_media_small_gallery_item, data);
        // Scoped to the activity, so this is the same model instance other code gets from that
        // activity.
        selectorModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(PictureSelectorModel.class);
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, LocalMedia item) {
        MultiMediaSmallGalleryItemBinding binding = (MultiMediaSmallGalleryItemBinding) holder.getDataBinding();
        binding.firstImage.setVisibility(View.VISIBLE);
        // The listener reads the holder's position when clicked, not when bound, so it stays right
        // after earlier removals.
        binding.firstImage.setOnClickListener(v -> onRemoveClick(holder, v));
        // Items with no original path skip image loading entirely, even when a crop or compressed
        // path exists.
        if (item != null && !TextUtils.isEmpty(item.getPath())) {
            String path = "";
            // A crop is shown only if it was not compressed afterwards; otherwise compression
            // wins, and an unprocessed item uses its original path.
            if (item.isCut() && !item.isCompressed()) {
                path = item.getCutPath();
            } else {
                path = item.isCompressed() || item.isCut() && item.isCompressed()
                        ? item.getCompressPath() : item.getPath();
            }
            if (PictureSelectionConfig.imageEngine != null) {
                PictureSelectionConfig.imageEngine.loadRadioImage(binding.getRoot().getContext(), path, binding.secondImage, 4);
            }
        }
    }

    private void onRemoveClick(BaseDataBindingHolder holder, View v) {
        // Holds -1 when the holder is no longer attached to a position, which the check below
        // rejects.
        int position = holder.getAdapterPosition();
        if (getData() == null) {
            return;
        }
        if (position != -1 && getData().size() > position) {
            LocalMedia localMedia = getData().get(position);
            // Read before removal, since the stored position goes to the model after the item is
            // gone.
            int unPosition = localMedia.getPosition();
            getData().remove(position);
            notifyItemRemoved(position);
            // With five items and index 1 removed, this refreshes positions 1 to 4 that shifted
            // up.
            notifyItemRangeChanged(position, getData().size());
            if (selectorModel != null) {
                // LiveData setValue must run on the main thread, where this click handler runs.
                selectorModel.getUnBindPosition().setValue(unPosition);
            }
        }
    }
}
