/*
 * Base fragment for the advanced share page, which turns a subclass's content area into a bitmap
 * for sharing or saving. onViewCreated reads the arguments, sizes the frame, binds the save
 * button, then lets the subclass inflate and fill its layout. While the fragment is registered on
 * EventBus, scroll events resize the scroll view and a ShareTypeEvent calls prepareShare, captures
 * the view and passes the result to the host activity. The save button asks for storage
 * permission, then writes a JPEG on a new thread and adds it to the gallery.
 */
package com.obtavel.android.share.component.core.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.act.AdvancedShareActivity;
import com.obtavel.android.share.component.core.event.FlagEvent;
import com.obtavel.android.share.component.core.event.ShareTypeEvent;
import com.obtavel.android.share.component.core.model.share.BitmapAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.ShareContent;
import com.obtavel.android.share.component.core.view.MoniterNBarLayout;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.permissions.util.PermissionRequester;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lib.permission.core.PermissionCallback;

/***
 * 基础的分享界面
 *
 */
public abstract class BaseShareFragment<Act extends AdvancedShareActivity> extends Fragment {
    /**
     * Host activity, set only through setActivity and cleared in releaseResources; shareWithType
     * does nothing while it is null.
     */
    protected Act activity;
    /**
     * Page height from the arguments; adjustRootHeight turns it into the scroll view's height.
     */
    private int advancePageHeight = 0;
    /**
     * Area that subclass layouts are inflated into; its width and height fix the size of every
     * captured bitmap.
     */
    protected RelativeLayout shareLayout;
    private View saveButton;
    private ScrollView scrollView;
    private View rootView;
    /**
     * Share content from the arguments; when present, its system text, explorer URL and command
     * info are copied into each captured model.
     */
    private ShareContent shareModel;

    /**
     * Result of a save: the file path, and whether the JPEG was written or the file already
     * existed.
     */
    private static class ShareInfo {
        String path;
        boolean saved;
    }

    protected abstract int getLayoutId();

    /**
     * inflater布局文件
     *
     * @return
     */
    private View inflateLayout() {
        int layoutId = getLayoutId();
        // With attachToRoot true, inflate returns shareLayout itself rather than the layout's own
        // root, so shareLayout must already be set by initViews.
        return LayoutInflater.from(MAppliction.getInstance()).inflate(layoutId, shareLayout, true);
    }

    /**
     * 封装图片
     *
     * @param type
     * @return
     */
    private BitmapAdvanceShareModel createShareModel(ShareType type) {
        // 准备分享
        prepareShare(type);
        // 截取位图
        Bitmap bitmap = captureBitmap();
        // Stays null when capture fails, and the null is still passed to the activity by
        // shareWithType.
        BitmapAdvanceShareModel advanceShareModel = null;
        if (bitmap != null) {
            advanceShareModel = new BitmapAdvanceShareModel(bitmap);
            if (shareModel != null) {
                advanceShareModel.setSystemContent(shareModel.shareSystemContent());
                advanceShareModel.setExplorerUrl(shareModel.shareExplorerUrl());
                advanceShareModel.setCommandInfo(shareModel.shareCommandInfo());
            }
        }
        return advanceShareModel;
    }

