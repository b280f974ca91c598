/*
 * Binds an Alipay account in three steps. bindAccountSave posts the entered account and phone
 * number, stores the returned verification info and starts authorization. auth runs the Alipay SDK
 * on a worker thread and posts the result map to mHandler. The handler keeps the auth code and
 * calls bindAccountVerifyStatus, which closes the page once the server confirms. Each step relies
 * on the previous one having set verifyInfo or authCode.
 */
package com.obtavel.android.personal.walletv2.vm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.mvvm.core.ResultConsumer;
import com.obtavel.android.personal.walletv2.AlipayRequest;
import com.obtavel.android.personal.walletv2.AuthResult;
import com.obtavel.android.personal.walletv2.bean.CertVerifyInfo;

import java.util.Map;


public class AlipayViewModel2 extends MVVMViewModel<AlipayRequest> {

    /**
     * These input values are read when the save request is built.
     */
    public MutableLiveData<String> alipayNumber = new MutableLiveData<>();
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    /**
     * Set from the save response; auth and bindAccountVerifyStatus both read it, so it must hold a
     * value before either of them runs.
     */
    public MutableLiveData<CertVerifyInfo> verifyInfo = new MutableLiveData<>();

    /**
     * 支付宝授权
     */
    public void auth(Activity activity) {
        // The auth parameter is read on the calling thread before the worker starts, so the worker
        // uses only this captured string.
        final String authInfo = verifyInfo.getValue().getAuthParam();
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                // The result is handed to mHandler, which runs on the looper of the thread that
                // created this view model, not on the worker.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 保存支付宝账号，成功后拿到认证信息并调起支付宝授权
     */
    public void bindAccountSave(Activity activity) {
        // Both callbacks turn the progress indicator off first, whether the call succeeds, returns
        // a nonzero code or fails.
        compositeDisposable.add(observe(iRequest.save(alipayNumber.getValue(), phoneNumber.getValue())).
                subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> bean) throws Throwable {
                        String code = bean.getErrcode();
                        String msg = bean.getErrmsg();
                        showProgress.setValue(false);
                        if ("0".equals(code)) {
                            // 请求成功
                            JSONObject jsonObject = JSON.parseObject(bean.getData());
                            if (jsonObject != null) {
                                verifyInfo.setValue(jsonObject.toJavaObject(CertVerifyInfo.class));
                                if (verifyInfo != null && verifyInfo.getValue() != null)
                                    auth(activity);
                            }
                        } else {
                            // On a nonzero errcode the server's errmsg is shown and authorization
                            // is not started.
                            totastInfo.setValue(msg);
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // 异常
                        throwable.printStackTrace();
                        showProgress.setValue(false);
                    }
                }));
    }

    /**
     * 用授权码查询认证结果，成功后关闭页面
     */
    public void bindAccountVerifyStatus() {
        // authCode is the value the handler stored just before calling this, paired here with the
        // certVerifyId from the save step.
        compositeDisposable.add(observe(iRequest.verifyStatus(verifyInfo.getValue().getCertVerifyId(), authCode)).
                subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> bean) throws Throwable {
                        String code = bean.getErrcode();
                        String msg = bean.getErrmsg();
                        showProgress.setValue(false);
                        // The server message is shown whether or not verification passed; only
                        // errcode "0" closes the page.
                        totastInfo.setValue(msg);
                        if ("0".equals(code)) {
                            // 认证成功
                            finish();
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // 异常
                        throwable.printStackTrace();
                        showProgress.setValue(false);
                    }
                }));
    }


    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    private String authCode;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且result_code 为“200”代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        authCode = authResult.getAuthCode();
                        try {
                            // 授权码不写入日志
                            showLog("verifyInfo >>" + verifyInfo.getValue().getCertVerifyId() + "<<," +
                                    "authCode = >>" + (TextUtils.isEmpty(authCode) ? "" : "***") + "<<");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bindAccountVerifyStatus();
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            totastInfo.setValue("未获取授权，无法验证收款信息准确性");
                        } else {
                            totastInfo.setValue("验证错误，未添加成功");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }


    };

}
