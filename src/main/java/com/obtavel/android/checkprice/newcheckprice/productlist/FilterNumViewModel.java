/*
 * Requests the number of products that match a set of filter values and publishes the formatted
 * count text in productNumber.
 */
package com.obtavel.android.checkprice.newcheckprice.productlist;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.api.ApiUrls;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;

import com.obtavel.android.mvvm.core.ResultConsumer;

import api.SearchApi2;

public class FilterNumViewModel extends ListViewModel<SearchApi2> {

    public MutableLiveData<String> productNumber = new MutableLiveData<>();

    /**
     * Always asks for page 1. On a response with data it reads "totalNumber" and "numberFormat". A
     * total of 0 also posts a toast message, but the formatted text is still published. A null
     * result, empty data or a failed request set productNumber to null, so observers must handle
     * null.
     */
    public void loadProductNumber(String subcateId, String manuId, String orderBy, String priceId
            , String subCateIdTemp, String propertyVid, boolean twoRankProduct, String proName, String brandName, String classifyName, boolean isUserAction) {

        String requestUrl = ApiUrls.getProductNumberUrl(subcateId, manuId, orderBy, priceId, 1, subCateIdTemp, propertyVid, twoRankProduct, proName, brandName, classifyName, isUserAction);
        observe(iRequest.requestProductData(requestUrl)).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                if (result != null && !TextUtils.isEmpty(result.getData())) {
                    int totalNumber = JSON.parseObject(result.getData()).getInteger("totalNumber");
                    String content = JSON.parseObject(result.getData()).getString("numberFormat");
                    if (totalNumber == 0) {
                        totastInfo.setValue("暂无匹配产品\n更换筛选条件试试吧");
                    }
                    productNumber.setValue(content);
                } else {
                    productNumber.setValue(null);
                }
            }

        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
                productNumber.setValue(null);
            }
        });
    }

}
