/*
 * Backs a form that links an outside account. It holds the account type, name, homepage link and a
 * chosen screenshot as LiveData. Input progress is tracked in a bit mask, and changes to the mask
 * drive the submit button's enabled state. The screenshot is picked through a storage permission
 * request and then an image picker, and reset clears it. On submit the three fields are checked,
 * then upload runs a Flowable on the IO scheduler. It uploads the screenshot on a worker thread,
 * waits on a latch, then sends the account relation request, and on errcode "0" posts an event and
 * finishes. Errors are reported on the main thread through showError.
 */
package com.obtavel.android.personal.vm;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.yalantis.ucrop.util.MimeType;
import com.obtavel.android.base.upload.UploadApi;
import com.obtavel.android.lookAround.bean.UploadImageInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.network.event.AccountAssociatedEvent;
import com.obtavel.android.network.service.ApiService;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.glide_image.GlideImageLoader;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AssociationBTViewModel extends MVVMViewModel<ApiService> {
    // 所有标志位
    public static int FLAG_PENDING = 1;
    /**
     * Each flag is a distinct power of two, so they combine in flagBits; for example, link plus
     * image gives 2 | 4 = 6.
     */
    public static int FLAG_NAME_NOT_EMPTY = 2; // 主页链接不为空
    public static int FLAG_IMAGE_SELECTED = 4; // 截图选中

    public MutableLiveData<Integer> accountType = new MutableLiveData<>(); // 账号类型
    public MutableLiveData<String> accountName = new MutableLiveData<>(); // 账号名称
    /**
     * Starts false. updateSubmitState changes it only when flagBits moves between zero and
     * non-zero.
     */
    public MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>(false); // 底部提交按钮可用
    public MutableLiveData<String> homepageUrl = new MutableLiveData<>(); // 个人主页链接
    public MutableLiveData<LocalMedia> screenshot = new MutableLiveData<>(); // 个人主页截图
    public MutableLiveData<String> screenshotPath = new MutableLiveData<>(); // 个人主页截图路径
    public MutableLiveData<Integer> placeholderVisibility = new MutableLiveData<>(View.VISIBLE); // 个人主页截图文字提示
    public MutableLiveData<Integer> imageVisibility = new MutableLiveData<>(View.GONE); // 个人主页图片是否可见

    /**
     * Public and writable, but a direct write that skips addFlag or clearFlag does not refresh
     * submitEnabled.
     */
    public int flagBits = 0;
    /**
     * -1 matches neither state 0 nor state 1, so the first flag change always publishes a value.
     */
    private int lastSubmitState = -1;

    public TextWatcher homepageWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit, so homepageUrl always mirrors the field text that onSubmitClick
            // checks later.
            AssociationBTViewModel.this.homepageUrl.setValue(s.toString()); // 设置当前主页

            // Emptying the field clears the flag, which disables submit when no other flag is set;
            // for example, flagBits 2 becomes 0.
            if (!TextUtils.isEmpty(s)) {
                AssociationBTViewModel.this.addFlag(AssociationBTViewModel.FLAG_NAME_NOT_EMPTY);
            } else {
                AssociationBTViewModel.this.clearFlag(AssociationBTViewModel.FLAG_NAME_NOT_EMPTY);
            }
        }
    };

    /**
     * Receives the picker's result. Only the first entry is used, matching the single selection
     * set in openImagePicker.
     */
    private class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            // A null or empty result leaves the previous screenshot, flags and visibility as they
            // were.
            if (result != null && result.size() > 0) {
                // 显示
                AssociationBTViewModel.this.screenshot.setValue(result.get(0)); // 保存截图
                AssociationBTViewModel.this.screenshotPath.setValue(result.get(0).getPath()); // 保存路径
                AssociationBTViewModel.this.addFlag(AssociationBTViewModel.FLAG_IMAGE_SELECTED); // 标记已选择截图
                AssociationBTViewModel.this.placeholderVisibility.setValue(View.GONE); // 文字提示隐藏
                AssociationBTViewModel.this.imageVisibility.setValue(View.VISIBLE); // 展示图片
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitState() {
        // 检查是否含有任一标志位
        int newState = this.flagBits > 0 ? 1 : 0;
        // Publishes only real changes. For example, adding flag 4 while flagBits is already 2
        // keeps state 1 and posts nothing.
        if (newState == this.lastSubmitState) {
            return;
        }

        this.lastSubmitState = newState;
        this.submitEnabled.setValue(newState == 1);
    }

    // 打开图片选择器
    private void openImagePicker(Context context) {
        // The context is cast to Activity, so a context that is not an Activity throws
        // ClassCastException here.
        PictureSelector.create(((Activity) context))
                .openGallery(PictureMimeType.ofImage()) // 只显示图片
                .imageEngine(GlideImageLoader.create()) // 图片加载引擎
                .setPictureUIStyle(PictureSelectorUIStyle.ofSelectNumberStyle()) // 设置列表样式
                .isWeChatStyle(true) // 开启仿微信
                .isMaxSelectEnabledMask(true) // 达到最大限度时外层是否变为灰色
                .isWebp(false) // 是否显示webp图片
                .maxSelectNum(1) // 最大选择数
                .maxSelectNum(1) // 图片最大选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4) // 每行显示个数
                .isReturnEmpty(false) // 未选择时是否可返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 竖屏显示
                .selectionMode(1) // 单选或者多选
                .isCamera(false) // 是否显示拍照
                .synOrAsy(false) // 同步或异步压缩
                .scaleEnabled(true) // 是否可缩放
                .withAspectRatio(1, 1) // 图片裁剪比例：正方形
                .showCropFrame(true) // 是否显示裁剪矩形边框
                .showCropGrid(true) // 是否显示裁剪矩阵网格
                .freeStyleCropEnabled(true) // 裁剪框可变
                .cropImageWideHigh(500, 500) // 裁剪宽高
                .isEnableCrop(false) // 是否裁剪
                .isCompress(false) // 是否压缩
                .forResult(new MediaResultCallback()); // 设置回调
    }

    // 申请存储权限
    public void requestStoragePermission(View view) {
        // Both storage permissions are requested together, and the picker opens only when the
        // callback reports that all were granted.
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        XXPermissions.with(view.getContext())
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) { // 完全拥有权限
                            // 打开图片选择器
                            openImagePicker(view.getContext());
                        } else { // 获取部分权限成功，但部分权限未正常授予
                            Log.i("media", "onGranted: 获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Only a permanent denial is logged. An ordinary denial does nothing, so
                        // the user can tap and be asked again.
                        if (never) {
                            Log.i("media", "onGranted: 被永久拒绝授权，请手动授予权限");
                        }
                    }
                });
    }

    /**
     * 添加某个标志位
     * @param flag 标志
     */
    public void addFlag(int flag) {
        // A flag that is already set returns early, so the submit state is not recomputed.
        if (hasFlag(flag)) {
            return;
        }

        this.flagBits |= flag;
        updateSubmitState();
    }

    // 清除已选择的截图
    public void reset(View view) {
        // Clears the image flag first, which may disable submit. It then restores the placeholder
        // and empties the two screenshot values that onSubmitClick and upload read.
        clearFlag(FLAG_IMAGE_SELECTED);
        placeholderVisibility.setValue(View.VISIBLE);
        imageVisibility.setValue(View.GONE);
        screenshot.setValue(null);
        screenshotPath.setValue(null);
    }

    /**
     * 操作失败
     * @param error 错误信息
     */
    public void showError(String error) {
        // Posts to the main looper because callers include the upload worker thread and the IO
        // scheduler thread. LiveData.setValue is only allowed on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AssociationBTViewModel.this.totastInfo.setValue(error); // 提示错误消息
                AssociationBTViewModel.this.showProgress.setValue(false); // 隐藏进度条
                // Clearing the composite disposes any running upload chain, so a later result from
                // it is not delivered to the consumers.
                AssociationBTViewModel.this.compositeDisposable.clear();
            }
        });
    }

    // 打开协议
    public void openAgreement(View view) {
        WebViewUtils.openUrl(view.getContext(), "http://web.example/agreements/account-get.html");
    }

    /**
     * 判断是否含有某个标志位
     * @param flag 标志
     * @return 是否含有该标志位
     */
    public boolean hasFlag(int flag) {
        // True when any bit of flag is set; for example, flagBits 6 and flag 2 give 6 & 2 = 2, so
        // the result is true.
        return (this.flagBits & flag) != 0;
    }

    // 提交点击
    public void onSubmitClick(View view) {
        // 检查数据
        if (TextUtils.isEmpty(this.accountName.getValue())) {
            // The fields are checked in order: name, link, screenshot. The first missing one is
            // shown as a toast and nothing is uploaded.
            ToastUtils.showLongToastText(view.getContext(), "账号名称不能为空");
            return;
        }

        if (TextUtils.isEmpty(this.homepageUrl.getValue())) {
            ToastUtils.showLongToastText(view.getContext(), "个人主页链接不能为空");
            return;
        }

        if (this.screenshot.getValue() == null) {
            ToastUtils.showLongToastText(view.getContext(), "个人主页截图不能为空");
            return;
        }

        // 上传所有数据
        upload();
    }

    /**
     * 去掉某个标志位
     * @param flag 标志
     */
    public void clearFlag(int flag) {
        // Clears without checking first; updateSubmitState then skips publishing if the enabled
        // state did not change.
        this.flagBits &= ~flag;
        updateSubmitState();
    }

    // 上传
    public void upload() {
        // setValue here means upload must be called on the main thread, as it is from
        // onSubmitClick.
        showProgress.setValue(true); // 显示加载动画
        // The source blocks an IO thread while the screenshot uploads, then emits true only if an
        // upload URL exists. flatMap turns that into the relation request, and the result is
        // handled on the main thread.
        compositeDisposable.add(io.reactivex.rxjava3.core.Flowable.create(new FlowableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                // UploadTask releases this latch. The wait lasts at most 60 seconds, then the flow
                // continues only if the screenshot has an upload URL.
                CountDownLatch latch = new CountDownLatch(1); // 构造闭锁，信号量为1
                // A new pool is created for each upload and shut down after the wait below.
                ExecutorService executorService = Executors.newCachedThreadPool();

                // 开始上传任务
                executorService.execute(new UploadTask(screenshot.getValue(), latch));

                // Stays false when the 60-second wait times out or is interrupted.
                boolean done = false;
                try {
                    done = latch.await(60, TimeUnit.SECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.i("Edit", "图片或者视频上传结束");

                try {
                    if (!emitter.isCancelled()) {
                        // If there is still no upload URL, failure is reported here only on
                        // timeout, because a finished task reports its own upload errors. The flow
                        // then completes without emitting, so no relation request is sent.
                        if (TextUtils.isEmpty(screenshot.getValue().getUploadUrl())) {
                            if (!done) {
                                showError("上传失败");
                            }
                            emitter.onComplete();
                        } else {
                            emitter.onNext(true);
                            emitter.onComplete();
                        }
                    }
                } catch (Exception e) {
                    if (!emitter.isCancelled()) {
                        emitter.onError(e);
                        showProgress.setValue(false);
                    }
                }

                try {
                    // shutdown stops new tasks but does not stop a task still running after a
                    // timeout.
                    executorService.shutdown();
                } catch (Exception e) {
                    showProgress.setValue(false);
                }
            }
        }, io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER).flatMap(new Function<Boolean, io.reactivex.rxjava3.core.Flowable<BaseResult<String>>>() {
            // Called only for the true value emitted after an upload URL exists. accountType must
            // hold a value, or intValue() throws NullPointerException.
            @Override
            public io.reactivex.rxjava3.core.Flowable<BaseResult<String>> apply(Boolean res) throws Throwable {
                // 提交信息（userId, ssid, 账号类型类型, 账号名称, 主页连接, 截图链接）
                return ((ApiService) iRequest).submitAccountRelation(UserApi.ACCOUNT_RELATION_URL,
                        UserInfoStore.getUserId(), UserInfoStore.getSsid(),
                        accountType.getValue().intValue(), accountName.getValue(), homepageUrl.getValue(), screenshot.getValue().getUploadUrl());
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                // errcode "0" means success: progress is hidden, the server message is shown,
                // AccountAssociatedEvent is posted so other screens refresh, and finish() closes
                // the screen. Any other code shows the message and keeps the form open.
                if (baseResult != null) {
                    if (!TextUtils.isEmpty(baseResult.getErrcode()) && baseResult.getErrcode().equals("0")) {
                        showProgress.setValue(false);

                        totastInfo.setValue(baseResult.getErrmsg()); // 提示成功

                        // 通知刷新数据
                        EventBus.getDefault().post(new AccountAssociatedEvent());
                        finish();
                    } else {
                        totastInfo.setValue(baseResult.getErrmsg());
                        showProgress.setValue(false);
                    }
                } else {
                    // A null result body is treated as a failed upload.
                    showError("上传失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                e.printStackTrace();
                // Errors from the upload source or from the relation request end up here and are
                // shown as an upload failure.
                showError("上传失败");
            }
        }));
    }

    /**
     * Runs on the executor thread. It uploads the media file unless the media already has an
     * upload URL, stores the returned file name as that URL, and counts the latch down at the end
     * so the waiting Flowable can continue.
     */
    class UploadTask implements Runnable {
        private LocalMedia media;
        private CountDownLatch latch;

        public UploadTask(LocalMedia media, CountDownLatch latch) {
            this.latch = latch;
            this.media = media;
        }

        @Override
        public void run() {
            // 上传图片
            if (TextUtils.isEmpty(media.getUploadUrl())) {
                String imagePath;
                // Path priority is the compressed path, then the Android Q copy path, then the
                // original path. A path that MimeType.isContent accepts is then swapped for
                // getRealPath().
                if (media.isCompressed()) {
                    imagePath = media.getCompressPath();
                } else {
                    if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                        imagePath = media.getPath();
                    } else {
                        imagePath = media.getAndroidQToPath();
                    }
                }

                if (MimeType.isContent(imagePath)) {
                    imagePath = media.getRealPath();
                }

                BaseResult<UploadImageInfo> result = null;
                try {
                    result = uploadFile(imagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 设置URL
                if (result != null && "0".equals(result.getErrcode())) {
                    // 获取地址
                    UploadImageInfo info = result.getData();
                    // The server's file name becomes the upload URL, which the Flowable checks
                    // after the latch is released.
                    if (info != null && screenshot.getValue() != null) {
                        screenshot.getValue().setUploadUrl(info.getFileName());
                    }
                } else {
                    showError(result != null ? result.getErrmsg() : "上传失败");
                    Log.i("upload", "run: 失败");
                }
            }
            // Reached after success, failure or a skipped upload. It releases the waiting thread
            // before its 60-second limit.
            latch.countDown();
        }
    }

    // 上传文件
    public BaseResult<UploadImageInfo> uploadFile(String path) throws IOException {
        // Builds a multipart form with the file under "file" and a fixed "tips" field of "1". It
        // runs the call synchronously, so it must not run on the main thread. An IOException from
        // execute() reaches the caller, and UploadTask catches it.
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.addFormDataPart("tips", "1");

        MultipartBody body = builder.build();
        UploadApi uploadApi = (ApiService) this.iRequest;
        BaseResult<UploadImageInfo> response = (BaseResult) uploadApi.uploadFile(UploadApi.BASE_URL, body)
                .execute().body();
        return response;
    }
}
