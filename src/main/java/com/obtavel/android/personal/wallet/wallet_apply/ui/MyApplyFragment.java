/*
 * Shows one order status's application entries in a RecyclerView and opens an upload screen when a
 * row with an eligible status is tapped. In onCreate the fragment reads the status from its
 * arguments, binds a presenter to a data source for that status, inflates its layout once and asks
 * the presenter to load. Results come back through showResult, which creates or refills the
 * adapter and toggles the empty-state layout. The nested adapter turns each item's status string
 * into an ApplyStatus that drives the label, background colour and upload hint, and it fills the
 * price block. A tap builds an UpdateItem, starts CashBackDatumUploadActivity and calls
 * markNeedRefresh on the host activity.
 */
package com.obtavel.android.personal.wallet.wallet_apply.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.wallet.cashback.cashbackdatum.CashBackDatumUploadActivity;
import com.obtavel.android.personal.wallet.wallet_apply.ApplyStatus;
import com.obtavel.android.personal.wallet.wallet_apply.OrderStatus;
import com.obtavel.android.personal.wallet.wallet_apply.e.Presenter;
import com.obtavel.android.personal.wallet.wallet_apply.e.d.MyApplyDataSource;
import com.obtavel.android.personal.wallet.wallet_apply.e.d.MyApplyView;
import com.obtavel.android.personal.wallet.wallet_apply.model.MyApplyItem;
import com.obtavel.android.personal.wallet.wallet_apply.model.UpdateItem;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class MyApplyFragment<Act extends MyApplyActivity> extends Fragment implements MyApplyView {
    /**
     * Key of the Parcelable OrderStatus argument; initArguments reads it through getArguments(),
     * so the fragment must be created with an arguments Bundle or onCreate fails with a
     * NullPointerException.
     */
    public static final String KEY_ORDER_STATUS = "key_order_status";
    /**
     * 页面展示的订单状态
     */
    private OrderStatus orderStatus = OrderStatus.ORDER_ALL;
    /**
     * Created in initArguments with this fragment as its view, and set back to null by
     * releasePresenter; loadApplyList calls load on it.
     */
    private Presenter<MyApplyDataSource, MyApplyView> presenter;

    /**
     * Built once in initViews and handed back by every onCreateView call, so the list and its
     * adapter outlive a recreated fragment view.
     */
    private View rootView;
    private View noInfoLayout;
    private RecyclerView recyclerView;
    private MyApplyAdapter adapter;

    /**
     * 持有宿主{@link MyApplyActivity}的强引用
     */
    private Act activity;

    /**
     * Must run before loadApplyList, which calls load on the presenter created here; the argument
     * value replaces the ORDER_ALL default.
     */
    private void initArguments() {
        orderStatus = getArguments().getParcelable(KEY_ORDER_STATUS);
        presenter = Presenter.bind(new MyApplyDataSource(orderStatus), this);
    }

    /**
     * The null check lets this run more than once without calling detach twice.
     */
    private void releasePresenter() {
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    /**
     * Loads through the presenter field set in initArguments, for the current orderStatus; items
     * arrive later through showResult.
     */
    private void loadApplyList() {
        Presenter.bind(new MyApplyDataSource(orderStatus), this);
        presenter.load();
    }

    /**
     * Inflates with the application context and no parent, so the layout can be built in onCreate
     * before any container exists; a LinearLayoutManager gives a vertical list.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) MAppliction.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.fragment_my_apply_layout, null, false);
        noInfoLayout = rootView.findViewById(R.id.no_info_layout);
        recyclerView = rootView.findViewById(R.id.recyle);
        recyclerView.setLayoutManager(new LinearLayoutManager(MAppliction.getInstance()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 注入宿主{@link MyApplyActivity}
     */
    public void setActivity(Act activity) {
        // The adapter's click handler reaches this field to call markNeedRefresh, so it must be
        // set before a row can be tapped.
        this.activity = activity;
    }

    /**
     * The first non-empty result creates the adapter and later ones only swap its list. A null or
     * empty result leaves the adapter and its old rows alone and only makes noInfoLayout visible.
     */
    @Override
    public void showResult(List<MyApplyItem> items) {
        if (items != null && !items.isEmpty()) {
            if (adapter == null) {
                adapter = new MyApplyAdapter(this, items);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.updateItems(items);
            }
            noInfoLayout.setVisibility(View.GONE);
        } else {
            noInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads using the same orderStatus that was read from the arguments.
     */
    protected void refresh() {
        loadApplyList();
    }

    /**
     * Order matters: initArguments creates the presenter, initViews creates recyclerView and
     * noInfoLayout, and only then does loading start, so showResult finds the views whenever it
     * runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
        initViews();
        loadApplyList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // rootView is built once in onCreate and reused whenever the view is recreated. A View may
        // have only one parent, so it is detached from the old container first; otherwise adding
        // it again throws IllegalStateException.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /**
     * The presenter is released here rather than in onDestroyView, because rootView and its data
     * survive view recreation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePresenter();
    }

    /**
     * Uses a single view type. It is static and holds the fragment only through a WeakReference,
     * so a pending click listener does not keep a destroyed fragment reachable.
     */
    private static class MyApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<MyApplyItem> items;
        private WeakReference<MyApplyFragment> fragmentRef;
        private LayoutInflater inflater;
        private Resources resources;
        /**
         * Text colours for the coupon amount: red when a coupon value is present, gray for the
         * "--" placeholder.
         */
        private int redColor;
        private int grayColor;

        /**
         * @param fragment 持有MyApplyFragment的弱引用，防止内存泄漏
         */
        public MyApplyAdapter(MyApplyFragment fragment, List<MyApplyItem> items) {
            this.items = items;
            this.fragmentRef = new WeakReference(fragment);
            this.inflater = (LayoutInflater) MAppliction.getInstance().getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            this.resources = MAppliction.getInstance().getResources();
            this.redColor = Color.parseColor("#FFFF1A1A");
            this.grayColor = Color.parseColor("#FF999999");
        }

        /**
         * Compares the item's status string with each ApplyStatus label in declaration order, and
         * the first match wins. An empty or unmatched status falls back to NONE, with the raw
         * string set as its label so the row still shows the text it received.
         */
        private ApplyStatus findOrderStatus(MyApplyItem info) {
            ApplyStatus s = null;
            if (info != null && !TextUtils.isEmpty(info.getStatus())) {
                for (ApplyStatus status : ApplyStatus.values()) {
                    if (info.getStatus().equals(status.getLabel())) {
                        s = status;
                        break;
                    }
                }
            }
            if (s == null) {
                s = ApplyStatus.NONE;
                s.setLabel(info.getStatus());
            }
            return s;
        }

        /**
         * 状态提示文本的红色圆角背景，资源缺失时返回null
         */
        private GradientDrawable createRedBackground() {
            GradientDrawable bg = null;
            try {
                // mutate() gives this drawable its own state, so setColor on one row does not
                // recolour other drawables loaded from the same resource.
                bg = (GradientDrawable) resources.getDrawable(R.drawable
                        .shape_cornor_rectangle_red_3).mutate();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            return bg;
        }

        /**
         * Returns 0 for empty or unparseable input, and callers treat 0 as no colour. For example,
         * "#FF999999" gives opaque gray, while "#00000000" also gives 0 and so is skipped like a
         * bad value.
         */
        private int parseColorSafely(String color) {
            int resColor = 0;
            if (!TextUtils.isEmpty(color)) {
                try {
                    resColor = Color.parseColor(color);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            return resColor;
        }

        // 状态值与除最后一个之外的任一状态匹配时返回true
        private boolean isDisplayableStatus(String status) {
            if(!TextUtils.isEmpty(status)){
                // copyOfRange(values, 0, length - 1) copies indexes 0 to length - 2; with five
                // constants, the first four are checked. The click handler uses this result to
                // decide whether a row opens the upload screen.
                ApplyStatus[] status1Array = Arrays.copyOfRange(ApplyStatus.values(), 0, ApplyStatus.values().length -1);
                for(ApplyStatus applyStatus : status1Array){
                    if(status.equals(applyStatus.getLabel())){
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        /**
         * Fills the price block only while it is visible. The holder hides it when the layout
         * lacks three child groups, and in that case the title and price fields are null.
         */
        private void bindPriceInfo(final ApplyViewHolder holder, final MyApplyItem
                info) {
            if (holder != null && info != null) {
                if (holder.priceLayout.getVisibility() == View.VISIBLE) {
                    holder.originalPriceTitle.setText("产品原价");
                    holder.rebatePriceTitle.setText("返利金额");
                    holder.couponPriceTitle.setText("优惠券金额");

                    holder.originalPrice.setText(info.getOriginalPrice());
                    holder.rebatePrice.setText(info.getRebatePrice());

                    boolean isShowTempPrice = true;
                    String couponPriceText = info.getCouponPrice();
                    int couponPriceColor = redColor;
                    // An empty coupon value shows "--" in gray and hides couponTempPrice; any
                    // other value is shown in red with couponTempPrice visible.
                    if (TextUtils.isEmpty(info.getCouponPrice())) {
                        isShowTempPrice = false;
                        couponPriceText = "--";
                        couponPriceColor = grayColor;
                    }
                    if (isShowTempPrice) {
                        holder.couponTempPrice.setVisibility(View.VISIBLE);
                    } else {
                        holder.couponTempPrice.setVisibility(View.GONE);
                    }
                    holder.couponPrice.setTextColor(couponPriceColor);
                    holder.couponPrice.setText(couponPriceText);
                }
            }
        }

        /**
         * @param type 由条目状态值转化的本地状态对象
         */
        private void bindStatusBackground(final ApplyViewHolder holder, final
        ApplyStatus type) {
            // Tints a fresh red-cornered drawable with the status colour. If the colour parses to
            // 0 or the drawable is missing, the current background is left unchanged.
            if (holder != null && type != null) {
                int color = parseColorSafely(type.getColor());
                GradientDrawable redBg = createRedBackground();
                if (redBg != null && color != 0) {
                    redBg.setColor(color);
                    holder.statusView.setBackgroundDrawable(redBg);
                }
            }
        }

        private void bindStatusText(final ApplyViewHolder holder, final ApplyStatus
                type) {
            if (holder != null && type != null) {
                holder.statusView.setText(type.getLabel());
            }
        }

        /**
         * 判断是否显示红色背景的上传提示
         */
        private void bindUpdateHint(final ApplyViewHolder holder, final ApplyStatus
                type) {
            // The upload hint is shown only for APPLY_PENDING_UPLOAD, tinted with that status's
            // colour; every other status hides it, so a recycled row does not keep it visible.
            if (holder != null && type != null && type == ApplyStatus.APPLY_PENDING_UPLOAD) {
                int color = Color.parseColor(type.getColor());
                GradientDrawable redBg = createRedBackground();
                if (redBg != null && color != 0) {
                    redBg.setColor(color);
                    holder.updateView.setBackgroundDrawable(redBg);
                    holder.updateView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.updateView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            if (items != null && !items.isEmpty()) {
                return items.size();
            }
            return 0;
        }

        /**
         * Replaces the list reference and redraws every row with notifyDataSetChanged, with no
         * per-item diff.
         */
        public void updateItems(List<MyApplyItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MyApplyItem info = items.get(position);
            ApplyViewHolder h = (ApplyViewHolder) holder;
            if (info != null) {
                // Both branches set visibility because holders are recycled and may still show the
                // previous row's hint.
                if (TextUtils.isEmpty(info.getHintMsg())) {
                    h.hintView.setVisibility(View.GONE);
                } else {
                    h.hintView.setText(info.getHintMsg());
                    h.hintView.setVisibility(View.VISIBLE);
                }

                h.timeView.setText(info.getTime());
                h.titleView.setText(info.getTitle());
                h.articleView.setText(info.getArticle());

                // The status is resolved once and shared by the text, background and hint binders
                // that follow.
                final ApplyStatus status = findOrderStatus(info);
                bindStatusText(h, status);
                bindStatusBackground(h, status);
                bindUpdateHint(h, status);
                bindPriceInfo(h, info);

                // Loads the image as a bitmap with the view's own context; bplaceholder is shown
                // if the load fails.
                Glide.with(h.imageView.getContext())
                        .asBitmap()
                        .load(info.getImageUrl())
                        .error(R.drawable.bplaceholder)
                        .into(h.imageView);

                // A new listener is set on each bind, replacing the one from the row's previous
                // position; it captures this position's info.
                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fragment may already be collected, since the adapter holds it only
                        // weakly; the tap is then ignored.
                        if (fragmentRef == null || fragmentRef.get() == null) {
                            return;
                        }
                        if (info != null) {
                            // Only rows whose status matches one of the checked labels open the
                            // upload screen; other rows do nothing on tap.
                            if(isDisplayableStatus(info.getStatus())){
                                Activity act = fragmentRef.get().getActivity();
                                if (act != null) {
                                    // Copies the article, rebate price, title, image URL and apply
                                    // id into an UpdateItem, which is passed under the "model"
                                    // extra.
                                    UpdateItem updateItem = new UpdateItem();
                                    updateItem.setArticle(info.getArticle());
                                    updateItem.setRebatePrice(info.getRebatePrice());
                                    updateItem.setTitle(info.getTitle());
                                    updateItem.setImageUrl(info.getImageUrl());
                                    updateItem.setApplyId(info.getApplyId());
                                    Intent intent = new Intent(fragmentRef.get().getActivity(), CashBackDatumUploadActivity.class);
                                    intent.putExtra("model", updateItem);
                                    act.startActivity(intent);
                                    // Goes through the host set by setActivity; if setActivity was
                                    // never called, this throws a NullPointerException after the
                                    // upload screen has already been started.
                                    fragmentRef.get().activity.markNeedRefresh();
                                }
                            }
                        }
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent with attachToRoot false, so the parent's layout params
            // apply while RecyclerView attaches the view itself.
            return new ApplyViewHolder(inflater.inflate(R.layout.item_my_apply_layout, parent,
                    false));
        }

        private static class ApplyViewHolder extends RecyclerView.ViewHolder {
            private TextView hintView;
            private TextView timeView;
            private TextView titleView;
            private TextView articleView;
            private TextView statusView;
            private TextView updateView;
            private ImageView imageView;

            private ViewGroup priceLayout;
            private TextView originalPriceTitle;
            private TextView rebatePriceTitle;
            private TextView couponPriceTitle;

            private TextView originalPrice;
            private TextView rebatePrice;
            private TextView couponPrice;
            private TextView couponTempPrice;

            public ApplyViewHolder(View itemView) {
                super(itemView);

                timeView = itemView.findViewById(R.id.time);
                hintView = itemView.findViewById(R.id.hint_msg);
                titleView = itemView.findViewById(R.id.title);
                articleView = itemView.findViewById(R.id.article);
                statusView = itemView.findViewById(R.id.status);
                updateView = itemView.findViewById(R.id.update);
                imageView = itemView.findViewById(R.id.img);

                priceLayout = itemView.findViewById(R.id.price_layout);
                // Expects exactly three child groups in the order original, rebate, coupon, each
                // holding price_title and price, with price_temp also in the coupon group. With
                // any other count the block is hidden and its fields stay null.
                if (priceLayout.getChildCount() == 3) {
                    ViewGroup originalLayout = (ViewGroup) priceLayout.getChildAt(0);
                    ViewGroup rebateLayout = (ViewGroup) priceLayout.getChildAt(1);
                    ViewGroup couponLayout = (ViewGroup) priceLayout.getChildAt(2);

                    originalPriceTitle = originalLayout.findViewById(R.id.price_title);
                    rebatePriceTitle = rebateLayout.findViewById(R.id.price_title);
                    couponPriceTitle = couponLayout.findViewById(R.id.price_title);
                    originalPrice = originalLayout.findViewById(R.id.price);
                    rebatePrice = rebateLayout.findViewById(R.id.price);
                    couponPrice = couponLayout.findViewById(R.id.price);
                    couponTempPrice = couponLayout.findViewById(R.id.price_temp);
                } else {
                    priceLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
