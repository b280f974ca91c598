/*
 * Shows a full-screen, swipeable pager of pictures and lets the user save the current one or load
 * its original-size version. onCreate reads the "type" extra. initByType then either takes a ready
 * list from the extras or stores the request ids and starts PhotoLoadTask. That task fetches the
 * list off the main thread for that type, and its onPostExecute installs the list, builds the
 * pager and fills the page counters. currentPosition is the shared zero-based index: it is
 * restored or parsed at start, may be mirrored during loading, is updated on each page change, and
 * is read when saving or loading originals. The download button asks for storage permission, and
 * the grant callback saves the current picture. Dragging the parent view fades the screen and
 * dismisses it without a slide, while the back key and the adapter's buttons switch to the slide
 * animation first.
 */
package com.obtavel.android.ui.pictour;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.checkprice.model.ClassPhoto;
import com.obtavel.android.checkprice.model.PhotoItem;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.PicEvents;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.ui.pictour.bean.ImageInfo;
import com.obtavel.android.ui.view.showbigpic.PictureShowParentView;
import com.obtavel.android.util.glide_image.progress.GlideImageLoader;
import com.obtavel.android.util.glide_image.progress.ProgressListener;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.util.view.ga.HackyViewPager;
import com.obtavel.android.util.view.tou.LodingTouchImageView;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.roundview.RoundTextView;
import com.obtavel.permissions.util.PermissionRequester;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

import lib.permission.core.PermissionCallback;

