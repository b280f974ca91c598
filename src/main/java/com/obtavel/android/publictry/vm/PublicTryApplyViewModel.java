/*
 * Submits the user's application for a trial product from the apply screen. A confirm click checks
 * for a session and a product id, then shows a progress dialog and posts the request. On success
 * it broadcasts ReplyModel and closes the screen. applyContent and productId are LiveData that the
 * layout and caller fill before confirming. Every server reply and failure ends by dismissing the
 * dialog that showProgress created.
 */
package com.obtavel.android.publictry.vm;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.publictry.ptdetail.PublicTryTracker;
import com.obtavel.android.publictry.api.PublicTryUrls;
import com.obtavel.android.event2.ReplyModel;
import com.obtavel.android.reply.api.CommentApi;
import com.obtavel.android.widget.HeaderView;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class PublicTryApplyViewModel extends MVVMViewModel<CommentApi> {

    /**
     * Created in showProgress just before the request and dismissed by both callbacks.
     */
    ProgressDialog progressDialog;
    /**
     * Starts empty so a submit without typed text sends "" rather than null.
     */
    public MutableLiveData<String> applyContent = new MutableLiveData<>("");
    public MutableLiveData<String> productId = new MutableLiveData<>();

    public HeaderView.ClickListener headerListener = new HeaderView.ClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onFunctionClick() {

        }
    };

    private void submitApply(Context context) {
        // No session id means the user is not logged in: a toast is shown and nothing is sent.
        if(UserInfoStore.getSsid()==null){
            Toast.makeText(MAppliction.getInstance(),"请先登录",Toast.LENGTH_SHORT).show();
        }else {
            // Without a product id the submit stops silently, with no toast and no dialog.
            if(productId.getValue()==null)
                return;
            showProgress(context);
            observe(iRequest.submitReport(PublicTryUrls.APPLY_URL,UserInfoStore.getUserId(),UserInfoStore.getSsid(),productId.getValue(),
                    applyContent.getValue(),"and")).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Throwable {
                    if (s != null){
                        JSONObject json = JSON.parseObject(s);
                        // The server's errcode is compared as the string "0"; any other code shows
                        // errmsg and keeps the screen open.
                        if (json.getString("errcode").equals("0")){//申请成功

                            // The event is posted before finish so subscribers learn of the
                            // success while this screen closes.
                            EventBus.getDefault().post(new ReplyModel());
                            Toast.makeText(MAppliction.getInstance(),json.getString("errmsg"),Toast.LENGTH_SHORT).show();
                            finish();
                        }else {//申请失败
                            Toast.makeText(MAppliction.getInstance(),json.getString("errmsg"),Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Dismissed whether or not a response body came back.
                    progressDialog.dismiss();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    Toast.makeText(MAppliction.getInstance(),"申请失败请重试！",Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            });

        }

    }

    private void showProgress(Context context){
        progressDialog = ProgressDialog.show(context, null, "请稍候...");
    }


    public void onClick(View v){
        int id = v.getId();
        switch (id){
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_confirm:
                submitApply(v.getContext());
                // The commit is reported on every confirm click, even when submitApply stopped for
                // a missing login or id.
                PublicTryTracker.reportApplyCommit();
                break;
        }
    }

}
