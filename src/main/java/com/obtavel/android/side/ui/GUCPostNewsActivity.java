/*
 * A screen for writing and publishing a user post: a title, a body, an optional topic, product and
 * shop, a city label and up to nine images, sent through the presenter's publish call. A draft is
 * kept as fastjson JSON under the "ugc" key of the "Settings" preferences. onCreate reads that
 * draft before any view exists and applies it last, and the exit dialog writes it back. Camera and
 * album access go through a permission chain whose next step is held in pendingAction. A static
 * handler re-enables the post button after a fixed delay.
 */
package com.obtavel.android.side.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.post.model2.PostEmptyModel;
import com.obtavel.android.post.publish.PublishContract;
import com.obtavel.android.post.publish.PublishModelImpl;
import com.obtavel.android.post.publish.PublishPresenterImpl;
import com.obtavel.android.post.publish.PublishPrefs;
import com.obtavel.android.price.Product;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.renew.news.ui.UGCPreViewWebActivity;
import com.obtavel.android.search.ui.ProductSearchActivity;
import com.obtavel.android.side.been.TopicModel;
import com.obtavel.android.side.been.UGCCacheModel;
import com.obtavel.android.statistics.guide.GuideEditorTracker;
import com.obtavel.android.ui.HotCity;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.widget.FullyGridLayoutManager;
import com.obtavel.image.model.SelectpicItem;
import com.obtavel.image.multi_select.ImagePicker;
import com.obtavel.image.ui.ShowImageActivity;
import com.obtavel.image.view.SwiptRecyclerView;
import com.obtavel.permissions.util.PermissionRequester;

import lib.permission.core.PermissionCallback;
import lib.picker.core.adapter.PicAdapter;
import lib.picker.core.listener.PicChangeListener;
import lib.picker.core.listener.PicClickListener;
import app.callback.PicSelectListener;
import app.media.SelectPicPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ugc发布内容
 */
public class GUCPostNewsActivity extends BaseActivity<PublishPresenterImpl, PublishModelImpl> implements PublishContract.PublishView, View.OnClickListener, PicSelectListener, PermissionCallback, PicClickListener {

    /**
     * Intent extra keys. KEY_TOPIC is read from the launching intent, and the KEY_SELECT_* keys
     * are read from the pickers' result intents in onActivityResult.
     */
    public static final String KEY_TOPIC = "key_topic";
    public static final String KEY_SELECT_TOPIC = "key_select_topic";
    public static final String KEY_SELECT_PRODUCT = "key_select_product";
    public static final String KEY_SELECT_SHOP = "key_select_shop";

    /**
     * Static, and replaced by initHandler on every onCreate. disableClickBriefly posts through it,
     * so it must be set before the post button can be pressed.
     */
    private static ActivityHandler handler;
    public static final int MSG_ENABLE_CLICK = 255;
    /**
     * Request codes are matched in onActivityResult. albumRequestCode must equal the literal 2
     * that showImagePicker passes to the picker, or album results would not be handled.
     */
    private final int cityRequestCode = 100;
    private final int topicRequestCode = 110;
    private final int productRequestCode = 101;
    private final int shopRequestCode = 102;
    private final int cameraRequestCode = 1;
    private final int albumRequestCode = 2;
    // 图片缓存路径
    private String imageDir = "";
    // 标题输入框
    private EditText titleEdit;
    // 内容输入框
    private EditText contentEdit;
    // 话题
    private TextView topicView;
    // 产品
    private TextView productView;
    // shop
    private TextView shopView;
    // 城市
    private TextView locationView;
    // 页面返回按钮
    private View backButton;
    // 发送按钮
    private View postButton;
    // 图片添加列表
    private SwiptRecyclerView recyclerView;
    private PicAdapter imageAdapter;
    // 满足条款选择
    private TextView clauseSelectView;
    // 条款选择布局
    private View clauseSelectLayout;
    // 进入提示
    private ViewStub tipViewStub;
    private RelativeLayout tipLayout;
    // 最大图片张数
    private int maxImageCount = 9;
    // 权限帮助类
    private PermissionRequester permissionHelper;
    /**
     * The step to run once the pending permission is granted; onPermissionGranted reads it to
     * decide which step comes next.
     */
    private PendingAction pendingAction;
    // 临时图片数据
    private ArrayList<SelectpicItem> selectedImages;
    /**
     * Created in initData with this activity as its listener, a maximum of maxImageCount and an
     * empty cache dir; prepareImageDir sets the real dir before each picker or camera use.
     */
    private SelectPicPresenter imageHelper;
    /**
     * The file the camera app is told to write to. It is kept here because the result intent is
     * not used to find the photo.
     */
    private String cameraFilePath;
    /**
     * The picked shop, product and topic are sent as ids by submitPost, saved into the draft by
     * hasContent, and shown by showShop, showProduct and showTopic.
     */
    private ShopItem selectedShop;
    private Product selectedProduct;
    private TopicModel selectedTopic;
    /**
     * The app-wide "Settings" preferences, loaded in initData. They hold the clause flag and the
     * city name.
     */
    private SharedPreferences preferences;
    // 是否同意条款
    private boolean agreeClause;
    /**
     * Shared by the album and camera branches of onPermissionGranted, so one grant within 1000 ms
     * of either blocks the other as well.
     */
    private long lastClickTime;

