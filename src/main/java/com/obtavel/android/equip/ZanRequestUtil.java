/*
 * Sends a praise request for an item and publishes the outcome through LiveData. zan passes the
 * current user id and token from UserManager along with the item id and type. handleZanResult
 * receives the response, while ignoreError drops request errors. On success, observers get the
 * praised id and the formatted praise count; codes 40200 and 40201 put the server message on the
 * inherited totastInfo.
 */
package com.obtavel.android.equip;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.CommonBean;
import com.obtavel.android.mvvm.core.ListViewModel;

import api.EquipApi;

public class ZanRequestUtil extends ListViewModel<EquipApi> {
    public MutableLiveData<Integer> praisedId = new MutableLiveData<>();
    public MutableLiveData<String> praiseNumber = new MutableLiveData<>();


    private void handleZanResult(int id, BaseResult<CommonBean> result) throws Throwable {
        String code = result.getErrcode();
        switch (code) {

            case "0":
                if (result.getData() != null) {
                    // praisedId is set before praiseNumber, so its observers run while
                    // praiseNumber still holds the previous count.
                    praisedId.setValue(id);
                    praiseNumber.setValue(result.getData().getPraiseNumFormat());
                }

                break;
            case "40200":
            case "40201":
                totastInfo.setValue(result.getErrmsg());
                break;
            // Any other code, and a success without data, leaves every LiveData unchanged.
            default:
        }
    }

    public void zan(int equipId, int equipType) {
        observe(iRequest.praise(UserManager.getUserId(), UserManager.getToken(), equipId, equipType)).subscribe(
                result -> handleZanResult(equipId, result), ZanRequestUtil::ignoreError);
    }

    private static void ignoreError(Throwable e) throws Throwable {
    }
}
