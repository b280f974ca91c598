/*
 * Shows product price groups. Each outer row has a bold title and a nested RecyclerView of that
 * group's ExtraPrice entries. Entries of type 0 are price rows and other types are a collapsible
 * shop card. The outer adapter stores the context in onCreateViewHolder, and the inner adapter
 * uses it for inflating shop cards, opening activities and opening web pages. updateListHeight
 * sizes each nested list from its entry count and the card's open state, and runs again when the
 * card's arrows toggle it. Tapping a price row opens PriceSeriesListActivity with proId and the
 * entry's extraId, then reports group and child positions to the ZShopListener.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ExtraPrice;
import com.obtavel.android.checkprice.model.ExtraPro;
import com.obtavel.android.checkprice.model.ZShopItem;
import com.obtavel.android.checkprice.ui.PriceSeriesListActivity;
import com.obtavel.android.listener.ZShopListener;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.widget.FullyLinearLayoutManager;

import java.util.ArrayList;

public class PriceSeriesGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<ExtraPro> proList;
    /**
     * Sent unchanged as the "proId" extra of every PriceSeriesListActivity intent started from a
     * price row.
     */
    private String proId;
    /**
     * Optional; every callback checks for null before calling it.
     */
    private ZShopListener listener;

    public PriceSeriesGroupAdapter(String proId) {
        this.proId = proId;
    }

    /**
     * Does nothing for a null or empty list. Only the first entry of type 1 is treated as the shop
     * card. Every other entry counts 45 dp. The card counts 179 dp when open and 66 dp when
     * closed. With 4 entries and an open card the height is 3*45+179 = 314 dp; closed it is
     * 3*45+66 = 201 dp; with no card it is 4*45 = 180 dp. The cast needs the nested list to sit in
     * a RelativeLayout, or it throws ClassCastException.
     */
    private void updateListHeight(RecyclerView mRecy, ArrayList<ExtraPrice> list) {
        if (list == null || list.size() == 0 || mRecy == null) {
            return;
        }
        ZShopItem zShopItem = null;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1) {
                zShopItem = list.get(i).getzShopItem();
                break;
            }
        }
        int height;
        if (zShopItem != null) {
            if (zShopItem.isOpen()) {
                height = (list.size() - 1) * DensityUtils.dpToPx(45) + DensityUtils.dpToPx(179);
            } else {
                height = (list.size() - 1) * DensityUtils.dpToPx(45) + DensityUtils.dpToPx(66);
            }
        } else {
            height = DensityUtils.dpToPx(45) * list.size();
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecy.getLayoutParams();
        layoutParams.height = height;
        mRecy.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        if (proList == null || proList.size() == 0) {
            return 0;
        }
        return proList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout type only separates holder pools. onCreateViewHolder inflates the same group
        // layout whatever the type.
        return proList.get(position).getLayoutType();
    }

    /**
     * Only stores the list and listener and sends no change notification. The caller must refresh
     * the adapter, or attach it after this call, for the new data to show.
     */
    public void setData(ArrayList<ExtraPro> list, ZShopListener listener) {
        proList = list;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        GroupHolder groupHolder = (GroupHolder) holder;
        TextPaint tp = groupHolder.titleView.getPaint();
        tp.setFakeBoldText(true);//加粗
        groupHolder.titleView.setText(proList.get(position).getName());
        // A new layout manager and a new child adapter are created on every bind, so a recycled
        // group row drops its previous child state.
        groupHolder.childRecycler.setLayoutManager(new FullyLinearLayoutManager(context));
        // The height is set explicitly because the nested list's layout params are given a fixed
        // pixel height. It does not wrap its rows.
        updateListHeight(groupHolder.childRecycler, proList.get(position).getExtraPrice());
        ExtraPriceChildAdapter extraPriceChildAdapter = new ExtraPriceChildAdapter(position, proList.get(position).getExtraPrice());
        groupHolder.childRecycler.setAdapter(extraPriceChildAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the context the inner adapter uses later. Any bind or click that needs it only
        // happens after at least one holder has been created here.
        context = parent.getContext();
        // Inflating with a null root ignores the layout_* attributes of the XML root, so the
        // RecyclerView applies its default item layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.price_series_group, null, false);
        return new GroupHolder(view);
    }

    class GroupHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView childRecycler;

        public GroupHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.price_series_group_textView);
            childRecycler = itemView.findViewById(R.id.child_view);
        }
    }

    /**
     * Keeps the outer group position so price-row clicks can report which group they came from. It
     * reads the outer proId, listener and context directly.
     */
    private class ExtraPriceChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<ExtraPrice> prices;
        private int groupPosition;

        public ExtraPriceChildAdapter(int groupPosition, ArrayList<ExtraPrice> list) {
            prices = list;
            this.groupPosition = groupPosition;
        }

        @Override
        public int getItemCount() {
            if (prices == null) {
                return 0;
            }
            return prices.size();
        }

        @Override
        public int getItemViewType(int position) {
            return (prices.get(position).getType());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Any type other than 0 is bound as a shop card, matching onCreateViewHolder.
            if (getItemViewType(position) == 0) {
                //普通的
                PriceItemHolder priceHolder = (PriceItemHolder) holder;
                final ExtraPrice extraPrice = prices.get(position);
                // "2" shows the stop text and the price. "1" shows the stop text and hides the
                // price. "0" shows only the price. "3" shows the less-product text and the price.
                // "4" shows the no-price text and hides the price. Any other value changes no
                // visibility, so a recycled holder keeps its previous state.
                String isStop = extraPrice.getIsStop();
                priceHolder.titleView.setText(extraPrice.getPriceName());
                priceHolder.priceView.setText("¥" + extraPrice.getPrice());

                if ("2".equals(isStop)) {
                    priceHolder.stopView.setVisibility(View.VISIBLE);
                    priceHolder.priceView.setVisibility(View.VISIBLE);
                    priceHolder.stopView.setText(R.string.price_series_group_stopPro);
                } else if ("1".equals(isStop)) {
                    priceHolder.stopView.setText(R.string.price_series_group_stopPro);
                    priceHolder.stopView.setVisibility(View.VISIBLE);
                    priceHolder.priceView.setVisibility(View.GONE);
                } else if ("0".equals(isStop)) {
                    priceHolder.stopView.setVisibility(View.GONE);
                    priceHolder.priceView.setVisibility(View.VISIBLE);
                } else if ("3".equals(isStop)) {
                    priceHolder.stopView.setText(R.string.price_series_group_lessPro);
                    priceHolder.stopView.setVisibility(View.VISIBLE);
                    priceHolder.priceView.setVisibility(View.VISIBLE);
                } else if ("4".equals(isStop)) {
                    priceHolder.stopView.setText(R.string.price_series_group_noPrice);
                    priceHolder.stopView.setVisibility(View.VISIBLE);
                    priceHolder.priceView.setVisibility(View.GONE);
                }
            } else {
                //一品牌专卖店
                final ShopItemHolder shopHolder = (ShopItemHolder) holder;
                final ZShopItem shop = prices.get(position).getzShopItem();
                // When open, the card shows the shop's name, distance and address, plus two
                // badges. When closed, only the down arrow is visible.
                if (shop.isOpen()) {
                    shopHolder.shopLayout.setVisibility(View.VISIBLE);
                    shopHolder.bottomArrow.setVisibility(View.GONE);
                    shopHolder.shopNameView.setText(shop.getShopName());
                    shopHolder.distanceView.setText(shop.getDistance());
                    shopHolder.addressView.setText(shop.getAddress());
                    // The entity badge shows only when the field is non-empty and not "0". The
                    // official badge just below follows the same rule.
                    if (!TextUtils.isEmpty(shop.getEntity()) && !shop.getEntity().equals("0")) {
                        shopHolder.entityView.setVisibility(View.VISIBLE);
                    } else {
                        shopHolder.entityView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(shop.getOfficial()) && !shop.getOfficial().equals("0")) {
                        shopHolder.officialView.setVisibility(View.VISIBLE);
                    } else {
                        shopHolder.officialView.setVisibility(View.GONE);
                    }
                    shopHolder.callLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
//打电话
                            if (listener != null) {
                                // The shop's telephone number goes to the listener, which handles
                                // the call.
                                listener.onShopNameClick(shop.getTelNum());
                            }
                        }
                    });
                    shopHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
