/*
 * Shows a pager of price-publish banners and repaints the screen background from the image of the
 * current banner. The presenter's result arrives in showPriceList, which stores the beans, hands
 * them to publishView and loads the first banner's image. A page change reloads the selected
 * banner's image after 300 ms. Glide delivers each bitmap to BackgroundTarget, which waits 100 ms,
 * then on the main thread passes it to blurBackground to be sized by ImageCardBuilder and set as
 * bgRoot's background. releaseResources recycles the bitmap of that background.
 */
package com.obtavel.android.personal.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.mvp.contract.ActivityPricePublishContract;
import com.obtavel.android.personal.bean.ActivityPricePublishBean;
import com.obtavel.android.personal.model.ActivityPricePublishModel;
import com.obtavel.android.personal.mvpframe.BaseMvpFragment;
import com.obtavel.android.personal.view.ActivityPricePublishView;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.util.ImageCardBuilder;
import com.obtavel.android.mvp.presenter.DataListPresenter;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityPricePublishFragment extends BaseMvpFragment<DataListPresenter, ActivityPricePublishModel> implements ActivityPricePublishContract.ActivityPricePublishView2 {
    private static final String TAG = "ActivityPricePublishFra";
    private View rootView5;
    private ActivityPricePublishView publishView;
    private RelativeLayout bgRoot;
    /**
     * Kept from the last showPriceList call so the page listener can look up the image for a
     * selected position.
     */
    private List<ActivityPricePublishBean> bannerBeans;

    public static Fragment newInstance(){
        return new ActivityPricePublishFragment();
    }

    /**
     * Holds the fragment only through a WeakReference, so a pending Glide load does not keep it
     * reachable; if the fragment is gone when the bitmap arrives, the bitmap is not applied.
     */
    private static class BackgroundTarget extends SimpleTarget<Bitmap> {
        private WeakReference<ActivityPricePublishFragment> activityRef;

        public BackgroundTarget(ActivityPricePublishFragment activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
            if (activityRef != null) {
                final ActivityPricePublishFragment activity = activityRef.get();
                if (activity != null) {
                    // apply the background 100ms later on the main thread
                    Single.just("")
                            .delay(100L, TimeUnit.MILLISECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Consumer<String>() {
                                @Override
                                public void accept(String o) throws Exception {
                                    activity.blurBackground(bitmap);
                                }
                            }, new io.reactivex.functions.Consumer<Throwable>() {
                                // Errors from the delayed step are discarded, so the background
                                // simply stays as it was.
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });

                }

            }
        }
    }

    /**
     * Builds a background image as wide as the screen and as tall as bgRoot, and sets it on
     * bgRoot.
     */
    private void blurBackground(Bitmap bitmap) {
        if (bitmap == null) return;
        try {
            Resources res = MAppliction.getInstance().getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            // Before layout the height can be 0; then the screen height is used, e.g. a 1080×2340
            // screen gives a 1080×2340 image.
            int height = bgRoot.getHeight();
            ImageCardBuilder builder = ImageCardBuilder.create().
                    setSize(dm.widthPixels, height > 0 ? height : dm.heightPixels)
                    .setBitmap(bitmap);
            Bitmap processed = builder.build();
            bgRoot.setBackgroundDrawable(new BitmapDrawable(res, processed));
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from the null check or from starting the Glide request is printed, and no
     * background load starts.
     */
    private void loadImage(String urlLike) {
        try {
            ShareChecks.checkNotNull(urlLike);
            Glide.with(this)
                    .asBitmap()
                    .load(urlLike)
                    .into(new BackgroundTarget(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData3() {
        // Without a presenter nothing is requested.
        if (presenter != null)
            presenter.requestPriceList();
    }

    @Override
    public void showPriceList(List<ActivityPricePublishBean> beans) {
        // Only the first banner's image is loaded here; later images follow page changes.
        bannerBeans=beans;
        if (bannerBeans != null && bannerBeans.size() > 0) {
            loadImage(bannerBeans.get(0).getImgsrc());
            publishView.setData(beans);
        } else
            showStatus(true, DataStatusView.Status.NOCONTENT);
    }

    @Override
    protected void releaseResources() {
        if (null != bgRoot) {
            Drawable drawable = bgRoot.getBackground();
            // Only a BitmapDrawable background is recycled, and only if its bitmap is not recycled
            // yet; any exception is ignored.
            if (null != drawable && drawable instanceof BitmapDrawable) {
                try {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (null != bitmap && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        inflateLayout(R.layout.activity_center_price_publish_view);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initListener() {
        rootView5 = getContentView();
        if (null != rootView5) {
            statusView = rootView5.findViewById(R.id.data_status);
            publishView = rootView5.findViewById(R.id.activity_price_publish_view);
            bgRoot = rootView5.findViewById(R.id.rl_publish_bg_root);
        }
    }

    @Override
    public void initData() {
        super.initData();
        publishView.setOnPageChangeListener(new ActivityPricePublishView.OnPageSelectedListener() {
            @Override
            public void onPageSelected(final int pos) {
                // The image for the page is loaded 300 ms after selection, looking it up in
                // bannerBeans at the selected position.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadImage(bannerBeans.get(pos).getImgsrc());
                    }
                },300);
            }
        });
    }
}
