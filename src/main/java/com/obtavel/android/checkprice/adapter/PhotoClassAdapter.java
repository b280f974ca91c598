/*
 * Shows photo categories as rows, each with a category title and a three-column grid of that
 * category's photos built by a nested PhotoImageAdapter. Clicks come back from the grid through an
 * OnImageClickListener set in onBindViewHolder. A tap on a shop-type photo opens its shop link. A
 * tap on any other photo opens the picture tour at that photo. The grid's "more" cell opens
 * PricePhotoBrowerActivity for the whole category. Each of these actions reports an analytics
 * event stamped with the shared startTime, and each tap also records the category title in the
 * static ProductTabConstants.currentType.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ClassPhoto;
import com.obtavel.android.checkprice.model.PhotoItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.PricePhotoBrowerActivity;
import com.obtavel.android.checkprice.utils.ProductTabConstants;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.PicEvents;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.widget.FullyGridLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 图片浏览分类Adapter
 *
 */
public class PhotoClassAdapter extends RecyclerView.Adapter<PhotoClassAdapter.ClassViewHolder> {

    /**
     * Captured from the parent in onCreateViewHolder, so it stays null until the first row is
     * created; reportPhotoClick and openPhotoBrowser do nothing while it is null.
     */
    private Context context;
    private ProductPlain product = null;
    private boolean isMoreProduct;
    private String picType = "1";
    private List<ClassPhoto> classPhotos;
    private ShopItem shopItem;
    /**
     * Start timestamp attached to every event this adapter reports; set at construction and again
     * by resetStartTime.
     */
    private long startTime;

    public PhotoClassAdapter(ProductPlain product, boolean isMoreProduct, String picType, List<ClassPhoto> classPhotos) {
        this.product = product;
        this.isMoreProduct = isMoreProduct;
        this.classPhotos = classPhotos;
        this.picType = picType;
        startTime = System.currentTimeMillis();
    }

    /**
     * Builds the shared event payload: the subcategory id, then either the series id (series
     * products) or the product id, then the category and picture ids. The link goes in only when
     * the url is non-empty. A JSON failure is swallowed and the partly filled object is returned.
     */
    private JSONObject buildEventJson(String id, String info, String url) {
        JSONObject extendInfo = new JSONObject();
        try {
            extendInfo.put("from_subcate_id", product.getSubcateID());
            if (isMoreProduct) {
                extendInfo.put("from_series_pro_id", product.getSeriesID());
            } else {
                extendInfo.put("from_pro_id", product.getProID());
            }

            extendInfo.put("from_pic_cate_id", id);
            extendInfo.put("from_pic_id", info);
            if (!TextUtils.isEmpty(url)) {
                extendInfo.put("from_url_link", url);
            }
        } catch (Exception ignored) {
        }
        return extendInfo;
    }

    /**
     * Opens the picture tour for one photo and reports the click; index is the position already
     * shifted for a shop item, listIndex the raw grid position.
     */
    private void reportPhotoClick(String id, int index, ClassPhoto classPhoto, int listIndex) {
        if (context == null) {
            return;
        }
        // The series id goes into the URL only for series products; otherwise null is passed in
        // its place.
        String url = ProductUrls.buildPictureUrl(picType, product.getProID()
                , product.getSubcateID(), isMoreProduct ? product.getSeriesID() : null, id);
        Map<String, String> importantParam = new HashMap<>();
        importantParam.put("url", url);
        importantParam.put("position", "" + index);
        if (product != null)
            importantParam.put("id", product.getProID());
        PicTourLauncher.launch(importantParam, 6, context);

        // The label is one-based: an index of 2 gives "pic_cate_local_3".
        ZOLFromEvent event = PicEvents.picFromEvent("full_size", "pic_cate_local_" + (index + 1))
                .setStartTime(startTime)
                .build();
        // The big-picture URL is read at the raw grid position, not at the adjusted index.
        String bigPicUrl = classPhoto == null ? null : classPhoto.getList().get(listIndex).getBigPic();
        ZolEventReporter.report(event, PresetEvents.picBrowserEvent(), buildEventJson(id, "" + index, bigPicUrl));
    }

