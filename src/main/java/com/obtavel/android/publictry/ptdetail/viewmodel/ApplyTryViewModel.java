/*
 * Drives a trial application form whose four observable fields hold name, phone, qq and reason.
 * markActive fills them from preferences and saveInput writes them back under the same keys. A
 * confirm click validates the fields, then posts them as a form along with the session id and
 * trial id, and shows a progress dialog. On an ok reply it posts a TextHolder carrying the trial
 * id on EventBus and closes the screen; otherwise it shows the server's message.
 */
package com.obtavel.android.publictry.ptdetail.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.event2.TextHolder;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.publictry.ptdetail.PublicTryTracker;
import com.obtavel.android.ui.update.ConfigPrefs;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApplyTryViewModel extends com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel {
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> qq = new ObservableField<>("");
    public ObservableField<String> reason = new ObservableField<>("");
    String tryId;
    ProgressDialog progressDialog;

    public ApplyTryViewModel(String tryId) {
        this.tryId = tryId;
    }

    /**
     * Checks run in order and stop at the first failure: no session id, no trial id (silently), qq
     * under 5 characters, phone under 11 characters, empty name. For example, a phone of "1380013"
     * has 7 characters and ends the submit before any request is made. The reason is not checked
     * and may be sent empty.
     */
    private void submitApply(Context context) {
        String userId = UserInfoStore.getSsid();
        if(userId == null){
            Toast.makeText(MAppliction.getInstance(),"请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tryId == null) return;
        if(qq.get().length()<5){
            Toast.makeText(MAppliction.getInstance(),"请输入QQ号", Toast.LENGTH_SHORT).show();
            return;
        }
        if(phone.get().length()<11){
            Toast.makeText(MAppliction.getInstance(),"请输入正确手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if(name.get().length() == 0){
            Toast.makeText(MAppliction.getInstance(),"请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("ssId", userId);
        params.put("name", name.get());
        params.put("phone", phone.get());
        params.put("reason", reason.get());
        params.put("tryId", tryId);
        params.put("qq", qq.get());
        // Both listeners dismiss the dialog that showProgress opens once the request has been
        // queued.
        NetContent.postFormWithFreshHeaders("https://m.trial.example/try/index.php/?c=Ajax_Try&a=TrySign",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null response skips parsing but still dismisses the dialog.
                        if(response!=null){
                            JSONObject jsonObject = JSON.parseObject(response);
                            // Success means the info field equals "ok"; any other value shows the
                            // msg field instead. The posted TextHolder lets subscribers such as
                            // the detail screen reload. The context is cast to AppCompatActivity
                            // in order to finish it.
                            if(jsonObject.getString("info").equals("ok")){
                                Toast.makeText(MAppliction.getInstance(),"申请已提交！", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new TextHolder(tryId));
                                ((AppCompatActivity)context).finish();
                            }else {
                                Toast.makeText(MAppliction.getInstance(),jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MAppliction.getInstance(),"申请失败请重试！", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }, params);
        showProgress(context);
    }

    private void showProgress(Context context) {
        progressDialog = ProgressDialog.show(context, null, "请稍候...");
    }

    @Override
    public void markActive() {
        // Restores the last saved input. A key never written reads as an empty string, matching
        // the fields' initial values.
        name.set(ConfigPrefs.getStringWithDefault("obfName", ""));
        reason.set(ConfigPrefs.getStringWithDefault("obfReason", ""));
        qq.set(ConfigPrefs.getStringWithDefault("obfQq", ""));
        phone.set(ConfigPrefs.getStringWithDefault("obfMp", ""));
    }

    public void saveInput() {
        ConfigPrefs.putString2("obfName", name.get());
        ConfigPrefs.putString2("obfReason", reason.get());
        ConfigPrefs.putString2("obfQq", qq.get());
        ConfigPrefs.putString2("obfMp", phone.get());
    }

    /**
     * Back and cancel both close the activity through the view's context. Confirm reports the
     * commit after submitApply returns, so it is counted even when validation stops the submit.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.bt_cancel:
                ((Activity) view.getContext()).finish();
                break;
            case R.id.bt_confirm:
                submitApply(view.getContext());
                PublicTryTracker.reportApplyCommit();
                break;
        }
    }
}
