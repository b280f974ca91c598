/*
 * Loads a QR code URL for authorizing the account. The user can refresh it, save it to the album
 * after storage permission is granted, or share it as an image to WeChat. loadQrcode builds the
 * request URL from the user ID and ssid and stores the authorizeQrcode field of the returned JSON
 * in qrcodeUrl. start loads it only when no URL is held yet, and the save and share actions both
 * read qrcodeUrl.
 */
package com.obtavel.android.personal.vm;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.network.service.ApiService;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.model.share.BitmapAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.ui.pictour.PictureSaver;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import app.json.JsonObject;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class AssociationWXEmpowerViewModel extends MVVMViewModel<ApiService> {
    /**
     * Empty until the first successful load. onSaveClick checks this before doing anything.
     */
    public MutableLiveData<String> qrcodeUrl = new MutableLiveData<>(); // 二维码

    private ShareConstructor<NormalShareModel, IShareBaseModel> shareConstructor;

    /**
     * 加载二维码
     */
    public void loadQrcode() {
        // AUTHORIZE_URL is a format string that takes the user ID and then the ssid.
        String url = String.format(UserApi.AUTHORIZE_URL, UserInfoStore.getUserId(), UserInfoStore.getSsid());
        // A successful response replaces the stored URL. Failures are only printed, so the
        // previous qrcodeUrl stays as it was.
        compositeDisposable.add(observe(((ApiService) iRequest).fetchAuthorizeQrcode(url)).subscribe(new Consumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                // 获取数据
                String json = result.getData();

                // 获取二维码数据
                String qrcodeUrl = new JsonObject(json).optString("authorizeQrcode");

                // The local variable shadows the field, so the field is reached through the outer
                // class name.
                AssociationWXEmpowerViewModel.this.qrcodeUrl.setValue(qrcodeUrl);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                e.printStackTrace();
            }
        }));
    }

    // 刷新点击
    public void onRefreshClick(View view) {
        // Reloads whether or not a URL is already held, unlike start().
        loadQrcode();
    }

    // 保存点击
    public void onSaveClick(View view) {
        // Nothing happens until a QR code URL has loaded.
        if (!TextUtils.isEmpty(this.qrcodeUrl.getValue())) {
            String[] permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            XXPermissions.with(view.getContext())
                    .permission(permissions) // 申请存取权限
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Saving needs every requested permission. The view's context is cast
                            // to Activity for the save call.
                            if (all) {
                                // 保存图片
                                PictureSaver.saveImageToAlbum(AssociationWXEmpowerViewModel.this.qrcodeUrl.getValue(), (Activity) view.getContext());
                            } else {
                                Log.i("media", "onGranted: 获取部分权限成功，但部分权限未正常授予");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // A permanent denial opens the system permission settings screen. An
                            // ordinary denial is ignored.
                            if (doNotAskAgain) {
                                Log.i("media", "onGranted: 被永久拒绝授权，请手动授予权限");
                                XXPermissions.startPermissionActivity(view.getContext(), permissions); // 提示去系统设置权限界面
                            }
                        }
                    });
        }
    }

    // 分享到微信
    public void shareToWeChat(View view) {
        // The URL is loaded as a bitmap, and sharing starts only in onResourceReady, so a failed
        // load shares nothing.
        Glide.with(view.getContext())
                .asBitmap()
                .load(this.qrcodeUrl.getValue())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        BitmapAdvanceShareModel shareModel = new BitmapAdvanceShareModel(bitmap);
                        // The view's context is cast to Activity for sharing, and the bitmap goes
                        // to WeChat in image-only mode.
                        ShareHelper2.share((Activity) view.getContext(), ShareType.WEICHAT, shareModel, ShareMode.ADVANCE_ONLY_IMG);
                    }
                });
    }

    @Override
    protected void start() {
        super.start();

        // Skips the request when a URL is already held, so calling start again keeps the current
        // code.
        if (TextUtils.isEmpty(qrcodeUrl.getValue())) {
            loadQrcode();
        }
    }
}