//进入网页
                            WebViewUtils.openUrl(context, shop.getUrl());
                            if (listener != null) {
                                listener.onShopClick(v, shop);
                            }
                        }
                    });
                } else {
                    shopHolder.shopLayout.setVisibility(View.GONE);
                    shopHolder.bottomArrow.setVisibility(View.VISIBLE);
                }
                // The arrows flip the shop's open flag, rebind only this row and recompute the
                // nested list height from updateListHeight.
                shopHolder.bottomArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured at bind time, so this listener refreshes
                        // the row that was bound at that index.
                        shop.setOpen(true);
                        ExtraPriceChildAdapter.this.notifyItemChanged(position);
                        // The row's parent is the nested RecyclerView itself. Its height is
                        // recomputed from the whole prices list after the open flag has changed.
                        updateListHeight((RecyclerView) shopHolder.itemView.getParent(), prices);
                    }
                });
                shopHolder.upArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shop.setOpen(false);
                        ExtraPriceChildAdapter.this.notifyItemChanged(position);
                        updateListHeight((RecyclerView) shopHolder.itemView.getParent(), prices);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 inflates the price-row layout and any other type inflates the shop-card
            // layout. The shop layout uses the outer context instead of the parent's.
            if (viewType == 0) {
                //普通的
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.price_series_group_item, parent, false);
                return new PriceItemHolder(view);
            } else {
                //一品牌专卖店
                View view = LayoutInflater.from(context).inflate(R.layout.price_series_group_shop, parent, false);
                return new ShopItemHolder(view);
            }
        }

        class PriceItemHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView priceView;
            TextView stopView;

            public PriceItemHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.price_series_group_item_title);
                priceView = itemView.findViewById(R.id.price_series_group_item_price);
                stopView = itemView.findViewById(R.id.price_series_group_item_stopPro);
                // The listener is attached once, when the holder is created. It looks up the entry
                // through getLayoutPosition at click time, so it follows whatever entry is bound
                // to this holder now.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExtraPrice extraPrice = prices.get(getLayoutPosition());
                        if (context != null && extraPrice != null) {
                            try {
                                if ("1".equals(extraPrice.getIsStop())) {
                                    //停产的不能点
                                    return;
                                }
                                // The intent gets this group's proId and the tapped entry's
                                // extraId. The listener hears about the click only after
                                // startActivity returns without an exception.
                                Intent intent = new Intent(context, PriceSeriesListActivity.class);
                                intent.putExtra("proId", proId);
                                intent.putExtra("extraId", extraPrice.getExtraId());
                                context.startActivity(intent);
                                if (listener != null) {
                                    listener.onMenuSelected(groupPosition, getLayoutPosition());
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                });
            }

        }

        class ShopItemHolder extends RecyclerView.ViewHolder {
            RelativeLayout shopLayout;
            TextView shopNameView;
            TextView distanceView;//juli
            TextView addressView;
            TextView entityView;
            TextView officialView;
            RelativeLayout callLayout;
            LinearLayout upArrow;
            LinearLayout bottomArrow;

            public ShopItemHolder(View itemView) {
                super(itemView);
                shopLayout = itemView.findViewById(R.id.shop_layout);
                shopNameView = itemView.findViewById(R.id.shop_name);
                distanceView = itemView.findViewById(R.id.juli);
                addressView = itemView.findViewById(R.id.detail_addres);
                entityView = itemView.findViewById(R.id.detail_shop_entity);
                officialView = itemView.findViewById(R.id.detail_shop_official);
                callLayout = itemView.findViewById(R.id.call_layout);
                upArrow = itemView.findViewById(R.id.up_arrow);
                bottomArrow = itemView.findViewById(R.id.bottom_arrow);
            }
        }
    }
}
