package com.obtavel.android.checkprice.vm;

import android.view.View;

import androidx.lifecycle.s;

import com.obtavel.android.load.RefreshType;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.bean.ManuSubInfo;
import com.obtavel.android.checkprice.bean.ManuSubResult;
import com.obtavel.android.checkprice.request.ManuService;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.view.DataStatusView;

import h.a.e1.g.g_2;
import h.a.e1.g.o;

import java.util.ArrayList;

public class ManuSubViewModel extends MVVMViewModel<ManuService> {

    public s<Void> loadMoreEnd=new s<>();
    public s<Void> loadFailed=new s<>();
    public s<ArrayList<CSGProductInfo>> productList=new s<>(new ArrayList<>());
    public s<String> pageCountText=new s<>();
    public s<ManuSubInfo> manuSubInfo=new s<>(new ManuSubInfo());
    public int currentPage=1;
    public int totalPage;
    public int totalNumber;

    @Override
    protected void create() {
        super.create();
    }

    public void onRetryClick(View view){
        if(dataStatuses.e()== DataStatusView.b.ERROR){
            dataStatuses.p(DataStatusView.b.LOADING);
            loadProducts(RefreshType.DEFAULT);
        }
    }

    public void loadProducts(final RefreshType refreshType){
        int reqPage=1;
        if(refreshType!= RefreshType.DEFAULT){
            reqPage=currentPage+1;
        }else {
            dataStatuses.p(DataStatusView.b.LOADING);
            dataStatusVisible.p(View.VISIBLE);
        }
        compositeDisposable.c(observe((iRequest).manuProductList(reqPage,manuSubInfo.e().getManuId(),manuSubInfo.e().getSubId()))
                .d4(new o<BaseResult<ManuSubResult>, ArrayList<CSGProductInfo>>() {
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
                }).I6(new g_2<ArrayList<CSGProductInfo>>() {
                            @Override
                            public void accept(ArrayList<CSGProductInfo> csgProductInfos) throws Throwable {
                                if(csgProductInfos!=null){
                                    pageCountText.p(String.valueOf(totalPage));
                                    if(csgProductInfos.size()==0){
                                        if(refreshType== RefreshType.DEFAULT){
                                            dataStatuses.p(DataStatusView.b.NO_DATA);
                                        }else{
                                            loadMoreEnd.p(null);
                                        }
                                    }else{
                                        if(refreshType== RefreshType.DEFAULT){
                                            dataStatusVisible.p(View.GONE);
                                        }
                                        productList.p(csgProductInfos);
                                        currentPage++;
                                        if(currentPage==totalPage){
                                            loadMoreEnd.p(null);
                                        }
                                    }
                                }else{
                                    if(refreshType== RefreshType.DEFAULT){
                                        dataStatuses.p(DataStatusView.b.ERROR);
                                        dataStatusVisible.p(View.VISIBLE);
                                    }else{
                                        loadFailed.p(null);
                                    }
                                }
                            }
                        }, new g_2<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                if(refreshType== RefreshType.DEFAULT){
                                    dataStatuses.p(DataStatusView.b.ERROR);
                                    dataStatusVisible.p(View.VISIBLE);
                                }else{
                                    loadFailed.p(null);
                                }
                            }
                        }
                ));
    }
}
