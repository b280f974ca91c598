package com.obtavel.android.checkprice.vm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.load.RefreshType;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.bean.ManuSubInfo;
import com.obtavel.android.checkprice.bean.ManuSubResult;
import com.obtavel.android.checkprice.request.ManuService;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

public class ManuSubViewModel extends MVVMViewModel<ManuService> {

    public MutableLiveData<Void> loadMoreEnd=new MutableLiveData<>();
    public MutableLiveData<Void> loadFailed=new MutableLiveData<>();
    public MutableLiveData<ArrayList<CSGProductInfo>> productList=new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<String> pageCountText=new MutableLiveData<>();
    public MutableLiveData<ManuSubInfo> manuSubInfo=new MutableLiveData<>(new ManuSubInfo());
    public int currentPage=0;
    public int totalPage;
    public int totalNumber;

    @Override
    protected void create() {
        super.create();
    }

    public void onRetryClick(View view){
        if(dataStatuses.getValue()== DataStatusView.Status.ERROR){
            dataStatuses.setValue(DataStatusView.Status.LOADING);
            loadProducts(RefreshType.DEFAULT);
        }
    }

    public void loadProducts(final RefreshType refreshType){
        int reqPage=1;
        if(refreshType!= RefreshType.DEFAULT){
            reqPage=currentPage+1;
        }else {
            dataStatuses.setValue(DataStatusView.Status.LOADING);
            dataStatusVisible.setValue(View.VISIBLE);
        }
        compositeDisposable.add(observe((iRequest).manuProductList(reqPage,manuSubInfo.getValue().getManuId(),manuSubInfo.getValue().getSubId()))
                .map(new Function<BaseResult<ManuSubResult>, ArrayList<CSGProductInfo>>() {
                    @Override
                    public ArrayList<CSGProductInfo> apply(BaseResult<ManuSubResult> baseResult) throws Throwable {
                        if(baseResult!=null&&baseResult.getData()!=null){
                            totalNumber=baseResult.getData().getTotalNumber();
                            totalPage=baseResult.getData().getTotalPage();
                            return baseResult.getData().getList();
                        }else{
                            return null;
                        }
                    }
                }).subscribe(new Consumer<ArrayList<CSGProductInfo>>() {
                            @Override
                            public void accept(ArrayList<CSGProductInfo> csgProductInfos) throws Throwable {
                                if(csgProductInfos!=null){
                                    pageCountText.setValue(String.valueOf(totalPage));
                                    if(csgProductInfos.size()==0){
                                        if(refreshType== RefreshType.DEFAULT){
                                            dataStatuses.setValue(DataStatusView.Status.NO_DATA);
                                        }else{
                                            loadMoreEnd.setValue(null);
                                        }
                                    }else{
                                        if(refreshType== RefreshType.DEFAULT){
                                            dataStatusVisible.setValue(View.GONE);
                                        }
                                        productList.setValue(csgProductInfos);
                                        currentPage++;
                                        if(currentPage==totalPage){
                                            loadMoreEnd.setValue(null);
                                        }
                                    }
                                }else{
                                    if(refreshType== RefreshType.DEFAULT){
                                        dataStatuses.setValue(DataStatusView.Status.ERROR);
                                        dataStatusVisible.setValue(View.VISIBLE);
                                    }else{
                                        loadFailed.setValue(null);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                if(refreshType== RefreshType.DEFAULT){
                                    dataStatuses.setValue(DataStatusView.Status.ERROR);
                                    dataStatusVisible.setValue(View.VISIBLE);
                                }else{
                                    loadFailed.setValue(null);
                                }
                            }
                        }
                ));
    }
}