    /**
     * Writes static state read elsewhere, so every tap overwrites whatever category an earlier tap
     * chose.
     */
    private void setPhotoCategory(String title) {
        // Reset first so that an empty or unmatched title leaves NONE rather than the previous
        // category.
        ProductTabConstants.currentType = ProductTabConstants.ProductTabType.NONE;
        // Only two exact title strings map to a tab type; any other title stays NONE.
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("推荐图片")) {
                ProductTabConstants.currentType = ProductTabConstants.ProductTabType.TUI_JIAN;
            } else if (title.equals("整体外观图")) {
                ProductTabConstants.currentType = ProductTabConstants.ProductTabType.WAI_GUAN;
            }
        }
    }

    /**
     * Opens the full browser for one category, passing the product, the series flag, picType and
     * the category id as extras, then reports the action.
     */
    private void openPhotoBrowser(String id, int index) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PricePhotoBrowerActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("intent_extra_data", product);
        extras.putBoolean("intent_extra_data_ismore_product", isMoreProduct);
        extras.putString("type", picType);
        extras.putString("classId", id);
        intent.putExtras(extras);
        context.startActivity(intent);

        ZOLFromEvent event = PicEvents.picFromEvent("more_pic", "")
                .setFunctionType("pagefunction")
                .setStartTime(startTime)
                .build();
        // Passing an empty url makes buildEventJson leave out the link field.
        ZolEventReporter.report(event, null, buildEventJson(id, "" + index, ""));
    }

    @Override
    public int getItemCount() {
        return classPhotos == null ? 0 : classPhotos.size();
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        final ClassPhoto classPhoto = classPhotos.get(position);
        // Name and picture count are joined with no separator, so any spacing must come from the
        // data.
        holder.nameText.setText(classPhoto.getName() + classPhoto.getPicNum());
        // A fresh grid adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous category's photos or listener.
        PhotoImageAdapter imageAdapter = new PhotoImageAdapter(classPhoto.getList());
        holder.photoList.setLayoutManager(new FullyGridLayoutManager(context, 3));
        holder.photoList.setAdapter(imageAdapter);
        imageAdapter.setOnImageClickListener(new PhotoImageAdapter.OnImageClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The grid reports its adapter position, which is NO_POSITION while a cell is
                // being laid out or removed.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                PhotoItem img = classPhoto.getList().get(position);
                // A shop-type photo opens its link only when it carries a ShopItem; without one,
                // nothing is opened or reported, but the category below is still recorded.
                if (img != null && img.getType() == 1) {//点击的是购物车
                    ShopItem merchantItem = img.getShopItem();
                    if (merchantItem != null) {
                        MobclickAgent.onEvent(MAppliction.getInstance(), "app_android_picture_jd618");
                        WebViewUtils.openUrl(context, merchantItem.getUrl());

                        ZolEventReporter.report(PicEvents.picFromEvent("before_picture", "")
                                        .setEventType("click")
                                        .setFunctionType("navigate")
                                        .setStartTime(startTime)
                                        .build()
                                , PresetEvents.shopLinkEvent()
                                , PicEvents.buildPicSubcateJson(product, isMoreProduct));
                    }
                } else {
                    // With a shop item set, positions after the first shift down by one: a tap on
                    // grid cell 3 reports index 2, while cell 0 stays 0. Without a shop item the
                    // position is used as is.
                    int realPosition = shopItem == null ? position : position > 0 ? position - 1 : position;
                    reportPhotoClick(classPhoto.getId(), realPosition, classPhoto, position);
                }
                setPhotoCategory(classPhoto.getName());
            }

            // The position used below is onBindViewHolder's row parameter, not this callback's
            // imagePosition. This callback fires from the "more" overlay cell in the grid.
            @Override
            public void onItemLongClick(View view, int imagePosition) {
                // 上报的是分类所在的位置
                openPhotoBrowser(classPhoto.getId(), position);
            }
        });
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.price_class_photo_item, parent, false);
        return new ClassViewHolder(itemView);
    }

    /**
     * Only whether this is null matters here: it switches the index shift in the click handler on
     * or off.
     */
    public void setShopItem(ShopItem item) {
        this.shopItem = item;
    }

    /**
     * Call when the screen is shown again, so later events measure from that moment.
     */
    public void resetStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Replaces the list and redraws every row; passing null yields zero rows.
     */
    public void setClassPhotos(List<ClassPhoto> classPhotos) {
        this.classPhotos = classPhotos;
        notifyDataSetChanged();
    }

    /**
     * Holds the category title and the nested grid of one row.
     */
    static class ClassViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        RecyclerView photoList;

        public ClassViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.class_item_name);
            photoList = itemView.findViewById(R.id.grid_layout);
        }

    }
}
