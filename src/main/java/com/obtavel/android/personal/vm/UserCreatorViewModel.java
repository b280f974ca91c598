/*
 * Loads the creator home info for the stored user id and ssid and publishes it in creatorItem. It
 * also builds a styled line from the item's time explanation and time interval. The click handlers
 * route to the account association screen and to the current user's personal home page. No code in
 * this class calls loadCreatorInfo itself.
 */
package com.obtavel.android.personal.vm;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.network.service.ApiService;
import com.obtavel.android.personal.bean.UserCreatorItem;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;

import io.reactivex.rxjava3.functions.Consumer;

public class UserCreatorViewModel extends MVVMViewModel<ApiService> {

    public MutableLiveData<UserCreatorItem> creatorItem;
    public MutableLiveData<SpannableString> timeExplainText;

    public UserCreatorViewModel() {
        creatorItem = new MutableLiveData<>();
        timeExplainText = new MutableLiveData<>();
    }

    public void onAddAccountClick(View view) {

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/creator/account/association").navigation();
    }

    public void loadCreatorInfo() {
        String apiUrl = String.format(UserApi.HOME_INFO_URL, UserInfoStore.getUserId(), UserInfoStore.getSsid());
        compositeDisposable.add(observe(iRequest.getCreatorHomeInfo(apiUrl)).subscribe(new Consumer<BaseResult<UserCreatorItem>>() {
            @Override
            public void accept(BaseResult<UserCreatorItem> userCreatorItemBaseResult) throws Throwable {
                // A null result or null data leaves both LiveData unchanged; errcode is not
                // checked, so any reply that carries data is shown.
                if (userCreatorItemBaseResult != null && userCreatorItemBaseResult.getData() != null) {
                    creatorItem.setValue(userCreatorItemBaseResult.getData());
                    String timeExplain = userCreatorItemBaseResult.getData().getTimeExplain();
                    // timeExplainText is set only for a non-empty explanation, so an empty one
                    // keeps the previous text.
                    if (!TextUtils.isEmpty(timeExplain)) {
                        SpannableString text = new SpannableString(timeExplain + "  " + userCreatorItemBaseResult.getData().getTimeInterval());
                        // Example: explanation "Time" and interval "3d" give "Time  3d"; the gray
                        // span covers indexes 0 up to 5, which is the explanation plus the first
                        // of the two spaces, leaving the interval in the default color.
                        text.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_666666)), 0, timeExplain.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        timeExplainText.setValue(text);
                    }
                }

            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
            }
        }));

    }

    public void onCreatorHomeClick(View view) {
        // Opens the personal home page of the current user, identified by the stored user id.
        PersonalMainHomeActivity.launch(view.getContext(), UserInfoStore.getUserId());

    }
}