    /**
     * The pending prompt timer, or null. It is disposed before being replaced and again in
     * unbindPresenter.
     */
    private Disposable delayTimer = null;

    /**
     * The draft. restoreDraft sets it before initData, and its presence decides whether the intent
     * topic is read and whether restoreCache fills the form. hasContent overwrites it with the
     * current form state.
     */
    UGCCacheModel cacheModel;

    /**
     * CAMERA means the camera permission was asked and storage must be asked next. OPEN_CAMERA
     * means storage was asked for the camera. LOAD_PIC means storage was asked for the album.
     */
    private enum PendingAction {LOAD_PIC, CAMERA, OPEN_CAMERA}

    ;

    /**
     * Works out how many more images the picker may return. The current list counts against the
     * limit, except for a trailing add placeholder. Example: four entries ending in a placeholder
     * give 9 - 4 + 1 = 6.
     */
    private void showImagePicker() {
        int maxPickCount;
        if (selectedImages == null) {
            maxPickCount = maxImageCount;
        } else {
            maxPickCount = maxImageCount - selectedImages.size();
            int size = selectedImages.size();
            if (size > 0) {
                if (selectedImages.get(size - 1).isAdd()) {
                    maxPickCount++;
                }
            }
        }
        // Opens the multi-select picker with a camera tile. The result comes back to
        // onActivityResult under request code 2.
        ImagePicker
                .getInstance()
                .builder()

                .multi()
                .showCamera(true)

                .count(maxPickCount)

                .start(this, 2);
    }

