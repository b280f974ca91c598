/*
 * Builds a cash-back share card: `bindContentView` reads a `CashBackAdvanceShareModel` from the
 * fragment arguments and finds the views, and `initContent` then fills the price, product, user
 * and per-character title views and starts up to two QR image loads with Glide. Readiness for
 * sharing is tracked in `loadedMap`, keyed by QR URL. A weakly held listener records each QR load
 * result there and calls `updateShareState`, which posts whether every non-empty QR URL has loaded
 * without failure. With no QR URL, sharing is enabled at once. `prepareShare` chooses which QR
 * image is visible for the share type.
 */
package com.obtavel.android.share.advance;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.share.business.model.CashBackAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.fragment.BaseShareFragment;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.glide_image.CircleCropTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashBackAdvanceFragment extends BaseShareFragment {

    private TextView cashBackPriceView;
    private TextView fanliPriceView;
    private TextView originalPriceView;
    private TextView productNameView;
    private TextView activitiesDesView;
    private TextView userNameView;

    private ImageView qrCodeView;
    private ImageView wxQrCodeView;
    private ImageView proImageView;
    private ImageView userIconView;
    private FrameLayout qrCodeLayout;
    private RecyclerView recyclerView;

    /**
     * Read by nearly every method; `onReleaseExtra` sets it to null, after which `hasQrCode`
     * returns false.
     */
    private CashBackAdvanceShareModel shareModel;
    /**
     * Maps each QR URL whose Glide load has reported to true on success or false on failure. If
     * both QR URLs are the same string, they share one entry.
     */
    private HashMap<String, Boolean> loadedMap;

    @Override
    protected void bindContentView(View view) {
        // Must run before bindViews and initContent, because both the views and the QR-load
        // bookkeeping read shareModel.
        readArguments();
        bindViews(view);
    }

    private void bindViews(View view) {
        cashBackPriceView = view.findViewById(R.id.cash_back_price);
        recyclerView = view.findViewById(R.id.recycler_view);
        proImageView = view.findViewById(R.id.pro_image);
        productNameView = view.findViewById(R.id.product_name);
        fanliPriceView = view.findViewById(R.id.fanli_price);
        originalPriceView = view.findViewById(R.id.original_price);
        activitiesDesView = view.findViewById(R.id.cash_back_activities_user_des);
        userIconView = view.findViewById(R.id.user_icon);
        userNameView = view.findViewById(R.id.user_name);
        qrCodeLayout = view.findViewById(R.id.qr_code_layout);
        qrCodeView = view.findViewById(R.id.qr_code);
        wxQrCodeView = view.findViewById(R.id.qr_code_wx);

        // `INVISIBLE` keeps the list's space in the layout. `showTitleChars` makes it visible only
        // when the title has at least one non-space character.
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initContent() {
        try {
            // If `checkNotNull` throws a `ShareException`, every later step is skipped and only
            // the stack trace is printed. The views then keep their layout defaults.
            ShareChecks.checkNotNull(shareModel);
            showTitleChars();
            cashBackPriceView.setText(shareModel.getFanli());
            showProductInfo();
            showUserInfo();
            showQrCodes();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareModel = bundle.getParcelable("key_share");
        }
        //TODO：这边看是否给值进行重新判空
        if (shareModel == null || TextUtils.isEmpty(shareModel.getWxQRCode())) {
            // The capacity is only a hint: one entry when there is no WeChat QR URL, two
            // otherwise. The map grows if more keys arrive.
            loadedMap = new HashMap<>(1);
        } else {
            loadedMap = new HashMap<>(2);
        }
    }

    private void showTitleChars() {
        String title = shareModel.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // Only the plain space character is removed, not tabs or other whitespace. For
            // example, "A B C" becomes "ABC", which gives three list items.
            title  = title.replaceAll(" ", "");
            if (!TextUtils.isEmpty(title)) {
                char[] strChar = title.toCharArray();
                if (strChar != null && strChar.length > 0) {
                    List<String> strList = new ArrayList<String>();
                    for (int i = 0; i < strChar.length; i++) {
                        strList.add(String.valueOf(strChar[i]));
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    CharTitleAdapter adapter = new CharTitleAdapter(strList);
                    // Each character is given 26 + 5 = 31 dp. For example, 4 characters give 124
                    // dp, which `dpToPx` converts to pixels for the list width.
                    int itemWidth = strList.size() * 26 + (strList.size()) * 5;
                    // This cast requires the RecyclerView's parent layout to be a RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                    layoutParams.width = DensityUtils.dpToPx(itemWidth);
                    recyclerView.setLayoutParams(layoutParams);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setAdapter(adapter);
                }
            }
        }
    }

    private void showProductInfo() {
        try {
            // Any exception from Glide here is ignored, and the product text is still set below.
            Glide.with(this).load(shareModel.getProImage()).into(proImageView);
        } catch (Exception e) {

        }
        productNameView.setText(shareModel.getProName());
        // The back price and the original price are shown with a "¥" prefix and no further
        // formatting.
        fanliPriceView.setText("¥" + shareModel.getBackPrice());
        originalPriceView.setText("¥" + shareModel.getOriginalPrice());
    }

    private void showUserInfo() {
        try {
            Glide.with(this).load(UserInfoStore.getPhotoUrl())
                    .transform(new CircleCropTransform())
                    .into(userIconView);
        } catch (Exception e) {

        }
        userNameView.setText(UserInfoStore.getUsername());
        activitiesDesView.setText(shareModel.getDescribe());
    }

    private void showQrCodes() {
        // With no QR URL there is no load to wait for, so the QR area is removed and sharing is
        // enabled right away.
        if (!hasQrCode()) {
            qrCodeLayout.setVisibility(View.GONE);
            postShareEnabled(true);
            return;
        }

        qrCodeLayout.setVisibility(View.VISIBLE);
        // One listener serves both loads. Results are told apart by the URL that Glide passes back
        // as the model.
        WeakImageListener qrCodeListener = new WeakImageListener(this);
        // Each QR load gets a listener only when its URL is non-empty. An empty URL then
        // never adds an entry to loadedMap.
        RequestListener<Drawable> defaultQrListener = TextUtils.isEmpty(shareModel.getQrCode()) ? null : qrCodeListener;
        RequestListener<Drawable> wxQrCodeListener = TextUtils.isEmpty(shareModel.getWxQRCode()) ? null : qrCodeListener;
        loadQrImage(qrCodeView, shareModel.getQrCode(), defaultQrListener);
        loadQrImage(wxQrCodeView, shareModel.getWxQRCode(), wxQrCodeListener);
    }

    @Override
    protected void prepareShare(ShareType type) {
        // Without any QR URL, the QR views are left untouched for every share type.
        if (!hasQrCode()) {
            return;
        }

        if (type == ShareType.WEICHAT || type == ShareType.WEICHAT_CYCLE) {
            // If the WeChat QR has no drawable yet, or its load failed, the current visibility is
            // kept, so the default QR may stay shown.
            if (wxQrCodeView.getDrawable() == null) {
                return;
            }
            qrCodeView.setVisibility(View.INVISIBLE);
            wxQrCodeView.setVisibility(View.VISIBLE);
        } else {
            wxQrCodeView.setVisibility(View.INVISIBLE);
            qrCodeView.setVisibility(View.VISIBLE);
        }
    }

    private boolean hasQrCode() {
        if (shareModel != null) {
            String qrCode = shareModel.getQrCode();
            String wxQrCode = shareModel.getWxQRCode();
            return !TextUtils.isEmpty(qrCode) || !TextUtils.isEmpty(wxQrCode);
        }
        return false;
    }

    /**
     * A null URL makes `checkNotNull` throw, so no request is started and no result is ever
     * recorded for that view. Exceptions are printed, not rethrown.
     */
    private void loadQrImage(ImageView imageView, String url, RequestListener<Drawable> listener) {
        try {
            ShareChecks.checkNotNull(imageView);
            ShareChecks.checkNotNull(url);
            Glide.with(this).load(url).listener(listener).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map is null after `onReleaseExtra`, so Glide callbacks that arrive after release are
     * dropped.
     */
    private void putLoadResult(String key, boolean result) {
        if (loadedMap != null) {
            loadedMap.put(key, result);
        }
    }

    private void updateShareState() {
        // Runs after every recorded result, so sharing can be enabled only by the last callback to
        // arrive.
        postShareEnabled(allImagesLoaded());
    }

    /**
     * Only URLs whose load has already reported are in the map. It returns false on any failed
     * entry, a null map, or a non-empty QR URL that has not reported yet.
     */
    private boolean allImagesLoaded() {
        boolean result = false;
        try {
            ShareChecks.checkNotNull(loadedMap);
            ShareChecks.checkNotNull(shareModel);
            // Any recorded failure makes the result false. For example, `{qrUrl: true}` with a
            // non-empty WeChat URL not yet reported gives false through `isPending`. When that URL
            // reports true, the result becomes true.
            for (Map.Entry<String, Boolean> entry : loadedMap.entrySet()) {
                if (!entry.getValue()) {
                    return result;
                }
            }
            if (isPending(shareModel.getQrCode()) || isPending(shareModel.getWxQRCode())) {
                return result;
            }
        } catch (ShareException e) {
            e.printStackTrace();
            return result;
        }
        return true;
    }

    private boolean isPending(String url) {
        // Callers must check first that `loadedMap` is non-null; `allImagesLoaded` does this
        // before calling.
        return !TextUtils.isEmpty(url) && !loadedMap.containsKey(url);
    }

    @Override
    protected void onReleaseExtra() {
        // Clears and drops the load bookkeeping and the model, so late listener callbacks become
        // no-ops.
        if (loadedMap != null && !loadedMap.isEmpty()) {
            loadedMap.clear();
        }
        loadedMap = null;
        shareModel = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cash_back_advance_layout;
    }

    private static class WeakImageListener implements RequestListener<Drawable> {
        /**
         * A weak reference keeps a pending Glide request from holding the fragment in memory. Once
         * the fragment has been collected, callbacks do nothing.
         */
        protected WeakReference<CashBackAdvanceFragment> fragmentRef;

        public WeakImageListener(CashBackAdvanceFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                // The model is the URL string given to `load()`, so this key matches the strings
                // that `isPending` looks up.
                fragmentRef.get().putLoadResult((String) model, false);
                fragmentRef.get().updateShareState();
            }
            // Returning false lets Glide carry on with its default handling of the target.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().putLoadResult((String) model, true);
                fragmentRef.get().updateShareState();
            }
            return false;
        }
    }

    private static class CharTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> charList;

        public CharTitleAdapter(List<String> charList) {
            this.charList = charList;
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero items.
            return charList == null || charList.isEmpty() ? 0 : charList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((CharViewHolder) holder).charView.setText(charList.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item view is inflated without a parent, so the layout_ attributes on its root
            // are not applied against the list.
            return new CharViewHolder(View.inflate(parent.getContext(), R.layout.item_cash_back_advance_share, null));
        }

        private static class CharViewHolder extends RecyclerView.ViewHolder {
            private TextView charView;

            public CharViewHolder(View itemView) {
                super(itemView);
                charView = itemView.findViewById(R.id.item_cash_back_fanli);
            }
        }

    }
}
