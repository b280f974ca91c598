/*
 * Hosts a product detail page driven by ProductDetailPresenter on a ProductDetailBinding, both
 * created on the first show and reused afterwards. show always makes the view visible and keeps
 * the last product id in currentKey: the same id again refreshes the presenter, a new id loads
 * data into the existing one. close only forwards to the presenter and does nothing before the
 * first show.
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

import com.obtavel.android.databinding.ProductDetailBinding;
import com.obtavel.android.video.presenter.ProductDetailPresenter;

public class FloatProductDetailView extends LinearLayout implements FloatViewContract{
    private ProductDetailPresenter presenter;
    private ProductDetailBinding binding;
    private String currentKey;

    public FloatProductDetailView(Context context) {
        this(context, null);
    }

    public FloatProductDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatProductDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FloatProductDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void show(Context context, String proId, String proName) {
        setVisibility(VISIBLE);
        // Same id as the last show: refresh in place. If there is no presenter yet, a fresh
        // binding and presenter are built here instead.
        if (!TextUtils.isEmpty(currentKey) &&
                currentKey.equals(proId)) {
            if (presenter != null) {
                presenter.refresh();
            } else {
                binding = ProductDetailBinding.inflate(LayoutInflater.from(context));
                addView(binding.getRoot());
                presenter = new ProductDetailPresenter(context,this,binding,proId, proName);
            }
        } else {
            // currentKey is stored before any work; an empty or null proId can never match the
            // check above, so such an id always comes down this path.
            currentKey = proId;
            if (binding==null) {
                binding = ProductDetailBinding.inflate(LayoutInflater.from(context));
            }
            // The presenter receives the binding before its root is attached; later shows for
            // other ids reuse both through loadData.
            if (presenter == null) {
                presenter = new ProductDetailPresenter(context, this, binding, proId, proName);
                addView(binding.getRoot());
            } else {
                presenter.loadData(proId, proName);
            }
        }
    }

    @Override
    public void close() {
        if (presenter!=null) {
            presenter.onClose();
        }
    }
}
