/*
 * Feeds a RecyclerView from a list of BBSPostItem forum posts and shows each one with one of five
 * row layouts, chosen from the item's layout type string. getItemViewType maps that string to a
 * type constant, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * hands the holder to a bind helper for normal posts, banners, product rows or interested-board
 * grids. The helpers share the item list, the showBoardName switch, a cached screen width and the
 * loadImage flag, which is read from the photo display setting. setItems, clearItems and
 * updateImageLoadSetting each re-read that flag before a full rebind. Clicks open a board page, a
 * user home page, the image tour, a web page or a product detail route.
 */
package com.obtavel.android.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.BBSPostItem;
import com.obtavel.android.bbs.model.BBSReplyItem;
import com.obtavel.android.bbs.model.BBSTopItem;
import com.obtavel.android.bbs.model.BbsH5Info;
import com.obtavel.android.bbs.ui.BBSBoardAggregateActivity;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.BitmapRecycler;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.util.image.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 论坛帖子列表Adapter
 *
 */
public class BBSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide loads, resource lookups and starting activities; the click listeners check it
     * for null before launching where they can.
     */
    private Context context;
    /**
     * May be null after clearItems; getItemCount then reports 0, so no bind runs against the null
     * list.
     */
    private ArrayList<BBSPostItem> items;
    /**
     * Cached pixel width, filled in the constructor and again in bindNormalItem if it is still 0;
     * only the board label width rule reads it.
     */
    private int screenWidth;
    private boolean showBoardName;
    private long lastRefreshTime;
    /**
     * Icons for grades 1 to 15 in order; setUserGrade reads grade g at index g - 1, so the array
     * length is also the highest grade shown.
     */
    private int[] gradeIcons = new int[]{
            R.drawable.bbs_user_grade_1, R.drawable.bbs_user_grade_2, R.drawable.bbs_user_grade_3,
            R.drawable.bbs_user_grade_4, R.drawable.bbs_user_grade_5, R.drawable.bbs_user_grade_6,
            R.drawable.bbs_user_grade_7, R.drawable.bbs_user_grade_8, R.drawable.bbs_user_grade_9,
            R.drawable.bbs_user_grade_10, R.drawable.bbs_user_grade_11, R.drawable.bbs_user_grade_12,
            R.drawable.bbs_user_grade_13, R.drawable.bbs_user_grade_14, R.drawable.bbs_user_grade_15};

    /**
     * The values are the ones getItemViewType returns and onCreateViewHolder switches on;
     * onBindViewHolder must cast the holder to the class created for the same constant.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_INTERESTED_BOARD = 1;
    private static final int TYPE_BANNER = 2;
    private static final int TYPE_SHOP = 4;
    /**
     * Rows of this type get an AdViewHolder in onCreateViewHolder and have no case in
     * onBindViewHolder.
     */
    private static final int TYPE_AD = 70;
    /**
     * Starts true, so images load until updateImageLoadSetting reads the user's photo setting;
     * when false, rows hide their images or show the placeholder.
     */
    private boolean loadImage = true;

    /**
     * Keeps the given list itself, not a copy, so later changes to it from outside show up on the
     * next notify. The raw type relies on the caller passing BBSPostItem elements.
     */
    public BBSListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        // Taken once here; bindNormalItem fetches it again only if this gave 0.
        screenWidth = DisplayUtil.getScreenSize()[0];
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, which clearItems leads to.
        return items == null ? 0 : items.size();
    }

    /**
     * @param position
     * @return 0:普通 1:感兴趣的板块 2:banner 4:产品 70:广告
     */
    @Override
    public int getItemViewType(int position) {
        // The type comes only from the item's layout type string: "2" and "3" both give a banner,
        // "1" the interested boards, "4" a product row and "70" an ad. A null, empty or any other
        // string falls through to a normal post, e.g. "5" gives TYPE_NORMAL.
        String layoutType = items.get(position).getLayoutType();
        if (!TextUtils.isEmpty(layoutType) && (layoutType.equals("2") || layoutType.equals("3"))) {
            return TYPE_BANNER;
        } else if (!TextUtils.isEmpty(layoutType) && layoutType.equals("1")) {
            return TYPE_INTERESTED_BOARD;
        } else if (!TextUtils.isEmpty(layoutType) && layoutType.equals("4")) {
            return TYPE_SHOP;
        } else if (!TextUtils.isEmpty(layoutType) && layoutType.equals("70")) {
            return TYPE_AD;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Drops the list instead of clearing it, so getItemCount falls to 0; updateImageLoadSetting
     * then calls notifyDataSetChanged, which removes all rows.
     */
    public void clearItems() {
        items = null;
        updateImageLoadSetting();
    }

    public void updateImageLoadSetting() {
        // notifyDataSetChanged rebinds every visible row, so a changed photo setting takes effect
        // at once without new data.
        loadImage = PhotoShowSettings.getInstance().isPhotoShowEnabled();
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next bind of each normal row; there is no notify here, so rows already
     * bound keep the old label state.
     */
    public void setShowBoardName(boolean showBoardName) {
        this.showBoardName = showBoardName;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the item rather than read from the holder, so the item
        // at this position must not change type without a notify, or a cast below will fail.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_NORMAL:
                // Guards normal rows against a position past the end of the list; the other
                // branches index the list without this check.
                if (position >= items.size())
                    return;
                final BBSPostItem item = items.get(position);
                BBSListViewHolder viewHolder = (BBSListViewHolder) holder;
                bindNormalItem(viewHolder, item);
                break;
            case TYPE_BANNER:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                bindBanner(bannerViewHolder, position);
                break;
            case TYPE_SHOP:
                ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                bindProductAds(productViewHolder, position);
                break;
            case TYPE_INTERESTED_BOARD:
                InterestedBoardViewHolder interestedBoardViewHolder = (InterestedBoardViewHolder) holder;
                // A new InterestedBoardAdapter is built on each bind from the row's top item list,
                // so rebinding always shows that row's current boards.
                interestedBoardViewHolder.info.setText("你可能感兴趣的板块");
                InterestedBoardAdapter adapter = new InterestedBoardAdapter(context, items.get(position).getTopItemArrayList());
                interestedBoardViewHolder.gridView.setAdapter(adapter);
                break;
        }
    }

    /**
     * Fills every view of a post row. Every field is set or hidden on every pass, because holders
     * are reused and would otherwise keep the previous post's state.
     */
    private void bindNormalItem(BBSListViewHolder viewHolder, final BBSPostItem item) {
        if (item == null)
            return;
        loadUserIcon(viewHolder.userIcon, item.getUserIcon(), item.getUserId());
        viewHolder.userName.setText(item.getUserName());
        setUserGrade(viewHolder.userGrade, item.getUserGrade());
        // A post counts as featured when the value is non-empty and not "0". A leading space is
        // added to the title, and the ImageSpan from index 0 to 1 draws the icon in place of that
        // space, so the title text itself is not covered.
        if (!TextUtils.isEmpty(item.getGood()) && !item.getGood().equals("0")) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(" " + item.getTitle());
            Drawable drawable = context.getResources().getDrawable(R.drawable.bbs_subpage_top_essence_one);
            // The top is 1 rather than 0, which moves the icon one pixel within its line box.
            drawable.setBounds(0, 1, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); // 设置边界
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.info.setText(ssb);
        } else {
            viewHolder.info.setText(item.getTitle());
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            viewHolder.describe.setVisibility(View.VISIBLE);
            viewHolder.describe.setText(item.getContent());
        } else {
            viewHolder.describe.setVisibility(View.GONE);
        }
        viewHolder.lastTime.setText(DateUtils2.formatRelativeDateTime(item.getPosted_time()));
        // The board label is only shown on lists that mix boards; tapping it opens that board's
        // aggregate page with a BBSTopItem built from the post's board fields.
        if (showBoardName) {
            viewHolder.label.setVisibility(View.VISIBLE);
            if (screenWidth == 0) {
                screenWidth = DisplayUtil.getScreenSize()[0];
            }
            // Narrow screens cap the label at 6 ems and others at 8, e.g. a width of 480 gives 6
            // and 1080 gives 8.
            if (screenWidth < 720) {
                viewHolder.label.setMaxEms(6);
            } else {
                viewHolder.label.setMaxEms(8);
            }
            viewHolder.label.setText(item.getBoardName());
            viewHolder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context != null) {
                        Intent intent = new Intent(context, BBSBoardAggregateActivity.class);
                        BBSTopItem topItem = new BBSTopItem();
                        topItem.setBbsName(item.getBbsName());
                        topItem.setBoardId(item.getBoardId());
                        topItem.setManuId(item.getManuId());
                        topItem.setProductId(item.getProductid());
                        intent.putExtra("bbs_info", topItem);
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            viewHolder.label.setVisibility(View.GONE);
        }
        viewHolder.watchNumber.setText(item.getWatch());
        String replyCount = item.getReply_count();
        // A null or non-numeric count leaves 0 and so takes the default styling, while the raw
        // string is still shown as is.
        int replyCountInt = 0;
        try {
            replyCountInt = Integer.parseInt(replyCount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Only counts strictly above 100 get the highlight color and icon, e.g. "101" is
        // highlighted and "100" is not. The else branch resets both, since a reused view may still
        // carry the highlight.
        if (replyCountInt > 100) {
            viewHolder.replyNumber.setTextColor(Color.parseColor("#ff6867"));
            viewHolder.replyNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bbs_reply_red, 0, 0, 0);
        } else {
            viewHolder.replyNumber.setTextColor(Color.parseColor("#a6a6a6"));
            viewHolder.replyNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bbs_reply, 0, 0, 0);
        }
        viewHolder.replyNumber.setText(replyCount);
        //回复列表
        ArrayList<BBSReplyItem> replyItemArrayList = item.getReplyItemArrayList();
        // Both reply lines are hidden first, in either branch, so a post with fewer than two
        // replies does not show lines left by a previous post.
        if (replyItemArrayList == null || replyItemArrayList.size() <= 0) {
            viewHolder.replyLayout.setVisibility(View.GONE);
            viewHolder.meText.setVisibility(View.GONE);
            viewHolder.replyMe.setVisibility(View.GONE);
        } else {
            viewHolder.replyLayout.setVisibility(View.VISIBLE);
            viewHolder.meText.setVisibility(View.GONE);
            viewHolder.replyMe.setVisibility(View.GONE);
            //显示前两条回复
            for (int i = 0; i < replyItemArrayList.size(); i++) {
                BBSReplyItem currentItem = replyItemArrayList.get(i);
                if (currentItem == null)
                    continue;
                if (i == 0) {
                    setReplyText(currentItem.getUserName(), currentItem.getContent(), currentItem.getReplyToName(), viewHolder.meText);
                } else if (i == 1) {
                    setReplyText(currentItem.getUserName(), currentItem.getContent(), currentItem.getReplyToName(), viewHolder.replyMe);
                }
            }
        }
        // 添加图片
        List<String> imageUrls = item.getImageArrayList();
        if (imageUrls != null && imageUrls.size() > 0) {
            // One or two images show only the first URL in the single image view; three or more go
            // to the grid.
            if (imageUrls.size() < 3) {
                viewHolder.moreImage.setVisibility(View.GONE);
                // The listener is set even when images are off; the view is then hidden and cannot
                // be tapped. The tour opens at position "0" because only the first image is shown.
                viewHolder.singleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("bbs", item.getBbsName());
                        map.put("boardid", item.getBoardId());
                        map.put("bookid", item.getBookId());
                        map.put("position", "0");
                        map.put("author", item.getUserId());
                        if (context != null)
                            PicTourLauncher.open(map, 2, context);
                    }
                });
                if (loadImage) {
                    viewHolder.singleImage.setVisibility(View.VISIBLE);
                    // The image is decoded at 340 by 340 and the disk cache keeps the resource
                    // form. A half-size thumbnail loads first and no animation runs, so a recycled
                    // view swaps straight to the new image.
                    Glide.with(context)
                            .load(imageUrls.get(0))
                            .override(340, 340)
                            .thumbnail(0.5f)
                            .dontAnimate()
                            .placeholder(R.drawable.pdplaceholder)
                            .error(R.drawable.pdplaceholder)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(viewHolder.singleImage);
                } else {
                    viewHolder.singleImage.setVisibility(View.GONE);
                }

            } else {
                viewHolder.singleImage.setVisibility(View.GONE);
                if (loadImage) {
                    viewHolder.moreImage.setVisibility(View.VISIBLE);
                    BBSListImageAdapter adapter = new BBSListImageAdapter(context);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.moreImage
                            .getLayoutParams();
                    // The grid always has three columns and shows at most two rows: 3 to 5 images
                    // show the first 3, and 6 or more show the first 6. The height scales with the
                    // screen width, e.g. at 1080 pixels one row is 1080 * 184 / 720 = 276 and two
                    // rows are 1080 * 372 / 720 = 558.
                    viewHolder.moreImage.setNumColumns(3);
                    // The layout params are changed in place and set back below, so the new height
                    // applies even though the object is the view's own.
                    if (imageUrls.size() >= 3 && imageUrls.size() < 6) {
                        linearParams.height = DisplayUtil.getScreenSize()[0] * 184 / 720;
                        adapter.setImageUrls(imageUrls.subList(0, 3));
                    } else if (imageUrls.size() >= 6) {
                        linearParams.height = DisplayUtil.getScreenSize()[0] * 372 / 720;
                        adapter.setImageUrls(imageUrls.subList(0, 6));
                    }
                    viewHolder.moreImage.setLayoutParams(linearParams);
                    viewHolder.moreImage.setAdapter(adapter);
                    viewHolder.moreImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("bbs", item.getBbsName());
                            map.put("boardid", item.getBoardId());
                            map.put("bookid", item.getBookId());
                            // The grid position is passed straight on, so the tour opens at the
                            // image that was tapped among the first six.
                            map.put("position", position + "");
                            map.put("author", item.getUserId());
                            if (context != null)
                                PicTourLauncher.open(map, 2, context);
                        }
                    });
                } else {
                    viewHolder.moreImage.setVisibility(View.GONE);
                }
            }
        } else {
            viewHolder.moreImage.setVisibility(View.GONE);
            viewHolder.singleImage.setVisibility(View.GONE);
        }
    }

    /**
     * Type "2" banners take their title and first image from the post itself; every other banner
     * type, which from getItemViewType is "3", reads a separate BbsH5Info and does nothing when it
     * is null.
     */
    private void bindBanner(BannerViewHolder holder, int position) {
        String layoutType = items.get(position).getLayoutType();
        if (!TextUtils.isEmpty(layoutType) && layoutType.equals("2")) {
            BBSPostItem item = items.get(position);
            if (item != null) {
                holder.title.setText(item.getTitle());
                if (loadImage) {
                    // An image is only requested when the post has at least one URL; with images
                    // off the placeholder is set directly, without a request.
                    if (item.getImageArrayList() != null && item.getImageArrayList().size() >= 1) {
                        Glide.with(context)
                                .load(item.getImageArrayList().get(0))
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(holder.image);
                    }
                } else {
                    holder.image.setImageResource(R.drawable.pdplaceholder);
                }
            }
        } else {
            BbsH5Info bbsh5 = items.get(position).getBbsh5Info();
            if (bbsh5 != null) {
                holder.title.setText(bbsh5.getTitle());
                if (loadImage) {
                    Glide.with(context)
                            .load(bbsh5.getImageUrl())
                            .thumbnail(0.5f)
                            .placeholder(R.drawable.pdplaceholder)
                            .error(R.drawable.pdplaceholder)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(holder.image);
                } else {
                    holder.image.setImageResource(R.drawable.pdplaceholder);
                }
            }
        }
    }

    /**
     * Fills the second shop slot. It must run after bindShopLeft, which sets this slot to
     * INVISIBLE; this call makes it visible again.
     */
    private void bindShopRight(ProductViewHolder holder, final ShopItem shopItem) {
        if (shopItem == null)
            return;
        holder.ads2Layout.setVisibility(View.VISIBLE);
        if (context != null) {
            // Any exception from the image request is swallowed, so the name, price and click
            // handler below are still set.
            try {
                Glide.with(context).load(shopItem.getShopImage()).into(holder.ads2Image);
            } catch (Exception e) {
            }
        }
        holder.ads2Name.setText(shopItem.getShopName());
        // The price goes into the format string held in the rmb_symbol resource.
        holder.ads2Price.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.rmb_symbol), shopItem.getPrice()));
        holder.ads2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap records an analytics event and a page view tagged with the shop's name,
                // then opens the shop's URL in the in-app web page.
                MobclickAgent.onEvent(MAppliction.getInstance(), "hudong_luntan_juhe", "hudong_luntan_juhe_zuixin_right");
                UrlReporter.sendPv("app_android_luntan_bankuai_product_" + shopItem.getEnName());
                MyWebActivity.launch(context, shopItem.getMurl());
            }
        });
    }

    /**
     * Fills the first shop slot and sets the second to INVISIBLE rather than GONE, so with a
     * single shop the row keeps the second slot's space empty.
     */
    private void bindShopLeft(ProductViewHolder holder, final ShopItem shopItem) {
        if (shopItem == null)
            return;
        holder.ads1Layout.setVisibility(View.VISIBLE);
        holder.ads2Layout.setVisibility(View.INVISIBLE);
        if (context != null) {
            try {
                Glide.with(context).load(shopItem.getShopImage()).into(holder.ads1Image);
            } catch (Exception e) {
            }
        }
        holder.ads1Name.setText(shopItem.getShopName());
        holder.ads1Price.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.rmb_symbol), shopItem.getPrice()));
        holder.ads1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MAppliction.getInstance(), "hudong_luntan_juhe", "hudong_luntan_juhe_zuixin_left");
                UrlReporter.sendPv("app_android_luntan_bankuai_product_" + shopItem.getEnName());
                MyWebActivity.launch(context, shopItem.getMurl());
            }
        });
    }

    /**
     * Shows a product with up to two shop offers. Without a product the whole product layout is
     * hidden and no other view is changed.
     */
    private void bindProductAds(final ProductViewHolder holder, final int position) {
        BBSPostItem item = items.get(position);
        if (item != null && item.getProductPlain() != null) {
            final ProductPlain product = item.getProductPlain();
            holder.productLayout.setVisibility(View.VISIBLE);
            holder.productTitle.setText(product.getName());
            try {
                // The image loads as a bitmap with a one-tenth size thumbnail first; failures are
                // caught so the shop slots and click handler below still get set.
                Glide.with(context)
                        .asBitmap()
                        .load(product.getPic())
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .dontAnimate()
                        .into(holder.productImage);
            } catch (Exception e) {
            }
            ArrayList<ShopItem> shopItems = product.getShopItems();
            if (shopItems != null && shopItems.size() > 0) {
                // One shop fills the left slot; two or more fill the left then the right, and any
                // shops past the second are not shown.
                if (shopItems.size() == 1) {
                    bindShopLeft(holder, shopItems.get(0));
                } else if (shopItems.size() >= 2) {
                    bindShopLeft(holder, shopItems.get(0));
                    bindShopRight(holder, shopItems.get(1));
                }
            } else {
                // With no shops both slots are GONE. Because bindShopLeft sets its slot visible
                // again, a reused row shows its slots only when its own product has shops.
                holder.ads1Layout.setVisibility(View.GONE);
                holder.ads2Layout.setVisibility(View.GONE);
            }
            holder.productLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        // The detail route gets the product itself as a parcelable plus a false
                        // "more product" flag, both in the bundle passed under the key "bundle".
                        bundle.putParcelable("intent_extra_data", product);
                        bundle.putBoolean("intent_extra_data_ismore_product", false);
                        ARouter.getInstance().build("/product/newDetail")
                                .withBundle("bundle", bundle)
                                .navigation();
                    }
                }
            });
        } else {
            holder.productLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Colors the replier's name and, if present, the reply target's name in the same color, then
     * makes the line visible.
     */
    private void setReplyText(String name, String content, String replyToName, TextView textView) {
        StringBuilder sb = new StringBuilder();
        // A reply with no target reads "name:content". A reply to someone reads
        // "name回复replyToName:content".
        if (TextUtils.isEmpty(replyToName)) {
            sb.append(name + ":");
        } else {
            sb.append(name);
            sb.append("回复");
            sb.append(replyToName + ":");
        }
        sb.append(content);
        SpannableStringBuilder builder = new SpannableStringBuilder(sb.toString());
        // The name span covers characters 0 up to name.length(), which is the name exactly, since
        // the text starts with it.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3668b2")), 0, name.length(), Spannable
                .SPAN_EXCLUSIVE_INCLUSIVE);
        // The target's name starts after the name and the two-character connector, e.g. for name
        // "Amy" and target "Bo" the text is "Amy回复Bo:..." and the span covers indices 5 to 7.
        if (!TextUtils.isEmpty(replyToName))
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3668b2")), name.length() + 2, name.length() + 2
                    + replyToName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * An empty grade hides the icon. A non-numeric grade falls back to 1 and shows the first icon,
     * e.g. "abc" shows grade 1.
     */
    private void setUserGrade(ImageView userGrade, String userGradeStr) {
        if (TextUtils.isEmpty(userGradeStr)) {
            userGrade.setVisibility(View.GONE);
        } else {
            userGrade.setVisibility(View.VISIBLE);
            int userGradeInt = 1;
            try {
                userGradeInt = Integer.parseInt(userGradeStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Only grades 1 to 15 have an icon, e.g. "15" uses index 14, while "0" or "16" hide
            // the view.
            if (userGradeInt >= 1 && userGradeInt <= gradeIcons.length) {
                userGrade.setImageResource(gradeIcons[userGradeInt - 1]);
            } else {
                userGrade.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the avatar cropped to a circle with a fallback icon on error, and makes a tap open
     * that user's home page with the given user id.
     */
    private void loadUserIcon(ImageView userIcon, String userIconUrl, final String userId) {
        Glide.with(context)
                .load(userIconUrl)
                .dontAnimate()
                .transform(new CircleCropTransform())
                .error(R.drawable.ic_bbs_user)
                .into(userIcon);
        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalMainHomeActivity.launch(context, userId);
            }
        });
    }

    /**
     * Holds the views of a normal post row, looked up once when the row is created so binds do not
     * search the layout again.
     */
    class BBSListViewHolder extends RecyclerView.ViewHolder {
        ImageView userIcon;
        TextView userName;
        ImageView userGrade;
        TextView info;
        TextView describe;
        ImageView singleImage;
        GridView moreImage;
        TextView lastTime;
        TextView label;
        TextView replyNumber;
        TextView watchNumber;
        LinearLayout replyLayout;
        TextView meText;
        TextView replyMe;

        public BBSListViewHolder(View itemView) {
            super(itemView);
            userIcon = itemView.findViewById(R.id.item_user_icon);
            userName = itemView.findViewById(R.id.item_user_name);
            userGrade = itemView.findViewById(R.id.item_user_grade);
            info = itemView.findViewById(R.id.item_info);
            describe = itemView.findViewById(R.id.item_describe);
            singleImage = itemView.findViewById(R.id.single_image);
            moreImage = itemView.findViewById(R.id.more_image);
            lastTime = itemView.findViewById(R.id.last_time);
            label = itemView.findViewById(R.id.item_lable);
            replyNumber = itemView.findViewById(R.id.bbs_reply_number);
            watchNumber = itemView.findViewById(R.id.bbs_watch_number);
            replyLayout = itemView.findViewById(R.id.bbs_item_reply_layout);
            // meText and replyMe show the first and second reply under the post.
            meText = itemView.findViewById(R.id.bbs_item_me);
            replyMe = itemView.findViewById(R.id.bbs_item_reply_me);
        }
    }

    /**
     * Holds the title and image of a banner row; both banner types share it.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public BannerViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.banner_title);
            image = itemView.findViewById(R.id.banner_image);
        }
    }

    /**
     * Holds the product row: the product image and title, plus two shop slots with an image, a
     * name and a price each.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout productLayout;
        protected ImageView productImage;
        protected TextView productTitle;
        protected LinearLayout adsLayout;
        protected RelativeLayout ads1Layout;
        protected RoundImageView ads1Image;
        protected TextView ads1Name;
        protected TextView ads1Price;
        protected RelativeLayout ads2Layout;
        protected RoundImageView ads2Image;
        protected TextView ads2Name;
        protected TextView ads2Price;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productLayout = itemView.findViewById(R.id.bbs_product_layout);
            productImage = itemView.findViewById(R.id.bbs_product_img);
            productTitle = itemView.findViewById(R.id.bbs_product_title);
            adsLayout = itemView.findViewById(R.id.bbs_product_ads_layout);
            ads1Layout = itemView.findViewById(R.id.bbs_product_ads_1_layout);
            ads1Image = itemView.findViewById(R.id.bbs_product_ads_1_img);
            ads1Name = itemView.findViewById(R.id.bbs_product_ads_1_name);
            ads1Price = itemView.findViewById(R.id.bbs_product_ads_1_price);
            ads2Layout = itemView.findViewById(R.id.bbs_product_ads_2_layout);
            ads2Image = itemView.findViewById(R.id.bbs_product_ads_2_img);
            ads2Name = itemView.findViewById(R.id.bbs_product_ads_2_name);
            ads2Price = itemView.findViewById(R.id.bbs_product_ads_2_price);
        }
    }

    /**
     * Holds the container of the ad row layout inflated for TYPE_AD.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        ViewGroup adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.express_ad_container);
        }
    }

    /**
     * Holds the caption and the grid that InterestedBoardAdapter fills.
     */
    class InterestedBoardViewHolder extends RecyclerView.ViewHolder {
        TextView info;
        GridView gridView;

        public InterestedBoardViewHolder(View itemView) {
            super(itemView);

            info = itemView.findViewById(R.id.interested_info);
            gridView = itemView.findViewById(R.id.interested_grid_view);
        }
    }

    /**
     * Each of the five values getItemViewType can return has its own case; views are inflated with
     * attachToRoot false, so the RecyclerView adds them itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case TYPE_NORMAL:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bbs_list_item, parent, false);
                holder = new BBSListViewHolder(view);
                break;
            case TYPE_INTERESTED_BOARD:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bbs_interested_board_item, parent, false);
                holder = new InterestedBoardViewHolder(view);
                break;
            case TYPE_BANNER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bbs_banner_layout, parent, false);
                holder = new BannerViewHolder(view);
                break;
            case TYPE_SHOP:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bbs_shop_layout, parent, false);
                holder = new ProductViewHolder(view);
                break;
            case TYPE_AD:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bbs_list_ad_item, parent, false);
                holder = new AdViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Hands the single post image to BitmapRecycler only when it was showing, while a banner image
     * is always passed; grid and product images are not handled here.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof BBSListViewHolder) {
            if (((BBSListViewHolder) holder).singleImage.getVisibility() == View.VISIBLE) {
                BitmapRecycler.recycleBackground(((BBSListViewHolder) holder).singleImage);
            }
        } else if (holder instanceof BannerViewHolder) {
            BitmapRecycler.recycleBackground(((BannerViewHolder) holder).image);
        }
    }

    /**
     * Stores the given list itself, then re-reads the photo setting and rebinds everything, so
     * callers need no extra notify.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        updateImageLoadSetting();
    }

    /**
     * Stamps the current wall-clock time in milliseconds into lastRefreshTime.
     */
    public void markRefreshTime() {
        lastRefreshTime = System.currentTimeMillis();
    }

}
