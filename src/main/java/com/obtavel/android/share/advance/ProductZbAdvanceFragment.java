/*
 * Fills a share card for a live-stream product: title, stream time and title, a countdown or
 * status line, a three-column list of parameter strings, and two QR code images. readArguments
 * pulls the model from the arguments and sizes loadedMap, then initViews binds views. initContent
 * expects shareModel to be set already and fills every section. Each QR load reports its URL and
 * result into loadedMap through a weakly held listener, and every report recomputes whether
 * sharing is enabled. prepareShare swaps which QR code is visible to match the chosen share
 * target.
 */
package com.obtavel.android.share.advance;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.LiveStatusUtils;
import com.obtavel.android.share.business.model.ProductZBAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.fragment.BaseShareFragment;
import com.obtavel.android.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 产品参数版型直播中/直播未开始
 */
public class ProductZbAdvanceFragment extends BaseShareFragment {

    private TextView zhiboTimeView, zhiboTitleView;
    private TextView timeView, uniteTimeView, distanceOtherView, titleView;
    private RelativeLayout distanceStartLayout;
    private ImageView codeDefaultView, wxCodeView;
    private RecyclerView parameterList;
    private View codeLayout, codeNoLayout;

    /**
     * Parcelable read from the "key_share" argument; onReleaseExtra sets it to null.
     */
    private ProductZBAdvanceShareModel shareModel;

    // 二维码图片的加载结果，key 为图片地址
    private HashMap<String, Boolean> loadedMap;

    /**
     * Layout that holds every view looked up in initViews.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_zb_advance_layout;
    }

    @Override
    protected void bindContentView(View view) {
        // Runs first so loadedMap exists before any QR load can report into it.
        readArguments();

        initViews(view);
    }

    private void initViews(View view) {
        zhiboTimeView = view.findViewById(R.id.zhibo_time);
        zhiboTitleView = view.findViewById(R.id.zhibo_title);
        distanceStartLayout = view.findViewById(R.id.distance_start);
        timeView = view.findViewById(R.id.time);
        uniteTimeView = view.findViewById(R.id.unite_time);
        distanceOtherView = view.findViewById(R.id.distance_other);
        titleView = view.findViewById(R.id.title);
        codeDefaultView = view.findViewById(R.id.qr_code_default);
        wxCodeView = view.findViewById(R.id.qr_code_wx);
        codeLayout = view.findViewById(R.id.qr_code_layout);
        codeNoLayout = view.findViewById(R.id.qr_code_no_layout);
        parameterList = view.findViewById(R.id.recyle_parameter);
        StaggeredGridLayoutManager sl = new StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL);
        parameterList.setLayoutManager(sl);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        parameterList.setItemAnimator(animator);
    }

    /**
     * Empties and drops the load map and the model, so a late Glide callback finds loadedMap null
     * and setLoadResult ignores it.
     */
    @Override
    protected void onReleaseExtra() {
        if (loadedMap != null && !loadedMap.isEmpty()) {
            loadedMap.clear();
        }
        loadedMap = null;
        shareModel = null;
    }

