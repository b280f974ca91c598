/*
 * Fills a grid of at most six photo thumbnails for one category and reports taps to an
 * OnImageClickListener. A shop-type photo shows its shop image if it has one. Otherwise the small
 * picture URL is used. Cells in the third column drop their right spacer, and the sixth cell shows
 * a "more" overlay whose tap goes to the listener's second callback.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.PhotoItem;

import java.util.List;

/**
 * 图片Adapter
 *
 */
public class PhotoImageAdapter extends RecyclerView.Adapter<PhotoImageAdapter.ImageViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder and used by Glide when binding.
     */
    private Context context;
    private List<PhotoItem> photos;

    private OnImageClickListener listener;

    public PhotoImageAdapter(List<PhotoItem> photos) {
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        if (photos == null) {
            return 0;
        }
        // Caps the grid at six cells: a list of 10 shows 6, a list of 4 shows 4.
        if (photos.size() > 6) {
            return 6;
        }
        return photos.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        try {
            PhotoItem photoItem = photos.get(position);
            // Uses the shop image only for type 1 photos whose ShopItem has a non-empty image;
            // every other case falls back to the small picture.
            String smallImgUrl = photoItem.getType() == 1 && photoItem.getShopItem() != null
                    && !TextUtils.isEmpty(photoItem.getShopItem().getShopImage()) ? photoItem.getShopItem().getShopImage()
                    : photos.get(position).getSmallPic();
            Glide.with(context).load(smallImgUrl).placeholder(R.drawable.bplaceholder).error(R.drawable.bplaceholder).dontAnimate().into(holder.itemImage);
            // With three columns, positions 2 and 5 sit at the right edge and need no right
            // spacer.
            if (position % 3 == 2) {
                holder.rightMargin.setVisibility(View.GONE);
            } else {
                holder.rightMargin.setVisibility(View.VISIBLE);
            }

            // Position 5 is the last cell that can exist after the cap, so the overlay appears
            // only when there are six or more photos.
            if (position == 5) {
                holder.moreLayout.setVisibility(View.VISIBLE);
            } else {
                holder.moreLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.price_class_photo_image_item, parent, false);
        return new ImageViewHolder(itemView);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView itemImage;
        LinearLayout moreLayout;
        View rightMargin;
        View bottomMargin;

        public ImageViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.image_item);
            moreLayout = itemView.findViewById(R.id.price_class_photo_img_more);
            rightMargin = itemView.findViewById(R.id.right_margin);
            bottomMargin = itemView.findViewById(R.id.bottom_margin);
            // getAdapterPosition can be NO_POSITION during layout changes; listeners must check
            // for it.
            itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            // A tap on the "more" overlay goes to onItemLongClick, not to a long press.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(v, getAdapterPosition());
                    }
                }
            });
        }

    }

    /**
     * Callbacks for a tap on a thumbnail and a tap on the "more" overlay, each given the cell's
     * adapter position.
     */
    public interface OnImageClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }
}
