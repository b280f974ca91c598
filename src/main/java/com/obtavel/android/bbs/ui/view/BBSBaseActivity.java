/*
 * Runs a fixed setup order in onCreate after the superclass: beforeInitView, initView with the
 * saved state, handleIntent when an intent exists, loadData, then afterLoadData. Subclasses must
 * supply initView, and may override the other hooks, which do nothing by default.
 */
package com.obtavel.android.bbs.ui.view;

import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.util.nettools.ZHActivity;

public abstract class BBSBaseActivity extends ZHActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInitView();
        initView(savedInstanceState);
        if(getIntent() != null){
            handleIntent(getIntent());
        }
        loadData();
        afterLoadData();
    }

    protected void beforeInitView() {
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected void handleIntent(Intent intent){

    }

    protected void loadData(){

    }

    protected void afterLoadData() {
    }

}