    @Override
    protected void initContent() {
        // A null model throws ShareException before any view is touched, and the whole card is
        // then left unfilled.
        try {
            ShareChecks.checkNotNull(shareModel);

            titleView.setText(shareModel.getTitle());
            bindLiveInfo();

            setupParameterList();

            showQrCodes();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // The parcelable is stored under the "key_share" key.
        shareModel = arguments.getParcelable("key_share");

        try {
            ShareChecks.checkNotNull(shareModel);
            // The map's initial capacity is one entry per QR URL that will be loaded; it is only a
            // sizing hint.
            if (TextUtils.isEmpty(shareModel.getWxCodeUrl())) {
                loadedMap = new HashMap<>(1);
            } else {
                loadedMap = new HashMap<>(2);
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    private void bindLiveInfo() {
        int timeStatus = shareModel.getTimeStatus();
        // Status 1 or 2 shows the model's ready-made tip; any other value formats the raw start
        // time instead.
        if (timeStatus == 1 || timeStatus == 2) {
            zhiboTimeView.setText(shareModel.getTimeTip());
        } else {
            zhiboTimeView.setText(LiveStatusUtils.formatLiveTime(shareModel.getZBLiveStartTime()));
        }

        zhiboTitleView.setText(shareModel.getZBTitle());

        String zbStatus = shareModel.getZBLiveStatus();
        if (!TextUtils.isEmpty(zbStatus)) {
            // Live status "2" shows the in-progress text at once, "1" computes a countdown, and
            // any other value leaves the status views as laid out.
            if (zbStatus.equals("2")) {//直播中
                distanceOtherView.setText("直播进行中...");
                distanceOtherView.setVisibility(View.VISIBLE);
                distanceStartLayout.setVisibility(View.GONE);
            } else if (zbStatus.equals("1")) {//直播未开始
                updateLiveStatus();
            }
        }
    }

    /**
     * The start time is read as epoch seconds, hence the "* 1000" below; if parsing fails it stays
     * 0, distance becomes the current time in ms, and the "in progress" branch is taken.
     */
    private void updateLiveStatus() {
        long startTime = 0;
        try {
            startTime = Long.parseLong(shareModel.getZBLiveStartTime());
        } catch (Exception e) {
        }
        try {
            //和当前距离开播时间比较距离
            long distance = (System.currentTimeMillis() - startTime * 1000);
            // distance is negative or zero while the stream is still ahead, so its absolute value
            // is the time left before the start.
            if (distance <= 0) {
                distance = Math.abs(distance);
                if (distance < TimeUnit.HOURS.toMillis(10)) {//距离开始时间在10小时，走倒计时
                    showCountdown(distance);
                } else if (distance < TimeUnit.DAYS.toMillis(3) && distance >= TimeUnit
                        .HOURS.toMillis(10)) {
                    //距离开始直播时间在10小时和3天之间，给出距离多少天
                    int day = (int) Math.ceil(distance / 1000.0 / 60 / 60 / 24);
                    timeView.setText(day + "");
                    uniteTimeView.setVisibility(View.VISIBLE);
                    distanceOtherView.setVisibility(View.GONE);
                    distanceStartLayout.setVisibility(View.VISIBLE);
                } else {
                    //直播是3天以后的事情，显示敬请期待
                    distanceOtherView.setText("敬请期待");
                    distanceOtherView.setVisibility(View.VISIBLE);
                    distanceStartLayout.setVisibility(View.GONE);
                }
            } else if (distance > 1000) {//超过开播时间1s，则显示直播进行中..
                distanceOtherView.setText("直播进行中..");
                distanceOtherView.setVisibility(View.VISIBLE);
                distanceStartLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: delta 3,725,000 ms gives 3725 s and 62 min, so hh = 1, mm = 2, ss = 5, shown as
     * "01:02:05". The caller only passes delta under 10 hours, so hh stays below 10 and the "% 60"
     * never wraps it.
     */
    private void showCountdown(long delta) {
        long totalSeconds = delta / 1000;
        long totalMinutes = totalSeconds / 60;
        long hh = totalMinutes / 60 % 60;
        long mm = totalMinutes % 60;
        long ss = totalSeconds % 60;
        String hourText = hh + "";
        String minuteText = mm + "";
        String secondText = ss + "";
        // Each part is zero-padded to two digits so the text keeps the HH:MM:SS width.
        if (hh < 10) {
            hourText = "0" + hourText;
        }
        if (mm < 10) {
            minuteText = "0" + minuteText;
        }
        if (ss < 10) {
            secondText = "0" + secondText;
        }
        timeView.setText(hourText + ":" + minuteText + ":" + secondText);
        distanceOtherView.setVisibility(View.GONE);
        // The unit label is hidden here because the value is a clock time, not the day count that
        // the 10-hour to 3-day branch shows next to it.
        uniteTimeView.setVisibility(View.GONE);
        distanceStartLayout.setVisibility(View.VISIBLE);
    }

    private void setupParameterList() {
        // A null or empty list gives zero items, because getItemCount guards against both.
        ParameterAdapter adapter = new ParameterAdapter(shareModel.getListParameter());
        parameterList.setAdapter(adapter);
    }

    private void showQrCodes() {
        // Both QR images load only when both URLs are non-empty; otherwise the no-code layout
        // shows and sharing is enabled at once, since there is nothing to wait for.
        if (hasQrCodes()) {
            codeLayout.setVisibility(View.VISIBLE);
            codeNoLayout.setVisibility(View.GONE);

            // One listener serves both requests, and the URL passed back in each callback tells
            // them apart.
            ShareQrLoadListener listener = new ShareQrLoadListener(this);
            ShareQrLoadListener wxCodeListener = TextUtils.isEmpty(shareModel.getWxCodeUrl())
                    ? null : listener;
            loadImage(codeDefaultView, shareModel.getCodeUrl(), listener);
            loadImage(wxCodeView, shareModel.getWxCodeUrl(), wxCodeListener);
        } else {
            codeLayout.setVisibility(View.GONE);
            codeNoLayout.setVisibility(View.VISIBLE);

            postShareEnabled(true);
        }
    }

    private boolean hasQrCodes() {
        if (shareModel != null) {
            final String codeUrl = shareModel.getCodeUrl();
            final String wxCodeUrl = shareModel.getWxCodeUrl();
            return !TextUtils.isEmpty(codeUrl) && !TextUtils.isEmpty(wxCodeUrl);
        }
        return false;
    }


    /**
     * A null view or URL makes checkNotNull throw, and the exception is logged, so no request
     * starts and no load result is recorded.
     */
    private void loadImage(ImageView imageView, String url, RequestListener<Drawable>
            listener) {
        try {
            ShareChecks.checkNotNull(imageView);
            ShareChecks.checkNotNull(url);

            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load(url);
            // The listener returns false, so Glide still puts the drawable or error into the view
            // after each callback.
            requestBuilder.listener(listener)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void prepareShare(ShareType type) {
        if (hasQrCodes()) {
            if (type == ShareType.WEICHAT || type == ShareType.WEICHAT_CYCLE) {
                // If the WeChat code has not loaded, the method returns and both codes stay as
                // they were.
                if (wxCodeView.getDrawable() == null) return;
                codeDefaultView.setVisibility(View.INVISIBLE);
                wxCodeView.setVisibility(View.VISIBLE);
            } else {
                wxCodeView.setVisibility(View.INVISIBLE);
                codeDefaultView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The key is the image URL, so a second report for the same URL overwrites the first.
     */
    private void setLoadResult(String where, boolean result) {
        if (loadedMap != null) {
            loadedMap.put(where, result);
        }
    }

    /**
     * True only if both code URLs have reported and every recorded result is true.
     */
    private boolean isAllImagesLoaded() {
        try {
            ShareChecks.checkNotNull(loadedMap);
            ShareChecks.checkNotNull(shareModel);
            // Both URLs must have reported, so one fast success cannot enable sharing while the
            // other load is still pending.
            if (!loadedMap.containsKey(shareModel.getCodeUrl())
                    || !loadedMap.containsKey(shareModel.getWxCodeUrl())) return false;
            for (Map.Entry<String, Boolean> entry : loadedMap.entrySet()) {
                if (!entry.getValue()) return false;
            }
            return true;
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Called after every load report, so sharing is re-evaluated with each result and goes from
     * disabled to enabled once both succeed.
     */
    private void updateLoadState() {
        boolean all = isAllImagesLoaded();
        postShareEnabled(all);
    }


    /**
     * Binds one text item per parameter string into the three-column staggered grid.
     */
    private static class ParameterAdapter extends RecyclerView
            .Adapter<RecyclerView.ViewHolder> {

        private List<String> items;
        /**
         * A 3 dp gap in pixels, computed once per adapter.
         */
        private final int itemSpacing = DensityUtils.dpToPx(3.0F);

        public ParameterAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View root = View.inflate(
                    parent.getContext(), R.layout.item_product_detail_advance_share_parameter, null);
            return new ParameterViewHolder(root);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ParameterViewHolder viewHolder = ((ParameterViewHolder) holder);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewHolder.rootView
                    .getLayoutParams();
            // Positions 0 to 2 form the first row of the three-column grid and get no top margin;
            // every later item gets the gap above it.
            if (position > 2) {
                lp.topMargin = itemSpacing;
            } else {
                lp.topMargin = 0;
            }
            viewHolder.rootView.setLayoutParams(lp);

            viewHolder.textView.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items != null && !items.isEmpty() ? items.size() : 0;
        }


        private static class ParameterViewHolder extends RecyclerView.ViewHolder {

            private View rootView;
            private TextView textView;

            public ParameterViewHolder(View itemView) {
                super(itemView);
                rootView = itemView.findViewById(R.id.root);
                textView = itemView.findViewById(R.id.text);
            }
        }
    }

    /**
     * Holds the fragment weakly, so a pending image request does not keep it in memory; once the
     * fragment is collected, the callbacks do nothing.
     */
    private static class ShareQrLoadListener implements RequestListener<Drawable> {

        protected WeakReference<ProductZbAdvanceFragment> activityRef;

        public ShareQrLoadListener(ProductZbAdvanceFragment activity) {
            activityRef = new WeakReference<>(activity);
        }


        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (activityRef != null && activityRef.get() != null) {
                // The model is the URL string that was passed to load(), which matches the keys
                // checked in isAllImagesLoaded.
                activityRef.get().setLoadResult((String) model, false);
                activityRef.get().updateLoadState();
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().setLoadResult((String) model, true);
                activityRef.get().updateLoadState();
            }
            return false;
        }


    }

}
