/*
 * Collects the guide profile (gender, nickname, birthday and avatar) from view clicks into
 * LiveData and submits it in one RxJava pipeline. submit runs on an IO thread: it first compresses
 * and uploads any chosen avatar through uploadAvatarAndWait, then sends addUserInfo with the
 * resulting upload URL. On success it copies the values into UserInfoStore and fires the shared
 * LogInGuideViewModel's navigateEvent. The uploadFailed flag links the upload step to the emitter,
 * and postError moves to the main looper to report failures and clear pending subscriptions.
 * onClick's next branch obtains guideViewModel before calling submit, and the success handler
 * relies on that.
 */
package com.obtavel.android.login.vm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.common.wheel.TimePickerUtil;
import com.obtavel.android.csg.upload.ImageCutUploadTask;
import com.obtavel.android.editor.vm.PictureSelectorHelper;
import com.obtavel.android.login.api.LoginApi;
import com.obtavel.android.login.router.LoginUrls;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.login.stub.AvatarChangedEvent;
import com.obtavel.android.lookAround.bean.UploadImageInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LogInGuideEditInfoViewModel extends MVVMViewModel<LoginApi> {
    public static final int REQUEST_CODE = 1;
    /**
     * True means male; the request and the local save map it to "1" and false to "2".
     */
    public MutableLiveData<Boolean> isMale = new MutableLiveData<>(true);
    public MutableLiveData<String> nickname = new MutableLiveData<>();
    /**
     * Starts at 8; the skip, next, gender and avatar clicks turn a 0 back into 8, and next does
     * nothing else when it finds 0.
     */
    public MutableLiveData<Integer> step = new MutableLiveData<>(8);
    public MutableLiveData<String> birthday = new MutableLiveData<>();
    public MutableLiveData<LocalMedia> avatar = new MutableLiveData<>();
    /**
     * Seeded in create from the stored photo URL and saved back as the photo when no avatar was
     * chosen.
     */
    public MutableLiveData<String> defaultAvatar = new MutableLiveData<>();

    private TimePickerUtil timePicker;
    private LogInGuideViewModel guideViewModel;
    /**
     * Set on the IO thread by uploadAvatarAndWait or onUploadFailed and read right after by the
     * same emitter; when true the emitter completes without a value, so addUserInfo is not sent.
     */
    private boolean uploadFailed;

    @Override
    protected void create() {
        super.create();
        defaultAvatar.setValue(UserInfoStore.getPhotoUrl());
    }
    /**
     * Built lazily by selectBuyTime with the first clicked view's context and reused afterwards;
     * the second range argument is the current time.
     */
    private void initTimePicker(Context context) {
        timePicker = new TimePickerUtil(context);
        timePicker.updatePicker(null, timePicker.createDateRange(null, System.currentTimeMillis()), 0);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip:
                if (step.getValue() == 0) {
                    step.setValue(8);
                }
                finish();
                LoginStatHelper.trackStartGuideFunction(v.getContext(), LoginStatHelper.buildPageFunctionMap("头像性别生日跳过按钮"));
                break;
            case R.id.next:
                // With step 0 the first tap only resets step, so submitting needs another tap.
                if (step.getValue() == 0) {
                    step.setValue(8);
                } else {
                    // Fetched through the view's context cast to ViewModelStoreOwner, so it is the
                    // instance held by that owner and shares avatar and navigateEvent with the
                    // guide screen; the cast fails if the context is not an owner.
                    if (guideViewModel == null) {
                        guideViewModel = new ViewModelProvider((ViewModelStoreOwner) v.getContext(), new ViewModelProvider.NewInstanceFactory()).get(LogInGuideViewModel.class);
                    }
                    // The picked avatar lives in the guide view model, so it is copied here before
                    // submit reads avatar.
                    avatar.setValue(guideViewModel.avatar.getValue());
                    submit();//上传资料入口
                    LoginStatHelper.trackStartGuideFunction(v.getContext(), LoginStatHelper.buildPageFunctionMap("完成按钮"));
                }
                break;
            case R.id.body:
                if (step.getValue() == 0) {
                    step.setValue(8);
                }
                // Only a real change updates isMale and is tracked; tapping the gender already
                // chosen does nothing.
                if (!isMale.getValue()) {
                    isMale.setValue(true);
                    LoginStatHelper.trackStartGuideFunction(v.getContext(), LoginStatHelper.buildPageFunctionMap("性别选择按钮"));
                }

                break;
            case R.id.girl:
                if (step.getValue() == 0) {
                    step.setValue(8);
                }
                if (isMale.getValue()) {
                    isMale.setValue(false);
                    LoginStatHelper.trackStartGuideFunction(v.getContext(), LoginStatHelper.buildPageFunctionMap("性别选择按钮"));
                }
                break;
            case R.id.birthday_more:
                LoginStatHelper.trackStartGuideFunction(v.getContext(), LoginStatHelper.buildPageFunctionMap("生日选择按钮"));
                break;
            case R.id.edit_avatar:
                if (step.getValue() == 0) {
                    step.setValue(8);
                }
                PictureSelectorHelper.openPictureSelector((AppCompatActivity) v.getContext(), PictureMimeType.ofImage(), REQUEST_CODE);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/multi/media").withInt("chooseMode", PictureMimeType.ofImage()).navigation((AppCompatActivity) v.getContext(), 1);
                LoginStatHelper.trackStartGuideFunction(v.getContext(), LoginStatHelper.buildPageFunctionMap("点击更换头像按钮"));
        }
    }

    /**
     * Opens the date picker and writes the chosen date into birthday as text in yyyy-MM-dd form.
     */
    public void selectBuyTime(View view) {
        if (timePicker == null) {
            initTimePicker(view.getContext());
        }

        timePicker.show(0, false, new Function2<Integer, Date, Unit>() {
            @Override
            public Unit invoke(Integer integer, Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                birthday.setValue(format.format(date));
                return null;
            }
        });
    }

    /**
     * Shows the progress dialog, then runs the avatar upload and the profile request as one
     * Flowable added to compositeDisposable, so the clear in postError can cancel it.
     */
    private void submit() {
        showProgress.setValue(true);//显示加载框
        compositeDisposable.add( //异步IO线程开始上传图片
                io.reactivex.rxjava3.core.Flowable.create(new FlowableOnSubscribe<String>() {
                    @Override
                    public void subscribe(FlowableEmitter<String> u) throws Exception {
                        // Reset for each submission so a failure from an earlier attempt does not
                        // block this one.
                        uploadFailed = false;
                        if (avatar.getValue() != null) { //等待图片上传完成
                            // uploadAvatarAndWait blocks this IO thread itself and counts the
                            // latch down when its upload ends or is skipped; await then returns at
                            // once or after at most 60 seconds, and its exceptions are only
                            // logged.
                            CountDownLatch latch = new CountDownLatch(1);
                            uploadAvatarAndWait(latch);
                            try {
                                latch.await(60, TimeUnit.SECONDS);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Log.i("Edit", "图片上传结束");
                        try {
                            if (!u.isCancelled()) {
                                // On failure no value is emitted, because the upload step already
                                // posted the error, so only onComplete runs and flatMap never
                                // fires.
                                if (!uploadFailed) {
                                    u.onNext("successful");//发射图片上传结果
                                }
                                u.onComplete();
                            }
                        } catch (Exception e) {
                            if (!u.isCancelled()) {
                                u.onError(e);
                            }
                        }
                    }
                }, BackpressureStrategy.BUFFER) //选择缓冲策略
                        .flatMap(new Function<String, org.reactivestreams.Publisher<String>>() {
                            // Runs only after a successful or skipped upload; sends the uploaded
                            // file name (null without an avatar), "1" or "2" for gender, birthday,
                            // an empty string and nickname.
                            @Override
                            public org.reactivestreams.Publisher<String> apply(String baseResult) throws Throwable {
                                //切换到异步IO线程, 执行上传资料网络请求
                                return iRequest.addUserInfo(LoginUrls.ADD_USER_INFO_URL,
                                        UserInfoStore.getUserId(),
                                        UserInfoStore.getToken(),
                                        avatar.getValue() != null ? avatar.getValue().getUploadUrl() : null,
                                        isMale.getValue() ? "1" : "2",
                                        birthday.getValue(),
                                        "",
                                        nickname.getValue());
                            }
                        })
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()) //切换回异步线程
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())  //切换回主线程
                        .subscribe(new Consumer<String>() {
                            // Delivered on the main thread because of observeOn, while subscribeOn
                            // put the emitter and the blocking upload on the IO scheduler.
                            @Override
                            public void accept(String baseResult) throws Exception {
                                AppLog.AppLogger.log(baseResult);
                                if (baseResult != null) {
                                    // The reply is JSON text; errcode 0 means success, and errmsg
                                    // is shown as the toast on either branch.
                                    JSONObject data = new JSONObject(baseResult);
                                    int errcode = data.optInt("errcode");
                                    String errmsg = data.optString("errmsg");
                                    if (errcode == 0) {
                                        showProgress.setValue(false);//隐藏加载框
                                        //修改本地数据
                                        UserInfoStore.saveUserSex(isMale.getValue() ? "1" : "2");
                                        UserInfoStore.saveIntroduce(nickname.getValue());
                                        UserInfoStore.saveBirthday(birthday.getValue());
                                        // After an upload, originalPath holds the server file URL
                                        // set in uploadAvatarAndWait, so the stored photo points
                                        // to the uploaded image; with no avatar the URL loaded in
                                        // create is kept.
                                        UserInfoStore.savePhotoUrl(avatar.getValue() == null ? defaultAvatar.getValue() : avatar.getValue().getOriginalPath());
                                        totastInfo.setValue(errmsg);
                                        EventBus.getDefault().post(new AvatarChangedEvent());
                                        // guideViewModel is non-null here because submit is only
                                        // called from the next branch after it is fetched; the
                                        // null value is just the signal the guide screen observes.
                                        guideViewModel.navigateEvent.setValue(null);
                                    } else {
                                        postError(errmsg);
                                    }
                                } else {
                                    postError("发送失败");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // Network and JSON parse failures end here and show the generic
                                // send-failed message through postError, which also hides the
                                // progress dialog.
                                postError("发送失败");
                            }
                        })
        );
    }

    /**
     * 运行在异步线程, 线性同步执行, 直到上传完成或失败再结束线程
     *
     * @param latch 未上传完成前阻塞线程
     */
    private void uploadAvatarAndWait(CountDownLatch latch) {
        // Luban takes a list, so the single avatar is wrapped; the size check below compares
        // against this one-element list.
        List<LocalMedia> selectList = new ArrayList<>();
        selectList.add(avatar.getValue());
        List<File> result = null;
        // 1.同步压缩
        try {
            // Compresses synchronously via get() at quality 80; any exception leaves result null,
            // so the avatar keeps its uncompressed paths.
            List<LocalMedia> compressed = Luban.with(MAppliction.getInstance())
                    .loadMediaData(selectList)
                    .isCamera(false)
                    .setCompressQuality(80)
                    .setFocusAlpha(false)
                    .ignoreBy(1000)
                    .get();
            // Luban answers with the media; their compressed files, null where none was made.
            result = new ArrayList<>();
            for (LocalMedia item : compressed) {
                result.add(item.getCompressPath() == null ? null : new File(item.getCompressPath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only when Luban returned exactly one entry is the compressed path copied onto the
        // avatar.
        if (result != null && result.size() > 0
                && result.size() == selectList.size()) {
            // 2.同步更新LocalMedia属性
            File file = result.get(0);
            // A null file means no compressed copy was made, so the original path is used; a path
            // with an http prefix or a video mime type is marked uncompressed and gets a null
            // compress path.
            String realPath = file == null ? avatar.getValue().getOriginalPath() : file.getAbsolutePath();
            boolean b = PictureMimeType.isHasHttp(realPath);
            boolean isHttp = !TextUtils.isEmpty(realPath) && b;
            boolean eqVideo = PictureMimeType.isHasVideo(avatar.getValue().getMimeType());
            avatar.getValue().setCompressed(!eqVideo && !isHttp);
            avatar.getValue().setCompressPath(!eqVideo && !isHttp ? realPath : null);
            if (SdkVersionUtils.checkedAndroid_Q()) {
                avatar.getValue().setAndroidQToPath(avatar.getValue().getCompressPath());
            }
        }
        // An avatar that already carries an upload URL, such as one uploaded in an earlier attempt
        // whose profile request then failed, is not uploaded again.
        if (TextUtils.isEmpty(avatar.getValue().getUploadUrl())) {// 3.同步上传
            // The upload runs on its own single-thread pool so get can bound the wait to 60
            // seconds; the pool is shut down in finally.
            ExecutorService pool = Executors.newSingleThreadExecutor();
            FutureTask<BaseResult<String>> futureTask = new FutureTask<>(new ImageCutUploadTask(avatar.getValue()));
            pool.execute(futureTask);// 4.等待上传完成
            try {
                BaseResult<String> s = futureTask.get(60, TimeUnit.SECONDS);
                if (s != null) {
                    // Here errcode is a string, unlike the integer errcode of the profile reply;
                    // on "0" data is JSON for UploadImageInfo, whose file name becomes uploadUrl
                    // (sent by addUserInfo) and whose file URL becomes originalPath (saved
                    // locally).
                    if ("0".equals(s.getErrcode())) {
                        UploadImageInfo info = JSON.parseObject(s.getData(), UploadImageInfo.class);
                        if (info != null) {
                            avatar.getValue().setUploadUrl(info.getFileName());
                            avatar.getValue().setOriginalPath(info.getFileUrl());
                        }
                    } else {
                        uploadFailed = true;
                        postError(s.getErrmsg());
                    }
                } else {
                    onUploadFailed();
                }
            } catch (ExecutionException e) {
                e.printStackTrace();
                onUploadFailed();
            } catch (InterruptedException e) {
                e.printStackTrace();
                onUploadFailed();
            } catch (TimeoutException e) {
                e.printStackTrace();
                // A timed-out upload is cancelled with interruption of its thread.
                futureTask.cancel(true);
            } finally {// 5.释放线程
                // Counted down in finally so the await in submit is released on every outcome,
                // including timeout.
                latch.countDown();
                if (pool != null) {
                    try {
                        pool.shutdown();
                    } catch (Exception e) {
                    }
                }
            }
        } else { // 5.释放线程
            latch.countDown();
        }
    }

    /**
     * Marks the current submission failed, so the emitter skips addUserInfo, and posts the
     * upload-failed message.
     */
    public void onUploadFailed() {
        uploadFailed = true;
        postError("图片上传失败");
    }

    /**
     * Callers run on the IO thread, so the LiveData updates are posted to the main looper, where
     * setValue is allowed.
     */
    private void postError(String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                totastInfo.setValue(msg);
                showProgress.setValue(false);
                // clear disposes every subscription in compositeDisposable, stopping the submit
                // chain, but leaves the container usable for a later submit.
                compositeDisposable.clear();
            }
        });
    }
}