    /**
     * 初始化布局
     *
     * @param root
     */
    private void initViews(View root) {
        try {
            ShareChecks.checkNotNull(root);
            saveButton = root.findViewById(R.id.save);
            shareLayout = root.findViewById(R.id.share_layout);
            scrollView = root.findViewById(R.id.scroll);
            rootView = root.findViewById(R.id.root);
            // The status bar height becomes the root's top margin; adjustRootHeight subtracts this
            // margin, so it has to run after this step.
            int statusBarHeight = DisplayUtil.getStatusBarHeight();
            ViewGroup.MarginLayoutParams rootLp = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            if (statusBarHeight > 0 && rootLp != null) {
                rootLp.topMargin = statusBarHeight;
                rootView.setLayoutParams(rootLp);
            }
            adjustRootHeight(advancePageHeight);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取参数
     */
    private void readArguments() {
        Bundle args = getArguments();
        // Arguments must be set before the view is created; this runs before initViews, which
        // needs advancePageHeight.
        shareModel = args.getParcelable("key_share");
        advancePageHeight = args.getInt("key_advance_page_height");
        // The check stops a second registration when the view is created again for the same
        // fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 调整大小
     *
     * @param scrollEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeShowFragmentH(MoniterNBarLayout.ScrollEvent scrollEvent) {
        if (scrollEvent != null) {
            int distance = scrollEvent.getDistance();
            boolean down = scrollEvent.isDown();
            adjustScrollHeight(distance, down);
        }
    }

    private void adjustScrollHeight(int distance, boolean down) {
        ViewGroup.MarginLayoutParams scrollLp = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
        // Scrolling down shrinks the view and scrolling up grows it; e.g. height 900 with distance
        // 40 going down becomes 860. Changes add up across events with no bound.
        scrollLp.height += down ? -distance : distance;
        scrollView.setLayoutParams(scrollLp);
    }

    /**
     * Runs from onDestroy before onReleaseExtra; after it, EventBus no longer delivers scroll or
     * share events here.
     */
    private void releaseResources() {
        activity = null;
        saveButton.setOnClickListener(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 保存图片
     *
     * @param bitmap
     * @return
     */
    private ShareInfo saveBitmap(Bitmap bitmap) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.saved = false;
        if (bitmap != null) {
            try {
                // The directory is created on first use; a failed mkdirs surfaces later as an
                // IOException from createNewFile.
                String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ZOL/share/";
                File dirFile = new File(dir);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                // The file name is the current time in milliseconds; if such a file already
                // exists, it is not rewritten and counts as saved.
                final File file = new File(dir + System.currentTimeMillis() + ".jpg");
                if (!file.exists()) {
                    file.createNewFile();
                    FileOutputStream outputStream = new FileOutputStream(file);
                    // compress returns false when encoding fails, which the toast then reports as
                    // a failure.
                    shareInfo.saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                } else {
                    shareInfo.saved = true;
                }
                // The path and gallery insert follow both branches, so an existing file is also
                // added to the gallery.
                shareInfo.path = file.getPath();
                // 存入库
                insertToGallery(bitmap, file);
                // 清理位图
                if (!bitmap.isRecycled()) {
                    // Recycling comes after insertToGallery, which skips recycled bitmaps; the
                    // caller's bitmap cannot be drawn again after this.
                    bitmap.recycle();
                }
            } catch (IOException e) {
                // An IOException is only printed; the result keeps whatever was set before it, so
                // the path can stay null.
                e.printStackTrace();
            }
        }
        return shareInfo;
    }

    /**
     * 保存图片
     */
    private void saveScreenshot() {
        // Capture runs on the calling thread; save and gallery insertion run inside the emitter
        // callback. The result toast is shown only while the fragment still has an activity.
        final Bitmap bitmap = captureBitmap();
        // A single emission: the save runs on a new thread and its ShareInfo is delivered on the
        // main thread. A null capture still reaches saveBitmap and yields the failure toast.
        Observable.create(new ObservableOnSubscribe<ShareInfo>() {
            @Override
            public void subscribe(ObservableEmitter<ShareInfo> d0Emitter) throws Exception {
                // Skips the save when the subscription was already disposed before the work
                // started.
                if (!d0Emitter.isDisposed()) {
                    d0Emitter.onNext(saveBitmap(bitmap));
                    d0Emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareInfo>() {
                    @Override
                    public void accept(ShareInfo info) throws Exception {
                        if (getActivity() != null) {
                            String message = info.saved ? "已保存至相册" : "图片保存失败";
                            ToastUtils.showLongToastText(getActivity(), message);
                        }
                    }
                });
    }

    /**
     * 存入相册
     *
     * @param bitmap
     * @param file
     */
    private void insertToGallery(Bitmap bitmap, File file) {
        // All four guards must hold, so a missing file or an already recycled bitmap adds nothing
        // to the gallery.
        if (bitmap != null && !bitmap.isRecycled() && file != null && file.exists()) {
            // 其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(MAppliction.getInstance().getContentResolver(), bitmap, file.getPath(), null);
            // 通知图库更新
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan broadcast carries the file's URI so the media index picks up the JPEG just
            // written.
            scannerIntent.setData(Uri.fromFile(file));
            MAppliction.getInstance().sendBroadcast(scannerIntent);
        }
    }

    /**
     * 截取当前页面的截图
     *
     * @return
     */
    private Bitmap captureBitmap() {
        Bitmap bitmap = null;
        try {
            // Size comes from shareLayout, but the scroll view is drawn into it, so content beyond
            // that size is cut off. A zero width or height makes createBitmap throw
            // IllegalArgumentException, so null is returned.
            bitmap = Bitmap.createBitmap(shareLayout.getWidth(), shareLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Opaque white is painted first, so transparent parts of the page have a white
            // background in the saved JPEG.
            canvas.drawARGB(255, 255, 255, 255);
            scrollView.draw(canvas);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Static and holding weak references, so the save button's listener does not keep the fragment
     * alive.
     */
    private static class ShareClickListener implements View.OnClickListener {

        private WeakReference<BaseShareFragment> fragmentRef;
        private WeakReference<Activity> activityRef;
        /**
         * Time of the last accepted save; a grant less than 1000 ms later is ignored.
         */
        private long lastClickTime;

        @Override
        public void onClick(View v) {
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }
            final BaseShareFragment shareFragment = fragmentRef.get();
            try {
                // The fragment's activity is cast to FragmentActivity for the permission request;
                // a failed cast or request is caught and printed.
                final FragmentActivity activity = (FragmentActivity) shareFragment.getActivity();
                final PermissionRequester requester = new PermissionRequester(activity);
                requester.setCallback(new PermissionCallback() {
                    @Override
                    public void onGranted(String permission) {
                        long clickTime = System.currentTimeMillis();
                        // Example: a save accepted at 5000 ms and a grant at 5600 ms gives 600,
                        // below 1000, so no second screenshot is taken.
                        if (clickTime - lastClickTime < 1000L) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        shareFragment.saveScreenshot();
                        // The request is cancelled only after an accepted save, not when a repeat
                        // grant is ignored.
                        requester.cancelRequest();
                    }

                    // A denied permission does nothing, so no toast appears.
                    @Override
                    public void onDenied(String permission) {
                    }
                });
                // The save itself happens only in onGranted, after storage write permission is
                // granted.
                requester.requestWriteExternalStorage();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private ShareClickListener(BaseShareFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
            activityRef = new WeakReference<>(fragment.getActivity());
        }
    }

    /**
     * 设置保存按钮事件
     */
    private void bindSaveButton() {
        // saveButton is set in initViews, which has to run first.
        saveButton.setOnClickListener(new ShareClickListener(this));
    }

    /**
     * 调整页面高度
     *
     * @param advancePageHeight
     */
    private void adjustRootHeight(int advancePageHeight) {
        try {
            ShareChecks.checkNotNull(rootView);
            ShareChecks.checkNotNull(scrollView);
            ViewGroup.MarginLayoutParams rootLp = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            ViewGroup.LayoutParams scrollLp = scrollView.getLayoutParams();
            // Example: page height 1000, top margin 60 and bottom margin 0 give (1000 − 60 + 0) ×
            // 1.02 = 958.8, truncated to 958.
            int height = (int) ((advancePageHeight - rootLp.topMargin + rootLp.bottomMargin) * 1.02F);
            // A zero or negative result leaves the scroll view's height as the layout declared it.
            if (height > 0) {
                scrollLp.height = height;
                scrollView.setLayoutParams(scrollLp);
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置activity
     *
     * @param activity
     */
    public void setActivity(Act activity) {
        this.activity = activity;
    }

    /**
     * 准备分享内容
     *
     * @param shareType
     */
    protected abstract void prepareShare(ShareType shareType);

    protected abstract void initContent();

    protected abstract void bindContentView(View layout);

    /**
     * 点击不同的菜单项，开始截屏来进行分享
     *
     * @param shareType
     */
    protected void shareWithType(ShareType shareType) {
        // isAdded keeps capture from running on a fragment that is not attached, since shareLayout
        // and scrollView would not be usable then.
        if (activity != null && isAdded()) {
            BitmapAdvanceShareModel shareModel = createShareModel(shareType);
            activity.updateShareModel(shareModel);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only the shared frame is inflated here; the subclass layout goes into shareLayout later
        // in onViewCreated.
        return inflater.inflate(R.layout.share_advanced_fragemnt_layout, container, false);
    }

    @Override
    public void onDestroy() {
        // releaseResources clears activity before onReleaseExtra runs, so subclasses cannot use it
        // there.
        releaseResources();
        onReleaseExtra();
        super.onDestroy();
    }

    protected abstract void onReleaseExtra();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: arguments give the height for initViews, and initViews sets the views
        // that bindSaveButton and inflateLayout use.
        readArguments();
        // 初始化
        initViews(view);
        // 绑定保存事件
        bindSaveButton();
        // When the check fails, bindContentView and initContent are never called, and the share
        // area stays empty.
        if (ShareChecks.isLayoutInflatable(getLayoutId())) {
            // 设置布局
            bindContentView(inflateLayout());
            // 渲染数据
            initContent();
        }

    }

    /**
     * 监听分享事件
     *
     * @param shareTypeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startScreenShot(ShareTypeEvent shareTypeEvent) {
        // Every registered fragment receives each ShareTypeEvent, on the main thread, and captures
        // its own page.
        shareWithType(shareTypeEvent.getShareType());
    }

    /**
     * 设置是否可以分享
     *
     * @param enabled
     */
    protected void postShareEnabled(boolean enabled) {
        // Posted to the default bus; any subscriber to FlagEvent receives it.
        EventBus.getDefault().post(new FlagEvent(enabled));
    }

    /**
     * 图片加载完成或失败后设置可以分享
     *
     * @param images the number of image loads that this listener waits for
     */
    protected RequestListener<Drawable> shareEnabledAfter(int images) {
        // The one-element array is a counter the listener can change. With 2 images, the second
        // load to finish, whether it succeeds or fails, posts enabled. The count must be at least
        // 1, or it never reaches zero.
        final int[] pendingImages = {images};
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                if (--pendingImages[0] == 0) {
                    postShareEnabled(true);
                }
                // Returning false lets Glide continue as normal and set the result on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                // A successful load is counted the same way as a failure.
                return onLoadFailed(null, model, target, isFirstResource);
            }
        };
    }

}
