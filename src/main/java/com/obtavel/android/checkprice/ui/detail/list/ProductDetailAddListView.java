/*
 * A container that inflates a bound layout holding a RecyclerView on its first showView call and
 * adds it as its child. On each call it attaches one shared adapter and asks it to redraw. The
 * adapter starts with a null list, so it shows no rows until data is set on it.
 */
package com.obtavel.android.checkprice.ui.detail.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obtavel.android.databinding.ProductDetailAddListViewBinding;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

public class ProductDetailAddListView extends ConstraintLayout implements FloatCloseable {
    private com.obtavel.android.databinding.ProductDetailAddListViewBinding addListViewBinding;
    /**
     * Created once with no list, so it reports zero items. The same instance is reattached on
     * every showView.
     */
    private ProductDetailAddListAdapter adapter = new ProductDetailAddListAdapter(null);

    public ProductDetailAddListView(Context context) {
        super(context);
    }

    public ProductDetailAddListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductDetailAddListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showView(Context context) {
        setVisibility(VISIBLE);
        // The first call inflates and adds the child; later calls reuse it.
        if (addListViewBinding == null) {
            addListViewBinding = com.obtavel.android.databinding.ProductDetailAddListViewBinding.inflateView(LayoutInflater.from(context));
            addView(addListViewBinding.getRoot());
        }
        addListViewBinding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void close() {

    }
}
