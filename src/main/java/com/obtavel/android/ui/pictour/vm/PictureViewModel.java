/*
 * Fetches picture details through the inherited iRequest and publishes them in pictureInfo for
 * observers. Both loaders write to that one field, so observers see whichever response arrives
 * last, with nothing to show which call or page produced it. Failures and non-zero error codes
 * leave the current value unchanged.
 */
package com.obtavel.android.ui.pictour.vm;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.ui.pictour.bean.PicInfoBeanV2;

import request.SuggestWordAdapter;

import com.obtavel.android.mvvm.core.ResultConsumer;

public class PictureViewModel extends MVVMViewModel<SuggestWordAdapter> {


    public MutableLiveData<PicInfoBeanV2> pictureInfo = new MutableLiveData<>();

    public void loadPictureInfo(int picId){
        observe(iRequest.getPictureInfo(picId)).subscribe(new ResultConsumer<BaseResult<PicInfoBeanV2>>() {
            @Override
            public void accept(BaseResult<PicInfoBeanV2> picInfoBeanV2BaseResult) throws Throwable {
                // Comparing against the literal means a null error code cannot throw; any code
                // other than "0" drops the response.
                if("0".equals(picInfoBeanV2BaseResult.getErrcode())){
                    PicInfoBeanV2 data = picInfoBeanV2BaseResult.getData();
                    if(data!=null){
                        // LiveData.setValue must run on the main thread, so this relies on observe
                        // delivering results there.
                        pictureInfo.setValue(data);
                    }
                }

            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Errors are only logged, so observers cannot tell a failure from a response that
                // has not arrived yet.
                throwable.printStackTrace();
            }
        });

    }

    public void loadPictureInfoPage(int picId,int page){
        // The page result replaces the current value rather than adding to it.
        observe(iRequest.getPictureInfoPage(picId,page)).subscribe(new ResultConsumer<BaseResult<PicInfoBeanV2>>() {
            @Override
            public void accept(BaseResult<PicInfoBeanV2> picInfoBeanV2BaseResult) throws Throwable {
                if("0".equals(picInfoBeanV2BaseResult.getErrcode())){
                    PicInfoBeanV2 data = picInfoBeanV2BaseResult.getData();
                    if(data!=null){
                        pictureInfo.setValue(data);
                    }
                }
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
            }
        });


    }

}