    /**
     * Validates the form and hands it to the presenter. The outcome arrives in onPublishResult.
     */
    private void submitPost() {
        // Blocks the post button for 8000 ms through the static handler. The block also stays in
        // place when the method returns early below.
        disableClickBriefly(postButton, 8 * 1000);
        // When the clause row is shown and not ticked, nothing is published. The agree flag is
        // stored as it currently is, so the clause row stays visible next time.
        if (!agreeClause && clauseSelectLayout.getVisibility() == View.VISIBLE) {
            ToastUtils.showLongToastText(this, "请先确认同意遵守条款");
            // 赋值
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("ugc_agree_clause", agreeClause);
            editor.commit();
            return;
        }
        // Empty strings stand in for any topic, shop or product that is absent or has an empty id,
        // so the presenter always receives non-null ids.
        String unionId = UserInfoStore.getUserId();
        String title = (titleEdit != null ? titleEdit.getText().toString() : "");
        String content = (contentEdit != null ? contentEdit.getText().toString() : "");
        String tag = selectedTopic != null && !TextUtils.isEmpty(selectedTopic.getId()) ? selectedTopic.getId() : "";
        String shopId = selectedShop != null && !TextUtils.isEmpty(selectedShop.getShopId()) ? selectedShop.getShopId() : "";
        String productId = selectedProduct != null && !TextUtils.isEmpty(selectedProduct.getId()) ? selectedProduct.getId() : "";
        // Only the body is required; the title may be empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLongToastText(this, "描述不能为空");
            return;
        }
        presenter.publish(unionId, title, content, tag, selectedImages, shopId, productId);
    }

    /**
     * Must run after restoreDraft and before initViews, because initViews reads agreeClause and
     * selectedTopic, which are set here.
     */
    private void initData() {
        preferences = MAppliction.getInstance().getSharedPreferences("Settings", 0);
        permissionHelper = new PermissionRequester(this);
        permissionHelper.setCallback(this);
        imageHelper = new SelectPicPresenter(this, "", maxImageCount, this);
        selectedImages = new ArrayList<SelectpicItem>();
        // Defaults to false, so the clause row is shown until the user has ticked it once.
        agreeClause = preferences.getBoolean("ugc_agree_clause", false);
        // A restored draft takes priority over the launch intent's topic; restoreCache later sets
        // the topic from the draft instead.
        if (cacheModel == null) {
            readTopicIntent(getIntent());
        }
        // eventbus注册
        EventBus.getDefault().register(this);
    }

    /**
     * Loads the saved draft, if any, into cacheModel. An empty stored string, as written by
     * clearDraft, leaves cacheModel null.
     */
    private void restoreDraft() {
        SharedPreferences settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String draftJson = settings.getString("ugc", "");
        if (TextUtils.isEmpty(draftJson)) {
            return;
        }
        cacheModel = JSON.parseObject(draftJson, UGCCacheModel.class);
    }

    /**
     * Launches the prompt screen pointing at the grid item at adapter position 1, passing its
     * screen x and bottom edge. Example: a top at y 400, a height 200 and a status bar of 60 give
     * key_y 540. Nothing happens if that item is not laid out.
     */
    private void showPostPrompt() {
        View iv = recyclerView.getLayoutManager().findViewByPosition(1);
        if (iv != null) {
            int[] position = DisplayUtil.getViewLocationOnScreen(iv);
            position[1] += iv.getHeight() - DisplayUtil.getStatusBarHeight();
            Intent intent = new Intent(this, PostNewsPromptActivity.class);
            intent.putExtra("key_x", position[0]);
            intent.putExtra("key_y", position[1]);
            startActivity(intent);
        }
    }

    /**
     * Leaves the label unchanged when no city name is stored.
     */
    private void refreshCity() {
        String city = preferences.getString("city_name", "");
        if (!TextUtils.isEmpty(city)) {
            locationView.setText(city);
        }
    }

    /**
     * Shows the topic name with a topic icon only when the topic has both an id and a tag name;
     * otherwise shows the add icon and the default topic text.
     */
    private void showTopic(TopicModel topicInfo) {
        Drawable drawable;
        String text;
        if (topicInfo != null && !TextUtils.isEmpty(topicInfo.getId()) && !TextUtils.isEmpty(topicInfo.getTagName())) {
            drawable = getResources().getDrawable(R.drawable.icon_guc_post_news_topic);
            text = topicInfo.getTagName();
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_guc_post_news_add);
            text = MAppliction.getInstance().getResources().getString(R.string.ugc_topic);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        if (drawable != null) {
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        topicView.setCompoundDrawables(drawable, null, null, null);
        topicView.setText(text);
    }

    /**
     * Clears only the label text; selectedTopic and the icon stay as they were.
     */
    private void clearTopic() {
        topicView.setText("");
    }

    private void setTopic(TopicModel topic) {
        this.selectedTopic = topic;
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        postButton.setOnClickListener(this);
        findViewById(R.id.topic_info_layout).setOnClickListener(this);
        findViewById(R.id.product_info_layout).setOnClickListener(this);
        findViewById(R.id.location_layout).setOnClickListener(this);
        findViewById(R.id.shop_info_layout).setOnClickListener(this);
        findViewById(R.id.guc_news_post_clause).setOnClickListener(this);
        clauseSelectView.setOnClickListener(this);
        // Drag reordering hands back the whole reordered list, which replaces selectedImages so
        // that publishing and the draft use the new order.
        recyclerView.setRexycleyListener(new PicChangeListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemMoved(List<?> listdata) {
                selectedImages = (ArrayList<SelectpicItem>) listdata;
                imageAdapter.setData(selectedImages);
            }
        });
        // Caps the title at 50 and the body at 2000 characters; the watcher shows the given
        // message when the limit is exceeded.
        titleEdit.addTextChangedListener(new LengthLimitWatcher(this, titleEdit, 50, "已超过最大字符"));
        contentEdit.addTextChangedListener(new LengthLimitWatcher(this, contentEdit, 2000, "已超过最大字符"));
    }

    /**
     * Returns whether the form holds anything worth saving. As a side effect it rebuilds
     * cacheModel from the current fields, which the save button then serializes.
     */
    private boolean hasContent() {
        try {
            cacheModel = new UGCCacheModel();

            cacheModel.title = titleEdit.getText().toString();
            cacheModel.content = contentEdit.getText().toString();
            cacheModel.mSelectTopic = selectedTopic;
            cacheModel.mSelectShop = selectedShop;
            cacheModel.mSelectPath = selectedImages;
            cacheModel.mSelectProduct = selectedProduct;

            if (!TextUtils.isEmpty(cacheModel.title))
                return true;
            if (!TextUtils.isEmpty(cacheModel.content))
                return true;
            if (cacheModel.mSelectTopic != null && !TextUtils.isEmpty(cacheModel.mSelectTopic.getId()))
                return true;
            if (cacheModel.mSelectShop != null && !TextUtils.isEmpty(cacheModel.mSelectShop.getShopId()))
                return true;

            // A one-entry image list does not count as content; two or more entries do.
            if (cacheModel.mSelectPath != null && cacheModel.mSelectPath.size() > 1)
                return true;

            if (cacheModel.mSelectProduct != null && !TextUtils.isEmpty(cacheModel.mSelectProduct.getId()))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Reached through the overridden finish(). An empty form closes at once; otherwise a dialog
     * offers cancel, save and close, or close without saving.
     */
    private void confirmExit() {
        if (!hasContent()) {
            finishWithoutConfirm();
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.dialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.ugc_edit_exit_dialog, null);
        dialog.setContentView(view);
        dialog.show();
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Calls hasContent again so the saved JSON matches the form at the moment of the
                // tap.
                if (hasContent()) {
                    // 将对象保存
                    String content = JSON.toJSONString(cacheModel);
                    SharedPreferences settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("ugc", content);
                    // apply() exists from Gingerbread on and writes asynchronously; commit() is
                    // the synchronous fallback on older releases.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                        editor.commit();
                    } else {
                        editor.apply();
                    }
                }
                dialog.dismiss();
                finishWithoutConfirm();
            }
        });
        view.findViewById(R.id.tv_no_save).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Also clears any previously saved draft before closing.
                discardDraft();

            }
        });
    }

    /**
     * Shows the post prompt at most once per call, and only when PublishPrefs allows it. A new
     * call cancels a pending one.
     */
    private void scheduleTipCheck() {
        boolean can = PublishPrefs.shouldShow();
        if (!can) {
            return;
        }
        if (delayTimer != null && !delayTimer.isDisposed()) {
            delayTimer.dispose();
        }

        // The interval is used as a one-shot 50 ms delay: the first tick shows the prompt and
        // disposes the subscription. Errors are ignored.
        delayTimer = Observable.interval(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        showPostPrompt();
                        delayTimer.dispose();
                        delayTimer = null;

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Calls super.finish() directly, skipping the save dialog that the overridden finish() shows.
     */
    public void finishWithoutConfirm() {
        super.finish();
        GuideEditorTracker.trackEditorClose();
    }

    /**
     * Binds this activity as the image adapter's owner. It runs when the first-visit tip is
     * dismissed, or at once when the tip was already seen and no draft exists.
     */
    private void clearAdapterListener() {
        if (imageAdapter != null) {
            imageAdapter.bindOwner(this);
        }
    }

    /**
     * The stub is inflated only once and later reused. The empty click listener consumes taps so
     * they do not reach the form underneath.
     */
    private void showEnterTip() {
        if (tipLayout == null) {
            tipLayout = (RelativeLayout) tipViewStub.inflate();
        }
        tipLayout.setVisibility(View.VISIBLE);
        tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截事件
            }
        });

        findViewById(R.id.enter_zol_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭提示
                hideEnterTip();
                clearAdapterListener();
            }
        });

        findViewById(R.id.enter_zol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭提示
                hideEnterTip();
                clearAdapterListener();
            }
        });
    }

    private void openProductSearch() {
        Intent intent = new Intent(this, ProductSearchActivity.class);
        startActivityForResult(intent, productRequestCode);
    }

    private void openCityPicker() {
        Intent intent = new Intent(this, HotCity.class);
        intent.putExtra("key_title", "城市选择");
        intent.putExtra("come_from", 100);
        startActivityForResult(intent, cityRequestCode);
    }

    private void openShopPicker() {
        Intent intent = new Intent(this, GUCShopActivity.class);
        startActivityForResult(intent, shopRequestCode);
    }

    private void openTopicPicker() {
        Intent intent = new Intent(this, GUCTopicActivity.class);
        startActivityForResult(intent, topicRequestCode);
    }

    /**
     * Builds a unique file name from the current time inside imageDir, for example imageDir plus
     * "/12345.jpg". It passes a file Uri as EXTRA_OUTPUT, so the camera app writes the photo to
     * cameraFilePath.
     */
    private void openCamera() {
        cameraFilePath = imageDir + File.separator + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE"); // 照相
        Uri uri = Uri.fromFile(new File(cameraFilePath));
        intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, cameraRequestCode);
    }

    /**
     * Shows the first-visit tip once and records the "guc_post_new_tip" flag straight away, so
     * later visits skip it.
     */
    private void checkEnterTip() {
        SharedPreferences settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        boolean tip = settings.getBoolean("guc_post_new_tip", false);
        if (!tip) {
            showEnterTip();
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("guc_post_new_tip", true);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                editor.commit();
            } else {
                editor.apply();
            }

        } else {
            if (cacheModel == null) {
                clearAdapterListener();
            }
        }
    }

    /**
     * The handler keeps only a weak reference to the activity and is static, so it does not by
     * itself keep a destroyed screen alive.
     */
    @SuppressLint("HandlerLeak")
    private void initHandler(GUCPostNewsActivity activityWeakReference) {
        handler = new ActivityHandler(this);
    }

    /**
     * On success the stored draft is cleared and the screen closes without the dialog. The preview
     * is opened only for a successful result.
     */
    @Override
    public void onPublishResult(PublishModelImpl.PublishResult result) {
        if (result != null) {
            if (result.isSuccess()) {
                discardDraft();
                UGCPreViewWebActivity.launch(this, "", "33", result.docUrl);
            }
            // The server's message is shown for both success and failure; a null result gets a
            // generic failure toast.
            ToastUtils.showLongToastText(this, result.getMessage());
        } else {
            ToastUtils.showLongToastText(this, "发送失败");
        }
    }

    /**
     * Advances the permission chain. Camera needs a second grant for storage before opening, and
     * both final steps are throttled to one per 1000 ms.
     */
    @Override
    public void onPermissionGranted(String currentPath) {
        if (pendingAction == PendingAction.LOAD_PIC) {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // The image directory must be prepared before the picker or camera runs, because both
            // write into it.
            prepareImageDir();
            showImagePicker();
        } else if (pendingAction == PendingAction.CAMERA) {
            requestStorage(PendingAction.OPEN_CAMERA);
        } else if (pendingAction == PendingAction.OPEN_CAMERA) {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            prepareImageDir();
            openCamera();
        }

    }

    static class ActivityHandler extends Handler {
        WeakReference<GUCPostNewsActivity> activityRef;

        public ActivityHandler(GUCPostNewsActivity activityWeakReference) {
            activityRef = new WeakReference<GUCPostNewsActivity>(activityWeakReference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Re-enables the view carried in msg.obj, which is the one disableClickBriefly made
            // unclickable.
            if (msg.what == MSG_ENABLE_CLICK) {
                View v = (View) msg.obj;
                v.setClickable(true);
            }
        }
    }

    @Override
    public void onPicRemoved(int position) {
        // Positions outside the current list are ignored.
        if (selectedImages != null && selectedImages.size() > position) {
            selectedImages.remove(position);
            imageAdapter.setData(selectedImages);
        }
    }

    /**
     * Runs on the main thread. This activity is itself registered, so it also receives the event
     * it posts after a city is picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choiceNewCity(PostEmptyModel bean) {
        refreshCity();
    }

    /**
     * Every finish() request goes through the save dialog; finishWithoutConfirm is the real close.
     */
    @Override
    public void finish() {
        // 确认保存问题
        confirmExit();
    }

    @Override
    public void onPicClick(int position) {
        Intent intent = new Intent(this, ShowImageActivity.class);
        intent.putParcelableArrayListExtra(("list"), selectedImages);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Routes picker results by request code. City handling runs whatever the result code is.
     * Product and shop keep the old choice when the extra is missing, while topic takes the extra
     * as is, so a missing topic clears the selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case cityRequestCode:
                //选择城市
                refreshCity();
                GuideEditorTracker.trackEditorPagefunction("local_change");
                // Tells other registered screens, and this one, that the city has changed.
                EventBus.getDefault().post(new PostEmptyModel());
                break;
            case productRequestCode:
                //选择产品
                if (intent != null) {
                    Product select = intent.getParcelableExtra(KEY_SELECT_PRODUCT);
                    if (select != null) {
                        selectedProduct = select;
                    }
                    showProduct();
                }
                break;
            case shopRequestCode:
                //选择商家
                if (intent != null) {
                    ShopItem select = intent.getParcelableExtra(KEY_SELECT_SHOP);
                    if (select != null) {
                        selectedShop = select;
                    }
                    showShop();
                }
                break;
            case topicRequestCode:
                if (intent != null) {
                    TopicModel topic = intent.getParcelableExtra(KEY_SELECT_TOPIC);
                    setTopic(topic);
                    showTopic(topic);
                    GuideEditorTracker.trackEditorPagefunction("join_topic");
                }
                break;
            case cameraRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    if (cameraFilePath != null) {
                        // Compresses the captured photo and adds it to selectedImages only when
                        // the camera reported success and a target path was set.
                        imageHelper.compressAndAdd(selectedImages, cameraFilePath);
                    }
                }
                break;
            case albumRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    // 处理返回结果
                    if (selectedImages == null) {
                        selectedImages = new ArrayList<SelectpicItem>();
                    }
                    ArrayList<String> selectedPaths = intent.getStringArrayListExtra("select_result");
                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        // Compresses the returned album paths into selectedImages; an empty or
                        // missing selection adds nothing.
                        imageHelper.compressAndAddAll(selectedImages, selectedPaths);
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Goes through the overridden finish(), so the back button also offers to save the
                // draft.
                finish();
                break;
            case R.id.post_news:
                // 发表资讯
                submitPost();
                break;
            case R.id.topic_info_layout:
                //话题
                openTopicPicker();
                break;
            case R.id.product_info_layout:
                openProductSearch();
                break;
            case R.id.location_layout:
                openCityPicker();
                break;
            case R.id.shop_info_layout:
                openShopPicker();
                break;
            case R.id.guc_news_post_clause_select:
                // 切换选中状态
                toggleClause();
                break;
            case R.id.guc_news_post_clause:
                WebViewUtils.openUrl(this, "https://api.example/Web/Agreement/V1");
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: draft first, then prefs and helpers, views, listeners, the tip check, the
     * handler, and finally filling the form from the draft, which needs the views and imageHelper.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreDraft();
        initData();
        initViews();
        bindListeners();
        checkEnterTip();
        initHandler(this);
        restoreCache();
    }

    @Override
    public void onDestroy() {
        // Releases listeners, the event bus, the permission request and the timer before the base
        // teardown.
        unbindPresenter();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the tip is showing only hides the tip; otherwise the default handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tipLayout != null && tipLayout.getVisibility() == View.VISIBLE) {
                hideEnterTip();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts a fresh post in the existing screen: it takes the new intent's topic, clears the
     * topic label and the image list, and installs a new adapter. Title, body, product and shop
     * are left as they were.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readTopicIntent(intent);
        // new，清除上一个填写
        clearTopic();
        refreshCity();
        if (selectedImages != null) {
            selectedImages.clear();
        }
        imageAdapter = new PicAdapter(this);
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCameraClick() {
        requestCameraPermission();
    }

    @Override
    public void onAlbumClick() {
        requestStorage(PendingAction.LOAD_PIC);
    }

    /**
     * Adopts the new image list for the adapter and the grid. From three entries on it schedules
     * the post prompt; each call also records a "new_pic" event.
     */
    @Override
    public void onSelectChanged(ArrayList<SelectpicItem> imageList) {
        selectedImages = imageList;
        if (imageAdapter != null)
            imageAdapter.setData(imageList);
        if (recyclerView != null)
            recyclerView.setImageData(imageList);

        if (selectedImages != null && selectedImages.size() >= 3) {
            // 是否显示引导
            scheduleTipCheck();
        }
        GuideEditorTracker.trackEditorPagefunction("new_pic");
    }

    /**
     * Shows the product name with a product icon, or the add icon and default text when none is
     * picked.
     */
    private void showProduct() {
        Drawable drawable;
        String text;
        if (selectedProduct != null) {
            drawable = getResources().getDrawable(R.drawable.icon_guc_post_news_product);
            text = selectedProduct.getName();
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_guc_post_news_add);
            text = MAppliction.getInstance().getResources().getString(R.string.ugc_product);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        productView.setCompoundDrawables(drawable, null, null, null);
        productView.setText(text);
    }

    /**
     * Fills the form from the draft. Images are re-added only when their files still exist, each
     * as a normal entry, and imageHelper then appends to the list. Example: three saved paths with
     * one file deleted give two entries before that step.
     */
    private void restoreCache() {
        if (cacheModel != null) {
            titleEdit.setText(cacheModel.title);
            contentEdit.setText(cacheModel.content);
            selectedTopic = cacheModel.mSelectTopic;
            setTopic(selectedTopic);
            showTopic(selectedTopic);
            selectedProduct = cacheModel.mSelectProduct;
            showProduct();
            selectedShop = cacheModel.mSelectShop;
            showShop();
            if (cacheModel.mSelectPath != null && cacheModel.mSelectPath.size() > 0) {
                ArrayList<SelectpicItem> temp = cacheModel.mSelectPath;
                for (int i = 0; i < temp.size(); i++) {
                    String path = temp.get(i).getFilePath();
                    if (ImageFileUtils.isFileExistsSafe(path)) {
                        SelectpicItem item = new SelectpicItem();
                        item.setFilePath(path);
                        item.setAdd(false);
                        if (selectedImages == null) {
                            selectedImages = new ArrayList<SelectpicItem>();
                        }
                        selectedImages.add(item);
                    }
                }
                selectedImages = imageHelper.appendAddItem(selectedImages);
            }
            imageAdapter.setData(selectedImages);
        } else if (selectedTopic != null) {
            showTopic(selectedTopic);
        }
    }

    /**
     * Binds the views and sets up a four-column image grid. It hides the clause row once the user
     * has agreed, and shows the current topic and city.
     */
    private void initViews() {
        setContentView(R.layout.activity_guc_post_news_layout);
        titleEdit = findViewById(R.id.title);
        contentEdit = findViewById(R.id.edit);
        topicView = findViewById(R.id.topic_info);
        productView = findViewById(R.id.product_info);
        shopView = findViewById(R.id.shop_info);
        locationView = findViewById(R.id.location);
        backButton = findViewById(R.id.back);
        postButton = findViewById(R.id.post_news);
        recyclerView = findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        imageAdapter = new PicAdapter(this);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        recyclerView.setAdapter(imageAdapter);
        clauseSelectView = findViewById(R.id.guc_news_post_clause_select);
        clauseSelectLayout = findViewById(R.id.guc_news_post_clause_select_layout);
        if (agreeClause) {
            clauseSelectLayout.setVisibility(View.GONE);
        } else {
            clauseSelectLayout.setVisibility(View.VISIBLE);
        }
        showTopic(selectedTopic);
        refreshCity();
        tipViewStub = findViewById(R.id.guc_new_post_tip);
    }

    /**
     * Shows the shop name with a shop icon, or the add icon and default text when none is picked.
     */
    private void showShop() {
        Drawable drawable;
        String text;
        if (selectedShop != null) {
            drawable = getResources().getDrawable(R.drawable.icon_guc_post_news_shop);
            text = selectedShop.getShopName();
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_guc_post_news_add);
            text = MAppliction.getInstance().getResources().getString(R.string.ugc_shop);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        shopView.setCompoundDrawables(drawable, null, null, null);
        shopView.setText(text);
    }

    private void unbindPresenter() {
        EventBus.getDefault().unregister(this);
        backButton.setOnClickListener(null);
        postButton.setOnClickListener(null);
        locationView.setOnClickListener(null);
        recyclerView.setRexycleyListener(null);
        titleEdit.addTextChangedListener(new LengthLimitWatcher(null, null, 0, ""));
        contentEdit.addTextChangedListener(new LengthLimitWatcher(null, null, 0, ""));
        // Cancels any permission request still in progress, so no grant callback arrives after
        // teardown.
        permissionHelper.cancelRequest();
        if (delayTimer != null && !delayTimer.isDisposed()) {
            delayTimer.dispose();
        }
    }

    /**
     * The camera flow starts with the camera permission request and sets pendingAction to CAMERA, which
     * onPermissionGranted() uses to go on to the storage step.
     */
    private void requestCameraPermission() {
        pendingAction = PendingAction.CAMERA;
        permissionHelper.requestPermission(android.Manifest.permission.CAMERA);
    }

    /**
     * Records what to do after storage access is granted, then asks for it.
     */
    private void requestStorage(PendingAction action) {
        pendingAction = action;
        permissionHelper.requestWriteExternalStorage();
    }

    /**
     * Writes an empty draft, which restoreDraft treats as having no draft.
     */
    private void clearDraft() {
        SharedPreferences settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ugc", "");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Points imageDir at a hidden upload folder when external storage is mounted, creating it if
     * needed. Otherwise imageDir keeps its last value, which is empty before the first successful
     * call. Either way the helper's cache dir is updated.
     */
    private void prepareImageDir() {
        if (ImageFileUtils.isSdCardMounted()) {
            imageDir = ImageFileUtils.getZolDirectory() + "advice" + File.separator + ".uploadImage";
            ImageFileUtils.makeDirectories(imageDir);
        }
        imageHelper.setCacheDir(imageDir);
    }

    /**
     * Makes the view unclickable and schedules MSG_ENABLE_CLICK to undo that after the delay in
     * milliseconds.
     */
    private void disableClickBriefly(View v, long delay) {
        v.setClickable(false);
        Message msg = new Message();
        msg.what = MSG_ENABLE_CLICK;
        msg.obj = v;
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Used after a successful publish and for close without saving, so no stale draft is restored
     * next time.
     */
    private void discardDraft() {
        clearDraft();
        finishWithoutConfirm();
    }

    /**
     * A missing extra sets selectedTopic to null.
     */
    private void readTopicIntent(Intent intent) {
        if (intent != null) {
            selectedTopic = intent.getParcelableExtra(KEY_TOPIC);
        }
    }

    /**
     * The presenter's request lifecycle callbacks do nothing here; the publish outcome is handled
     * in onPublishResult.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEmpty() {
    }

    public void onRequestSuccess() {

    }

    public void onRequestError(String msg) {
    }

    @Override
    public void onRequestFailed() {
    }

    private void hideEnterTip() {
        if (tipLayout != null) {
            tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the agreement flag, swaps the checkbox icon, and saves the flag synchronously, so the
     * clause row stays hidden on later visits once it is ticked.
     */
    private void toggleClause() {
        Drawable drawable;
        if (!agreeClause) {
            drawable = getResources().getDrawable(R.drawable.guc_news_post_clause_select);
            agreeClause = true;
        } else {
            drawable = getResources().getDrawable(R.drawable.guc_news_post_clause);
            agreeClause = false;
        }
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        clauseSelectView.setCompoundDrawables(drawable, null, null, null);
        // 赋值
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ugc_agree_clause", agreeClause);
        editor.commit();

    }

    /**
     * No footer is shown on this screen, so loading state changes are ignored.
     */
    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {

    }
}
