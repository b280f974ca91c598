/*
 * Builds a share card for one product from a parcelled model: user name and avatar, product image,
 * price, labels, article text, an optional rank row, a market-date tag, two QR codes and a
 * full-size background built from a downloaded image. readArguments must run before initContent
 * because it creates loadStates, the map the QR listener writes to; while the map is null, results
 * are dropped. Each QR load records its URL's outcome there and re-evaluates share enabling
 * through checkAllLoaded. prepareShare shows the WeChat or default QR per share target, and
 * onReleaseExtra drops the model and map and recycles the background bitmap.
 */
package com.obtavel.android.share.advance;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductMarketDate;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.share.business.model.ProductAdvanceShareModel;
import com.obtavel.android.share.business.view.ArticleTimeDisplay;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.fragment.BaseShareFragment;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.ImageCardBuilder;
import com.obtavel.android.util.glide_image.CircleCropTransform;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ProductAdvanceFragment extends BaseShareFragment {

    private ProductAdvanceShareModel shareModel;

    /**
     * prepareShare makes one of these two QR views visible per share target and hides the other.
     */
    private ImageView qrWxImage, qrDefaultImage;
    private RelativeLayout rootLayout;
    private ImageView headImage;

    private TextView nameText, guideText;

    private LinearLayout contentLayout;

    private ImageView productImage;
    private TextView productNameText, priceText, productLabelText, newsDesText, koubeiText;

    private LinearLayout koubeiLayout;


    private ViewStub timeStub;
    private TextView tagText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_advance_layout;
    }

    @Override
    protected void bindContentView(View view) {
        readArguments();
        bindViews(view);
    }

    @Override
    protected void initContent() {
        try {
            ShareChecks.checkNotNull(shareModel);
            // The rank row is hidden for a missing rank or "0"; otherwise it shows with a "No."
            // prefix, so "3" becomes "No.3".
            if (TextUtils.isEmpty(shareModel.getKoubei()) || shareModel.getKoubei().equals("0")) {
                koubeiLayout.setVisibility(View.GONE);
            } else {
                koubeiLayout.setVisibility(View.VISIBLE);
                koubeiText.setText("No." + shareModel.getKoubei());
            }
            // A non-empty session id counts as signed in and shows the stored user name; otherwise
            // a fixed guest name is shown.
            if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
                nameText.setText(UserInfoStore.getUsername());
            } else {
                nameText.setText("一位Z友");
            }
            guideText.setText(shareModel.getAppTile());

            try {
                // error(...) falls back to the default avatar drawable when the photo is missing
                // or fails; the try blocks keep an exception from Glide.with or load from aborting
                // the rest of the card.
                Glide.with(getActivity()).load(UserInfoStore.getPhotoUrl()).error(R.drawable.ic_bbs_user).transform(new CircleCropTransform()).into(headImage);
            } catch (Exception e) {
            }

            try {
                Glide.with(getActivity()).load(shareModel.getProImage()).into(productImage);
            } catch (Exception e) {
            }
            productNameText.setText(shareModel.getProName());

            // The price is inserted into the currency format resource, and the span shrinks only
            // the first character of the result to 58% of the text size.
            String priceStr = String.format(MAppliction.getInstance().getResources().getString(R.string.rmb_symbol), shareModel.getPrice());

            SpannableString priceSpan = new SpannableString(priceStr);
            priceSpan.setSpan(new RelativeSizeSpan(0.58f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setText(priceSpan);

            if (shareModel.getLable() != null && shareModel.getLable().size() > 0) {
                List<String> lables = shareModel.getLable();
                productLabelText.setVisibility(View.VISIBLE);
                StringBuilder labelStr = new StringBuilder();
                labelStr.append("“");
                // Labels are wrapped in curly quotes and joined with " | ": ["a", "b"] gives “a |
                // b” and ["a"] gives “a”. The closing quote is added only at the last index, so it
                // appears once.
                for (int i = 0; i < lables.size(); i++) {
                    if (i == 0) {
                        labelStr.append(lables.get(i));
                        if (i == lables.size() - 1) {
                            labelStr.append("”");
                        }
                    } else {
                        labelStr.append(" | " + lables.get(i));
                        if (i == lables.size() - 1) {
                            labelStr.append("”");
                        }
                    }
                }
                productLabelText.setText(labelStr.toString());
            } else {
                productLabelText.setVisibility(View.GONE);
            }
            newsDesText.setText(shareModel.getArticleStr());

            // 默认展示的二维码
            ImageLoadListener defaultQrListener = new ImageLoadListener(this);
            // 微信好友、朋友圈展示的二维码
            ImageLoadListener wxQrListener = TextUtils.isEmpty(shareModel.getWXQRCode()) ? null : defaultQrListener;
            // One listener instance serves both QR loads; the WeChat code gets it only when its
            // URL is non-empty, so a missing WeChat code is never recorded and cannot hold sharing
            // back.
            loadQrImage(qrDefaultImage, shareModel.getDefaultQrCode(), defaultQrListener);
            loadQrImage(qrWxImage, shareModel.getWXQRCode(), wxQrListener);

            // The background load reports to its own target, not to loadStates, so sharing can be
            // enabled before the background arrives.
            loadBlurBackground(shareModel.getImgBackSrc());



            // A market date with a name puts the name in the tag and its value, parsed with a
            // year-month-day pattern, into the inflated time view; an empty name shows the market
            // description instead, and no market date leaves the tag unchanged.
            if (shareModel.getProductMarketDate() != null) {
                ProductMarketDate productMarketDate = shareModel.getProductMarketDate();
                if (!TextUtils.isEmpty(productMarketDate.getName())) {
                    tagText.setText(productMarketDate.getName());
                    // A ViewStub can be inflated only once; a second call throws
                    // IllegalStateException, which the outer catch logs.
                    View inflate = timeStub.inflate();
                    if (inflate instanceof ArticleTimeDisplay) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
                        try {
                            // A value that does not match the pattern throws ParseException, is
                            // logged, and leaves the time view unset.
                            Date parse = format.parse(productMarketDate.getValue());
                            ((ArticleTimeDisplay) inflate).setTime(parse.getTime());

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Returning only skips the market-description fallback; nothing else follows
                    // in this method.
                    return;
                }
                tagText.setText(shareModel.getMarketDesc());
            }

        } catch (ShareException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定View
     */
    private void bindViews(View view) {
        rootLayout = view.findViewById(R.id.root_bg);
        headImage = view.findViewById(R.id.head);
        nameText = view.findViewById(R.id.name);
        guideText = view.findViewById(R.id.guide_text);
        contentLayout = view.findViewById(R.id.content_layout);
        productImage = view.findViewById(R.id.product_image);

        koubeiLayout = view.findViewById(R.id.product_koubei_layout);
        koubeiText = view.findViewById(R.id.product_koubei);
        productNameText = view.findViewById(R.id.product_name);
        priceText = view.findViewById(R.id.product_price);
        productLabelText = view.findViewById(R.id.product_lable);
        newsDesText = view.findViewById(R.id.product_news_des);
        qrWxImage = view.findViewById(R.id.qr_code_wx);
        qrDefaultImage = view.findViewById(R.id.qr_code_default);
        // The white rounded card background is built in code, with the 15 dp radius converted to
        // pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dpToPx(15.0f));
        drawable.setColor(Color.WHITE);
        contentLayout.setBackgroundDrawable(drawable);

        timeStub = view.findViewById(R.id.time);
        tagText = view.findViewById(R.id.tag);
    }

    /**
     * 是否全部加载成功
     */
    private boolean checkAllLoaded() {
        // The map holds only loads that have already reported, keyed by URL, so this answers
        // whether every reported load succeeded: an empty map gives true, and one success arriving
        // before the other QR reports enables sharing. A recorded failure keeps it false until
        // that URL reports success; a null map, after release, gives false.
        try {
            ShareChecks.checkNotNull(loadStates);
            Iterator<Map.Entry<String, Boolean>> iterator = loadStates.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Boolean> entry = iterator.next();
                if (!entry.getValue()) {
                    return false;
                }
            }
            return true;
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Created in readArguments only when a model exists; the capacity passed there does not limit
     * or define which entries are checked.
     */
    private HashMap<String, Boolean> loadStates;

    /**
     * 用图片生成根布局的背景
     */
    private void applyBlurBackground(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            Resources resources = MAppliction.getInstance().getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // A root that is not yet laid out reports height 0, so the screen height is used
            // instead; the width is always the screen width. Checked exceptions from
            // ImageCardBuilder are logged and leave the background unchanged.
            int height = rootLayout.getHeight();
            if (height <= 0) {
                height = displayMetrics.heightPixels;
            }
            Bitmap bg = ImageCardBuilder.create()
                    .setSize(displayMetrics.widthPixels, height)
                    .setBitmap(bitmap).build();
            rootLayout.setBackgroundDrawable(new BitmapDrawable(resources, bg));
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载二维码
     */
    private void loadQrImage(ImageView iv, String url, ImageLoadListener listener) {
        // A null view or URL fails the check and is logged, no request starts, and that listener
        // never reports. Glide.with(this) ties the request to this fragment's lifecycle.
        try {
            ShareChecks.checkNotNull(iv);
            ShareChecks.checkNotNull(url);
            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .listener(listener)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载背景图
     */
    private void loadBlurBackground(String url) {
        try {
            // A null URL fails the check and is logged, leaving the layout's background in place.
            ShareChecks.checkNotNull(url);
            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .into(new WeakBitmapTarget(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置加载结果
     */
    private void setLoadState(String url, boolean success) {
        // Writes are dropped while the map is null, which is the case after onReleaseExtra or when
        // readArguments found no model.
        if (loadStates != null) {
            loadStates.put(url, success);
        }
    }

    /**
     * 通知请求结果
     */
    private void notifyLoadResult() {
        postShareEnabled(checkAllLoaded());
    }

    /**
     * The model must be read here, before bindViews and initContent; the state map is created only
     * when a model exists.
     */
    private void readArguments() {
        Bundle params = getArguments();
        if (params != null) {
            shareModel = params.getParcelable("key_share");
        }
        try {
            ShareChecks.checkNotNull(shareModel);
            if (TextUtils.isEmpty(shareModel.getWXQRCode())) {
                loadStates = new HashMap<>(3);
            } else {
                loadStates = new HashMap<>(4);
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onReleaseExtra() {
        // Nulling the map makes late Glide callbacks record nothing and checkAllLoaded return
        // false. The recycled bitmap is whatever BitmapDrawable backs the root, normally the one
        // applyBlurBackground set.
        shareModel = null;
        if (loadStates != null) {
            loadStates.clear();
            loadStates = null;
        }
        if (rootLayout != null) {
            Drawable d = rootLayout.getBackground();
            if (d != null && d instanceof BitmapDrawable) {
                try {
                    Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (Exception e) {

                }
            }
        }
    }


    @Override
    protected void prepareShare(ShareType type) {
        // For the two WeChat targets the WeChat QR replaces the default only once its image is in
        // the view; with no drawable both views stay as they are. INVISIBLE keeps each view's
        // space, so the swap does not shift the layout.
        if (type == ShareType.WEICHAT || type == ShareType.WEICHAT_CYCLE) {
            if (qrWxImage.getDrawable() == null) {
                return;
            }
            qrDefaultImage.setVisibility(View.INVISIBLE);
            qrWxImage.setVisibility(View.VISIBLE);
        } else {
            qrWxImage.setVisibility(View.INVISIBLE);
            qrDefaultImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports each QR result to the fragment using the request's model, which is the URL string
     * passed to load, so the String cast holds here. The weak reference lets the fragment be
     * collected while a request is pending; once cleared, callbacks do nothing.
     */
    private static class ImageLoadListener implements RequestListener<Bitmap> {

        protected WeakReference<ProductAdvanceFragment> hostRef;

        public ImageLoadListener(ProductAdvanceFragment advanceShareDialog) {
            hostRef = new WeakReference<>(advanceShareDialog);
        }


        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            if (hostRef != null && hostRef.get() != null) {
                hostRef.get().setLoadState((String) model, true);
                hostRef.get().notifyLoadResult();
            }
            // Returning false lets Glide carry on and set the bitmap into the view.
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            if (hostRef != null && hostRef.get() != null) {
                hostRef.get().setLoadState((String) model, false);
                hostRef.get().notifyLoadResult();
            }
            // Returning false leaves failure handling, including any error placeholder, to Glide.
            return false;
        }
    }

    /**
     * Receives the background bitmap through a weak reference, so a pending request does not hold
     * the fragment.
     */
    private static class WeakBitmapTarget extends SimpleTarget<Bitmap> {
        private WeakReference<ProductAdvanceFragment> hostRef;

        public WeakBitmapTarget(ProductAdvanceFragment advanceShareDialog) {
            hostRef = new WeakReference<>(advanceShareDialog);
        }

        @Override
        public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            if (hostRef != null) {
                final ProductAdvanceFragment target = hostRef.get();
                if (target != null) {
                    // Waits 100 ms on a background scheduler, then applies the bitmap on the main
                    // thread, where view changes must happen; the captured fragment is held
                    // strongly until then, and errors are ignored.
                    Single.just("")
                            .delay(100L, TimeUnit.MILLISECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    target.applyBlurBackground(resource);
                                }
                            }, new io.reactivex.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });

                }
            }
        }
    }

}
