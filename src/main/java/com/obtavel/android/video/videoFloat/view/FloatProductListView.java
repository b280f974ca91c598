/*
 * Hosts a product list panel built from a data-binding layout and driven by FloatProductListModel.
 * It remembers which news id it last showed. showProducts either replays the model's enter
 * animation for the same id, creates the model on first use, or hands a new id and list to the
 * existing model. After initView, the next showProducts builds a fresh model. close forwards to
 * the model's closeBottom and does nothing before a model exists.
 */
package com.obtavel.android.video.videoFloat.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obtavel.android.databinding.FloatProductListViewBinding;
import com.obtavel.android.video.videoFloat.bean.ProductInfo;
import com.obtavel.android.video.videoFloat.vm.FloatProductListModel;

import java.util.List;

public class FloatProductListView extends LinearLayout implements FloatCloseable{

    /**
     * Null until showProducts first creates it, and set back to null by initView.
     */
    private FloatProductListModel viewModel;
    /**
     * Compared with the newsId given to showProducts; a null or empty value never counts as a
     * match.
     */
    private String currentId;
    private FloatProductListViewBinding binding;

    public FloatProductListView(Context context) {
        this(context, null);
    }

    /**
     * Replaces the binding and its root view and clears viewModel and currentId.
     */
    public void initView(Context context, String newsId) {
        removeAllViews();
        viewModel = null;
        currentId = null;
        setVisibility(VISIBLE);
        // currentId is now null, so the next showProducts takes the new-id branch and builds its
        // model on this binding. The root already has a parent, so it is not added a second time.
        binding = FloatProductListViewBinding.inflateView(LayoutInflater.from(context));
        addView(binding.getRoot());

    }

    public void showProducts(Context context, String newsId,List<ProductInfo> list) {
        setVisibility(VISIBLE);
        // For the same id with a live model, only the enter animation runs and the new list is
        // ignored. For example, showProducts(c, "a", l1) followed by showProducts(c, "a", l2)
        // keeps l1's products on screen.
        if (!TextUtils.isEmpty(currentId) && currentId.equals(newsId)) {
            if (viewModel != null) {
                viewModel.showEnterAnimation();
            } else {
                binding = FloatProductListViewBinding.inflateView(LayoutInflater.from(context));
                addView(binding.getRoot());
                viewModel = new FloatProductListModel(context, this, binding, newsId, list);
            }
        } else {
            currentId = newsId;
            // A binding left by initView or an earlier call is reused. Its root is added to this
            // view when the model is first created, unless it is already attached.
            if (binding == null) {
                binding = FloatProductListViewBinding.inflateView(LayoutInflater.from(context));

            }
            if (viewModel == null) {
                viewModel = new FloatProductListModel(context, this, binding, newsId, list);
                if (binding.getRoot().getParent() == null) {
                    addView(binding.getRoot());
                }
            } else {
                // For a different id, both the binding and the model are reused; the model gets
                // the new id and list instead of being rebuilt.
                viewModel.refreshProducts(newsId, list);
            }

        }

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

    @Override
    public void close() {
        if (viewModel != null) {
            viewModel.closeBottom();
        }
    }
}
