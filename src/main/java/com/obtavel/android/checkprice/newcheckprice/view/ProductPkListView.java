/*
 * Shows a bottom comparison panel for a list of products. show inflates a fresh PkListViewBinding,
 * binds the list and plays the enter animations; dismiss or close plays the exit animations and
 * then hides the view. Collapsed, the panel shows overlapping thumbnails and a count; expanded, it
 * shows one removable card per product, and the expanded flag sets the panel height and is passed
 * to the binding. A card's remove button deletes that product from the list passed in and tells
 * the listener, which can call setList to rebind. The compare button opens ProductCompareActivity
 * with the comma-joined SKU ids once more than one product is bound.
 */
package com.obtavel.android.checkprice.newcheckprice.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.luck.picture.lib.tools.DoubleUtils;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGProductInfoV2;
import com.obtavel.android.checkprice.ui.compare.ProductCompareActivity;
import com.obtavel.android.databinding.PkListViewBinding;
import com.obtavel.android.databinding.PkProductItemBinding;
import com.obtavel.android.databinding.PkThumbItemBinding;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.PriceUtil;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.video.videoFloat.view.FloatAnimator;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

import java.util.List;

public class ProductPkListView extends RelativeLayout implements FloatCloseable {

    /**
     * Called after a card's remove button has already taken the product out of the list.
     */
    public interface OnRemoveListener {
        /**
         * 移除一个item
         */
        void onProductRemoved(CSGProductInfoV2 productBean);
    }


    /**
     * Null until show runs. setList and the animation methods dereference it, so show must come
     * first.
     */
    private PkListViewBinding binding;
    private Context context;
    private long startTime;
    private String compareLabel = "添加对比";


    /**
     * When true the panel is 329 dp tall, otherwise 91 dp; show resets it to false.
     */
    private boolean expanded;


    private OnRemoveListener listener;


    /**
     * 最多显示个数
     */
    public static final int MAX_DISPLAY_COUNT = 4;


    private List<CSGProductInfoV2> products;


    /**
     * Comma-joined SKU ids of the bound products, built by bindThumbnails and sent to the compare
     * screen.
     */
    private String skuIds = "";
    private String subId;
    /**
     * Set by bindRemovableItems when more than one product is bound; the compare button checks it
     * when tapped.
     */
    private boolean hasMultipleItems;


    public ProductPkListView(Context context) {
        super(context);
    }

    public ProductPkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductPkListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductPkListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void setList(List<CSGProductInfoV2> list) {
        products = list;
        // A null or empty list hides both this view and the card container before the rebind.
        if (list != null && list.size() > 0) {
            setVisibility(View.VISIBLE);
            binding.productContainer.setVisibility(VISIBLE);
        } else {
            setVisibility(View.GONE);
            binding.productContainer.setVisibility(GONE);
        }
        refreshViews();
    }

