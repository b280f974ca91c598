/*
 * Hosts a product list driven by ProductListPresenter on a ProductListBinding. init rebuilds view,
 * binding and presenter from scratch for a list key, while show reuses what exists. show keeps the
 * last key in currentKey: the same key refreshes the presenter, a different key calls loadData,
 * and binding or presenter are created only when missing. close forwards to the presenter when
 * there is one.
 */
package com.obtavel.android.videoFloat.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obtavel.android.databinding.ProductListBinding;
import com.obtavel.android.video.presenter.ProductListPresenter;

public class FloatProductListView extends LinearLayout implements FloatViewContract{
    private ProductListBinding binding;
    private ProductListPresenter presenter;
    private String currentKey;

    public FloatProductListView(Context context) {
        this(context, null);
    }

    public FloatProductListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatProductListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FloatProductListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Replaces the binding and presenter unconditionally and clears currentKey, so the next
     * show call takes the reload path and calls loadData even for the same key.
     */
    public void init(Context context, String listKey){
        currentKey = null;
        // Removing all children drops the old binding root, so only the new root stays attached;
        // the old presenter field is simply overwritten.
        removeAllViews();
        setVisibility(VISIBLE);
        binding = ProductListBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        presenter = new ProductListPresenter(context,this,binding,listKey);
    }

    public void show(Context context, String listKey) {
        setVisibility(VISIBLE);
        // An empty or null key never matches, so show with such a key always goes to the load path
        // below.
        if (!TextUtils.isEmpty(currentKey) && currentKey.equals(listKey)) {
            if (presenter != null) {
                presenter.refresh();
            } else {
                binding = ProductListBinding.inflate(LayoutInflater.from(context));
                addView(binding.getRoot());
                presenter = new ProductListPresenter(context,this,binding,listKey);
            }
        } else {
            // After init, binding and presenter both exist, so the first show after it reaches
            // loadData with the given key.
            currentKey = listKey;
            if (binding==null) {
                binding = ProductListBinding.inflate(LayoutInflater.from(context));
            }
            // The presenter is built with the binding before the root is added to this view.
            if (presenter == null) {
                presenter = new ProductListPresenter(context, this,binding, listKey);
                addView(binding.getRoot());
            } else {
                presenter.loadData(listKey);
            }
        }
    }

    @Override
    public void close() {
        if (presenter != null) {
            presenter.onClose();
        }
    }
}
