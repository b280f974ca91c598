/*
 * Wraps a layout resource inside this RelativeLayout, inflating it once at construction. The
 * inflated root reaches callers either as the return value of initializeView or through an
 * immediate callback when one is registered.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Description:ListView的headerView容器
 */
public class EvaluateListViewHeader extends RelativeLayout {
    private RelativeLayout mRootView;

    private IHeaderViewCallback callback;

    public EvaluateListViewHeader(Context context,int id){
        super(context);
        onCreateView(context,id);
    }

    private void onCreateView(Context context,int id){
        // The layout's root element must be a RelativeLayout or the cast throws; with no parent
        // passed, the root's own layout_ attributes are not applied.
        mRootView = (RelativeLayout) View.inflate(context,id,null);
        if (mRootView == null) {
            throw new IllegalStateException("The headerView can't be null!");
        }
        this.addView(mRootView);
    }

    /**
     * 初始化listView headerView
     */
    public View initializeView(){
        return mRootView;
    }

    /**
     * 设置回调并立即以headerView回调
     */
    public void setHeaderViewCallback(IHeaderViewCallback callback){
        this.callback = callback;
        if(this.callback!=null){
            callback.onHeaderViewCallback(mRootView);
        }
    }

    /**
     * headerView的回调
     */
    public interface IHeaderViewCallback {
        public void onHeaderViewCallback(View rootView);

    }
}