    /**
     * Fades the mask and animates the content panel at the same time, both with the duration
     * argument 400. Only the panel animation's end hides the view and clears dismissing.
     */
    private void startExitAnimation(int animRes) {
        FloatAnimator.startAnimation(context,
                R.anim.renew_out_alpha,
                400,
                binding.maskView,
                null);

        FloatAnimator.startAnimation(context,
                animRes,
                400,
                binding.contentPanel,
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setVisibility(View.GONE);

                        // Clearing the flag lets a later dismiss run and lets the enter animation
                        // play again.
                        dismissing = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    /**
     * True from a dismiss call until its exit animation ends; meanwhile it blocks a second dismiss
     * and the enter animation.
     */
    private boolean dismissing = false;

    @Override
    public void close() {
        dismiss();
    }

    public void dismiss() {
        // isShown is false when this view or any ancestor is not visible, so a hidden panel is not
        // animated out.
        if (!dismissing && isShown()) {
            dismissing = true;
            startExitAnimation(R.anim.news_setting_dialog_exit_bottom);
        }
    }

    public void showEnterAnimation() {
        if (dismissing) {
            return;
        }

        FloatAnimator.startAnimation(context,
                R.anim.renew_int_alpha,
                400,
                binding.maskView,
                null);

        FloatAnimator.startAnimation(context,
                R.anim.news_setting_dialog_pop_bottom,
                400,
                binding.contentPanel,
                null);
    }

    private void bindRemovableItems(LinearLayout container, List<CSGProductInfoV2> items) {
        // Reset before the empty-list check, so an empty list leaves compare refusing to open.
        hasMultipleItems = false;

        if (items == null || items.size() == 0) {
            return;
        }


        if (items.size() > 1) {
            hasMultipleItems = true;
        }

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        container.removeAllViews();

        for (int i = 0; i < items.size(); i++) {

            CSGProductInfoV2 bean = items.get(i);

            PkProductItemBinding itemBinding = PkProductItemBinding.inflate(inflater);
            itemBinding.setProduct(bean);

            PriceUtil.PriceFormatter.bindPrice(itemBinding.priceText, bean.getPrice(),
                    bean.getFormatStyle());

            // Each card is 115 dp wide and as tall as its content.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    DensityUtil.dp2px(115),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            itemBinding.getRoot().setLayoutParams(lp);

            final int index = i;
            itemBinding.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index was captured at bind time. The click returns when it lies past the
                    // current end of the list.
                    if (index > items.size() - 1) {
                        return;
                    }

                    // Removes from the list that was passed in, which is the products list; the
                    // cards are not rebound here, and the listener receives the removed product.
                    items.remove(index);

                    if (listener != null) {
                        listener.onProductRemoved(bean);
                    }
                }
            });


            container.addView(itemBinding.getRoot());
        }
    }

    private void bindThumbnails(LinearLayout container, List<CSGProductInfoV2> items) {
        if (items == null || items.size() == 0) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        container.removeAllViews();

        // skuIds grows one id per item, for example "a", then "a,b", then "a,b,c".
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                skuIds = items.get(i).getSkuId();
            } else {
                skuIds = skuIds + "," + items.get(i).getSkuId();
            }

            // The subcategory id always comes from the first product.
            subId = items.get(0).getSubId();

            PkThumbItemBinding itemBinding = PkThumbItemBinding.inflate(inflater);
            itemBinding.setPicUrl(items.get(i).getPic());

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    DensityUtil.dp2px(26),
                    DensityUtil.dp2px(26));
            // Each thumbnail after the first gets a -7 dp left margin, so the 26 dp thumbnails
            // overlap.
            if (i > 0) {
                lp.setMargins(DensityUtil.dp2px(-7), 0, 0, 0);
            }
            itemBinding.getRoot().setLayoutParams(lp);

            container.addView(itemBinding.getRoot());
        }

        binding.countText.setText("" + items.size());

        // Tapping the thumbnails or the count expands the panel; the collapse button reverses it.
        binding.thumbContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = true;
                updateHeight();
            }
        });

        binding.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = true;
                updateHeight();
            }
        });

        binding.collapseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = false;
                updateHeight();
            }
        });

        binding.compareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }

                // With fewer than two bound products, a toast is shown instead of opening the
                // compare screen.
                if (!hasMultipleItems) {
                    ToastUtil.show(v.getContext(), "需要添加2款商品才能进行对比哦~");

                    return;
                }

                Intent intent = new Intent(v.getContext(), ProductCompareActivity.class);

                Bundle b = new Bundle();
                b.putString("skuIds", skuIds);
                b.putString("subcateId", subId);
                b.putString("sourcePage", compareLabel);
                intent.putExtras(b);
                v.getContext().startActivity(intent);
            }
        });
    }

    private void refreshViews() {
        // The height and expanded flag are applied before the items are bound.
        updateHeight();

        bindRemovableItems(binding.productContainer, products);
        bindThumbnails(binding.thumbContainer, products);
    }

    private void updateHeight() {
        binding.setExpanded(expanded);

        // 329 dp expanded and 91 dp collapsed, full width either way, set on the binding's root.
        RelativeLayout.LayoutParams lp = expanded ?
                new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        DensityUtil.dp2px(329)) :
                new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        DensityUtil.dp2px(91));
        binding.getRoot().setLayoutParams(lp);
    }


    public void show(Context context, List<CSGProductInfoV2> list, OnRemoveListener listener) {
        this.context = context;
        products = list;
        this.listener = listener;
        expanded = false;

        startTime = System.currentTimeMillis();

        setVisibility(View.VISIBLE);
        // Earlier content is removed and a new binding is inflated on every call, so item views
        // and listeners from a previous show are dropped.
        removeAllViews();
        binding = PkListViewBinding.inflate(LayoutInflater.from(context));
        // Binds and sets the root's layout params before the root is attached.
        refreshViews();
        addView(binding.getRoot());
        showEnterAnimation();
    }


}