@SuppressLint("NewApi")
public class PicturShowActi extends ZHActivity implements View.OnClickListener,
        PermissionCallback {
    int sourceType;
    String sourceName;
    String sourceTag;
    /**
     * Values of the "type" extra; each one decides which extras initByType reads and how
     * PhotoLoadTask gets the list. TYPE_LOCAL_LIST and TYPE_LOCAL_LIST_ALT are handled the same
     * way, and TYPE_URL_PHOTOS and TYPE_PARSED_URL both read "url" but parse the response
     * differently.
     */
    public static final int TYPE_LOCAL_LIST = 1;
    public static final int TYPE_BOARD = 2;
    public static final int TYPE_NEWS = 3;
    public static final int TYPE_PRODUCT_REVIEW = 4;
    public static final int TYPE_TOPIC = 5;
    public static final int TYPE_URL_PHOTOS = 6;
    public static final int TYPE_PHOTO_ID = 7;
    public static final int TYPE_LOCAL_LIST_ALT = 8;
    public static final int TYPE_DYNAMIC = 9;
    public static final int TYPE_GUIDE = 10;
    public static final int TYPE_PARSED_URL = 11;

    private String bbsId, boardId, bookId;
    private String url, proId, docId;
    private String replyId;
    private String reviewId;
    private String photoId;
    private String model;
    private int savedPosition;
    private String author;
    private int type;

    private ArrayList<ImageInfo> imageList;
    private int screenWidth;
    private View downloadView;
    private HackyViewPager viewPager;
    private TextView pageIndexView;
    private TextView totalView;
    private TextView pageIndexBackView;
    private TextView totalBackView;
    private RoundTextView originalTipView;
    private DataStatusView statusView;
    private MAppliction app;
    private Handler handler;

    /**
     * Zero is passed to overridePendingTransition as "no animation", so a dismiss by dragging
     * closes without a slide.
     */
    private final int NO_ANIM = 0;
    private final int ENTER_ANIM = R.anim.renew_in_from_left;
    private final int EXIT_ANIM = R.anim.renew_out_to_right;

    /**
     * Zero-based index into imageList; the page labels show it plus one.
     */
    private int currentPosition = 0;
    /**
     * Taken from the "sort" extra for news; a value of 1 makes the background load reverse the
     * list.
     */
    private int sortOrder = 0;

    /**
     * exitAnimation reads this pair when the screen closes, so it must be set before finish() is
     * called.
     */
    private int enterAnimRes = NO_ANIM;
    private int exitAnimRes = NO_ANIM;

    /**
     * Time of the last handled permission grant, used to drop repeats within one second.
     */
    private long lastClickTime;
    private PermissionRequester permissionHelper;

    private PicturePagerAdapter adapter;

    private String itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.status_pic_show_bar_bg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(this.getResources().getColor(R.color.status_pic_show_bar_bg));
        }
        handler = new Handler();
        app = MAppliction.getInstance();
        screenWidth = app.getScreenWidth(this);
        setContentView(R.layout.imageviewpagelayout);
        permissionHelper = new PermissionRequester(this, this);
        initViews();
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        // The local-list type does not reuse the saved index. For the other types, a non-empty
        // "position" extra read next still overrides it; for example, a saved 4 and an extra of
        // "2" give 2.
        if (type != TYPE_LOCAL_LIST && savedInstanceState != null) {
            currentPosition = savedPosition = savedInstanceState
                    .getInt("seindex");
        }
        String strPos = bundle.getString("position");
        // Surrounding spaces are trimmed, so " 3 " gives 3; any text that does not parse falls
        // back to the first picture.
        if (!TextUtils.isEmpty(strPos)) {
            try {
                currentPosition = Integer.parseInt(strPos.trim());
            } catch (Exception e) {
                currentPosition = 0;
            }
        }
        itemId = bundle.getString("id");
        // Runs after initViews because the local-list branch writes to the views straight away.
        initByType(bundle);
        app.attachSwipeBack(this);
    }

    /**
     * Saves the current picture instead of displaying it. It uses the original URL only once that
     * original has fully loaded, and otherwise the regular URL. A missing list or an index past
     * its end shows a no-data toast.
     */
    private void loadCurrentImage() {
        if (imageList == null || imageList.size() <= 0
                || imageList.size() <= currentPosition) {
            Toast.makeText(this, getString(R.string.picshow_no_data),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        ImageInfo info = imageList.get(currentPosition);
        if (info == null) {
            return;
        }
        String url = "";
        if (info.isOriginalLoaded() && !TextUtils.isEmpty(info.getOriginalUrl())) {
            url = info.getOriginalUrl();
        } else {
            url = info.getUrl();
        }
        if (!TextUtils.isEmpty(url)) {
            PictureSaver.saveImageToPictures(url, this);
        }
    }

    private void loadUrlPhotos() {
        new PhotoLoadTask().execute();
    }

    /**
     * Builds the picture list on a background thread, switching on type. A protocol, JSON or IO
     * failure is printed and leaves the result null, and onPostExecute turns a null result into
     * the error status.
     */
    class PhotoLoadTask extends AsyncTask<Void, Void, ArrayList<ImageInfo>> {

        @Override
        protected ArrayList<ImageInfo> doInBackground(Void... params) {
            ArrayList<ImageInfo> piclist = null;
            try {
                switch (type) {
                    case TYPE_BOARD:// 论坛帖子
                        // Only the size argument differs: 800 on Wi-Fi and 500 otherwise.
                        if (NetworkMonitor.getInstance().isWifiConnected()) {
                            piclist = toImageInfos(JsonParser
                                    .parseStringArray(BbsDataHelper
                                            .fetchPicList(bbsId, boardId, bookId, "800", author)));
                        } else {
                            piclist = toImageInfos(JsonParser
                                    .parseStringArray(BbsDataHelper
                                            .fetchPicList(bbsId, boardId, bookId, "500", author)));
                        }
                        break;
                    case TYPE_URL_PHOTOS://自定义url集合
                        // Only the first photo class is used. Each item keeps both its big and
                        // original URL, so the original-size tip can appear for these pictures.
                        ClassPhoto classPhoto = CheckPriceJsonParser.parseFirstClassPhoto(NetConnect.getAndReport(url));
                        if (classPhoto != null) {
                            if (classPhoto.getList() != null) {
                                piclist = new ArrayList<>();
                                for (int i = 0; i < classPhoto.getList().size(); i++) {
                                    PhotoItem photoItem = classPhoto.getList().get(i);
                                    ImageInfo info = new ImageInfo(photoItem.getBigPic(), photoItem.getOriginalPic());
                                    piclist.add(info);
                                }
                            }
                        }
                        break;
                    case TYPE_NEWS://新闻
                        piclist = toImageInfos(NewsAccessor.getNewPics(PicturShowActi.this, docId));
                        // reversed order: mirror the requested position as well
                        if (sortOrder == 1 && piclist != null && !piclist.isEmpty()) {
                            Collections.reverse(piclist);
                            currentPosition = piclist.size() - currentPosition - 1;
                        }
                        break;
                    // The local types fetch nothing, so a retry from the error status returns null
                    // and shows the error again.
                    case TYPE_LOCAL_LIST:
                        break;
                    case TYPE_LOCAL_LIST_ALT:
                        break;
                    case TYPE_PRODUCT_REVIEW:// 产品点评
                        piclist = toImageInfos((ArrayList<String>) CheckPriceJsonParser
                                .parseStringList(ProductUrls.fetchShaiDanTu(
                                        proId, reviewId)));
                        break;
                    case TYPE_TOPIC://话题
                        piclist = toImageInfos(NewsAccessor.getNewTopicPics(PicturShowActi.this, docId, replyId));
                        break;
                    case TYPE_PHOTO_ID://图库
                        // Only big-picture URLs are kept here, so these pictures have no original
                        // URL and the tip view is hidden for them.
                        ClassPhoto classPhoto2 = CheckPriceJsonParser.parseClassPhoto(NetConnect.getAndReport(url));
                        if (classPhoto2 != null) {
                            if (classPhoto2.getList() != null) {
                                ArrayList<String> list = new ArrayList<>();
                                for (int i = 0; i < classPhoto2.getList().size(); i++) {
                                    PhotoItem photoItem = classPhoto2.getList().get(i);
                                    list.add(photoItem.getBigPic());
                                }
                                piclist = toImageInfos(list);
                            }
                        }
                        break;
                    case TYPE_DYNAMIC:
                        piclist = toImageInfos(NewsAccessor.getNewDynamicPics(PicturShowActi.this,docId));
                        break;
                    case TYPE_GUIDE:
                        piclist = toImageInfos(NewsAccessor.getNewGuidePics(PicturShowActi.this, docId));
                        break;
                    case TYPE_PARSED_URL:
                        // This parser already returns ImageInfo objects, so toImageInfos is not
                        // needed.
                        piclist= NewsAccessor.parsePictureData(NetConnect.getAndReport(url));
                        break;
                }

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return piclist;
        }

        @Override
        protected void onPostExecute(ArrayList<ImageInfo> result) {
            // An empty or failed load leaves the error status on screen; tapping it retries
            // through onClick.
            if (result == null || result.size() == 0) {
                statusView.setStatus(DataStatusView.Status.ERROR);
                return;
            }
            statusView.setVisibility(View.GONE);
            imageList = result;
            downloadView.setVisibility(View.VISIBLE);
            pageIndexView.setText("" + (currentPosition + 1));
            pageIndexBackView.setText("" + (currentPosition + 1));
            // The pager is built before updateOriginalButton, which reads the newly set imageList.
            setupPager();
            updateOriginalButton(currentPosition);
            updateTotalCount();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            statusView.setVisibility(View.VISIBLE);
            statusView.setStatus(DataStatusView.Status.LOADING);
        }
    }

    /**
     * Writes "/N" into both counter views; with no pictures the old text stays as it is.
     */
    private void updateTotalCount() {
        if (imageList != null && !imageList.isEmpty()) {
            totalView.setText("/" + imageList.size());
            totalBackView.setText("/" + imageList.size());
        }
    }

    /**
     * Reads the extras that match type. For the local types it sets up the pager at once; every
     * other type stores its ids and starts PhotoLoadTask.
     */
    private void initByType(Bundle bundle) {
        switch (type) {
            case TYPE_LOCAL_LIST:
            case TYPE_LOCAL_LIST_ALT:
                imageList = bundle.getParcelableArrayList("imageList");
                setupPager();
                downloadView.setVisibility(View.VISIBLE);
                pageIndexView.setText("" + (currentPosition + 1));
                pageIndexBackView.setText("" + (currentPosition + 1));
                totalView.setText("/" + imageList.size());
                totalBackView.setText("/" + imageList.size());
                break;
            case TYPE_BOARD:
                boardId = bundle.getString("boardid");
                bookId = bundle.getString("bookid");
                bbsId = bundle.getString("bbs");
                author=bundle.getString("author");
                new PhotoLoadTask().execute();
                break;
            case TYPE_NEWS:
                docId = bundle.getString("docId");
                // The "sort" extra must be a numeric string here, or Integer.parseInt throws.
                sortOrder = Integer.parseInt(bundle.getString("sort"));
                new PhotoLoadTask().execute();
                break;
            case TYPE_PRODUCT_REVIEW:
                proId = bundle.getString("proId");
                reviewId = bundle.getString("reviewId");
                new PhotoLoadTask().execute();
                break;
            case TYPE_TOPIC:
                docId = bundle.getString("docId");
                replyId = bundle.getString("replyId");
                new PhotoLoadTask().execute();
                break;
            case TYPE_URL_PHOTOS:
                url = bundle.getString("url");
                loadUrlPhotos();
                break;
            case TYPE_PHOTO_ID:
                photoId = bundle.getString("id");
                model = bundle.getString("model");
                try {
                    // This type sends a one-based position: "3" becomes index 2, and "0" stays 0.
                    // If parsing fails, the value from onCreate is kept.
                    currentPosition = Integer.parseInt(bundle.getString("position").trim());
                    if (currentPosition >= 1) {
                        currentPosition = currentPosition -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The request URL has to exist before the task starts, because doInBackground
                // reads the url field.
                url = ProductUrls.buildPictureListUrl(photoId, model);
                new PhotoLoadTask().execute();
                break;
            case TYPE_DYNAMIC:
                docId= bundle.getString("docId");
                new PhotoLoadTask().execute();
                break;
            case TYPE_GUIDE:
                docId=bundle.getString("docId");
                new PhotoLoadTask().execute();
                break;
            case TYPE_PARSED_URL:
                url=bundle.getString("url");
                new PhotoLoadTask().execute();
                break;
            default:
                break;
        }
    }

    /**
     * Creates a new adapter over imageList each time. Both of its buttons set the slide animation
     * before finishing. setCurrentItem comes after setAdapter so the pager has pages to move to.
     */
    private void setupPager() {
        adapter = new PicturePagerAdapter(
                this, imageList, screenWidth,sourceName,PicturePagerAdapter.MODE_DEFAULT
        );
        adapter.setOnBackClickListener(new PicturePagerAdapter.OnBackClickListener() {
            @Override
            public void onClick(View view) {
                setTransitionAnim();
                finish();
            }
        });
        adapter.setOnCloseClickListener(new PicturePagerAdapter.OnCloseClickListener() {
            @Override
            public void onClick(View view) {
                setTransitionAnim();
                finish();
            }
        });
        viewPager.setAdapter(adapter);
        // Replaces the listener attached in initViews with a new instance of the same class.
        viewPager.setOnPageChangeListener(new PagerPageListener());
        viewPager.setCurrentItem(currentPosition);
    }

    private void setTransitionAnim() {
        enterAnimRes = ENTER_ANIM;
        exitAnimRes = EXIT_ANIM;
    }

    private void resetTransitionAnim() {
        enterAnimRes = NO_ANIM;
        exitAnimRes = NO_ANIM;
    }

    class PagerPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Updates the labels and the tip for the newly selected page, then reports the swipe
         * direction. The direction is worked out before currentPosition is overwritten, so going
         * from 3 to 2 gives "slideleft". Any failure while reporting is swallowed.
         */
        @Override
        public void onPageSelected(int position) {
            pageIndexView.setText("" + (position + 1));
            pageIndexBackView.setText("" + (position + 1));
            downloadView.setVisibility(View.VISIBLE);
            updateOriginalButton(position);
            String fromPosition = position < currentPosition ? "slideleft" : "slideright";
            currentPosition = position;
            try {
                ZOLFromEvent fromEvent = PresetEvents.pictureViewFromEvent("pic_change", opemTime);
                fromEvent.setFromProductId(fromPosition);
                ZolEventReporter.sendFromEvent(fromEvent);
            }catch (Exception e){

            }

        }

    }

    /**
     * Loads the original-size picture into the visible page. The page is found by a tag equal to
     * its index; if that view is missing or not a LodingTouchImageView, nothing happens. Progress
     * is watched both through the global loader and through the view. Whichever reports 100 first
     * marks the picture as loaded and unregisters the URL, which later stops the tip from
     * reappearing on that page.
     */
    private void loadOriginalImage() {
        if (imageList == null || imageList.size() <= currentPosition) {
            return;
        }
        final ImageInfo info = imageList.get(currentPosition);
        if (info == null || TextUtils.isEmpty(info.getOriginalUrl())) {
            return;
        }

        int pageIndex = viewPager.getCurrentItem();
        View view = viewPager.findViewWithTag(pageIndex);
        if (view == null) return;
        if (!(view instanceof LodingTouchImageView)) {
            return;
        }

        LodingTouchImageView imageView = (LodingTouchImageView) view;
        final String url = info.getOriginalUrl();
        GlideImageLoader.register(url, new ProgressListener() {

            @Override
            public void onProgress(int percentage) {
                showDownloadProgress(percentage);
                if (percentage == 100) {
                    info.setOriginalLoaded(true);
                    GlideImageLoader.unregister(url);
                }
            }
        });
        imageView.setImageProgressListener(new ProgressListener() {
            @Override
            public void onProgress(int percentage) {
                showDownloadProgress(percentage);
                if (percentage == 100) {
                    info.setOriginalLoaded(true);
                    GlideImageLoader.unregister(url);
                }
            }
        });
        imageView.setUrl(info.getOriginalUrl());
    }

    /**
     * Progress can come from loader callbacks, so all view changes are posted to the handler made
     * in onCreate. At 100 the tip shows the completion text and is hidden 500 ms later; below 100
     * it shows the percentage and becomes visible again if it was hidden.
     */
    public void showDownloadProgress(final int percentage) {
        if (percentage == 100) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    originalTipView.setText("已完成");
                }
            });
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    originalTipView.setVisibility(View.INVISIBLE);
                }
            }, 500);
        } else {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    originalTipView.setText("查看原图 ( " + percentage + "% )");
                    if (originalTipView.getVisibility() == View.INVISIBLE) {
                        originalTipView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * The tip is visible when an original URL exists and has not loaded yet, invisible when it has
     * loaded, and gone when there is no original. Its text is reset because showDownloadProgress
     * may have replaced it.
     */
    private void updateOriginalButton(int pos) {
        if (imageList != null && imageList.size() > pos) {
            ImageInfo info = imageList.get(pos);
            if (!TextUtils.isEmpty(info.getOriginalUrl())) {
                originalTipView.setVisibility(info.isOriginalLoaded() ? View.INVISIBLE : View.VISIBLE);
            } else {
                originalTipView.setVisibility(View.GONE);
            }
            originalTipView.setText("查看原图");
        }
    }

    /**
     * Never returns null: a null input gives an empty list, and empty URLs are dropped, so an
     * empty result reaches the error branch in onPostExecute.
     */
    private ArrayList<ImageInfo> toImageInfos(ArrayList<String> list) {
        ArrayList<ImageInfo> imgs = new ArrayList<ImageInfo>();
        if (list != null) {
            for (String url : list) {
                if (!TextUtils.isEmpty(url)) {
                    imgs.add(new ImageInfo(url));
                }
            }
        }
        return imgs;
    }

    private void initViews() {
        final RelativeLayout root = findViewById(R.id.rl_pic_bg);
        root.setBackgroundColor(getResources().getColor(R.color.status_pic_show_bar_bg));
        downloadView = findViewById(R.id.imageviewpage_download);
        viewPager = findViewById(R.id.imgeviewpages);
        downloadView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ZolEventReporter.sendFromEvent(PresetEvents.pictureViewFromEvent("download", opemTime));
                permissionHelper.requestWriteExternalStorage();
            }
        });
        pageIndexView = findViewById(R.id.pageindex);
        totalView = findViewById(R.id.total);
        pageIndexBackView = findViewById(R.id.pageIndexBack);
        totalBackView = findViewById(R.id.totalBack);
        originalTipView = findViewById(R.id.original_tip);
        originalTipView.setOnClickListener(this);
        // Starts empty so the bounds checks work before any load finishes.
        imageList = new ArrayList<ImageInfo>();
        viewPager.setOnPageChangeListener(new PagerPageListener());
        statusView = findViewById(R.id.data_status);
        statusView.setOnClickListener(this);
        final View otherLayout = findViewById(R.id.other_layout);
        com.obtavel.android.ui.view.showbigpic.PictureShowParentView parentView = (PictureShowParentView) findViewById(R.id.picture_move_layout);
        parentView.setFinishListener(new PictureShowParentView.FinishListener() {
            @Override
            public void onFinish() {
                resetTransitionAnim();
                finish();
            }
        });
        // backgroundAlpha runs from 0 to 1 and is scaled to the drawable's 0–255 range; for
        // example 0.5 becomes 127.
        parentView.setMoveAlphaListener(new PictureShowParentView.MoveAlphaListener() {
            @Override
            public void onMoveAlpha(float viewAlpha, float backgroundAlpha) {
                otherLayout.setAlpha(viewAlpha);
                root.getBackground().setAlpha((int) (255 * backgroundAlpha));
            }
        });
        parentView.setImageScaleListener(new PictureShowParentView.ImageScaleListener() {
            // Uses the same tag lookup as loadOriginalImage; it returns null when the current page
            // view is not built yet or is not an image page.
            private LodingTouchImageView getCurrentImageView() {
                int pageIndex = viewPager.getCurrentItem();
                View view = viewPager.findViewWithTag(pageIndex);
                if (view == null) return null;
                if (!(view instanceof LodingTouchImageView)) {
                    return null;
                }
                return (LodingTouchImageView) view;
            }

            @Override
            public boolean isZoomed() {
                LodingTouchImageView lodingTouchImageView = getCurrentImageView();
                // Any scale other than 1.0 counts as zoomed, which tells the parent view that the
                // gesture belongs to the zoomed picture.
                return lodingTouchImageView != null && lodingTouchImageView.getImageView().getScale() != 1.0;
            }

            @Override
            public int getImageHeight() {
                LodingTouchImageView lodingTouchImageView = getCurrentImageView();
                // Returns 0 when no picture is on screen yet.
                if (lodingTouchImageView == null || lodingTouchImageView.getImageView() == null || lodingTouchImageView.getImageView().getDrawable() == null)
                    return 0;
                return lodingTouchImageView.getImageView().getDrawable().getIntrinsicHeight();
            }
        });
    }

    @Override
    protected boolean exitAnimation() {
        // Applies whatever pair was chosen last: slides after a button or the back key, nothing
        // after a drag-dismiss.
        overridePendingTransition(enterAnimRes, exitAnimRes);
        return false;
    }

    @Override
    public void onPermissionGranted(String permissionType) {
        // ignore repeated grants within one second
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first grant always passes; a grant at 1000 ms followed
        // by one at 1500 ms saves only once.
        if (currentTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = currentTime;
        loadCurrentImage();
    }

    @Override
    public void onPermissionDenied(String permissionType) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.original_tip:
                try {
                    loadOriginalImage();
                    PicEvents.sendPicDetailClick(opemTime);
                } catch (Exception e) {

                }

                break;
            case R.id.data_status:
                // Only the error state retries, so taps while loading do not start a second task.
                if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    new PhotoLoadTask().execute();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending tip updates, including the 500 ms hide, so they cannot touch views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        permissionHelper.cancelRequest();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press uses the slide animation, unlike a drag-dismiss.
            setTransitionAnim();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Restored in onCreate under the same "seindex" key.
        outState.putInt("seindex", currentPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZOLFromEvent fromEvent = PresetEvents.pictureViewFromEvent("back", opemTime);
        fromEvent.setFromProductName("close");
        ZolEventReporter.sendFromEvent(fromEvent);
        try {
            long curTime = System.currentTimeMillis();
            String stringId = itemId;
            // A missing id is reported as an empty string.
            if (stringId == null) stringId = "";
            ProductEvents.reportProductPageView(this, ProductEvents.buildProductDurationParams("产品图片列表页", "产品图片详情页", stringId, curTime - opemTime));
        } catch (Exception e) {

        }
    }

}
