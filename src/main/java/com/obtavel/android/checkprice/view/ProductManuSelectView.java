/*
 * Shows a selectable list of manufacturer entries, one inflated item per entry, and reports taps
 * to a listener. setup inflates the container layout and must run before setList, because both
 * reach refreshViews, which reads the container from the binding that setup creates. setList swaps
 * the data and toggles visibility, then refills the container. Each tap passes the entry captured
 * at fill time to whatever listener is current at that moment.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obtavel.android.checkprice.bean.ProductManuInfo;
import com.obtavel.android.databinding.ManuItemBinding;
import com.obtavel.android.databinding.ManuLayoutBinding;

import java.util.List;

//厂商选择视图
public class ProductManuSelectView extends RelativeLayout {
    /**
     * Binding for the outer layout; it stays null until setup runs, so any refresh before that
     * fails.
     */
    private ManuLayoutBinding manuBinding;
    private Context context;
    private List<ProductManuInfo> manuList;

    /**
     * Read at click time rather than captured, so a listener replaced through setup also applies
     * to items already on screen.
     */
    private ManuSelectListener listener;

    public ProductManuSelectView(Context context) {
        super(context);
    }

    public ProductManuSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductManuSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductManuSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Clears any earlier children so repeated calls do not stack container layouts, then fills the
     * new container before attaching it to this view.
     */
    public void setup(Context context, List<ProductManuInfo> manuList, ManuSelectListener listener) {
        this.context = context;
        this.manuList = manuList;
        this.listener = listener;
        setVisibility(VISIBLE);
        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);
        manuBinding = ManuLayoutBinding.inflate(inflater);
        refreshViews();
        addView(manuBinding.getRoot());
    }

    /**
     * A null or empty list hides the view with GONE, and a non-empty list shows it, before the
     * items are rebuilt.
     */
    public void setList(List<ProductManuInfo> manuList) {
        this.manuList = manuList;
        if (this.manuList != null && this.manuList.size() > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        refreshViews();
    }

    /**
     * Returns before clearing on a null or empty list, so the previous items stay as children;
     * setList hides the whole view in that case.
     */
    private void fillManuViews(LinearLayout layout, List<ProductManuInfo> manuInfoList) {
        if (manuInfoList == null || manuInfoList.size() == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        layout.removeAllViews();
        for (int i = 0; i < manuInfoList.size(); i++) {
            ProductManuInfo manuInfo = manuInfoList.get(i);
            ManuItemBinding binding = ManuItemBinding.inflate(inflater);
            binding.setManuInfo(manuInfo);

            LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            binding.getRoot().setLayoutParams(lp);

            // Copied into an effectively final local so the anonymous click listener can capture
            // it.
            int index = i;

            binding.manuItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (index > manuInfoList.size() - 1 && manuInfoList.size() > 0) {
                        return;
                    }
                    if (listener != null) {
                        listener.onManuSelected(manuInfo);
                    }
                }
            });
            layout.addView(binding.getRoot());
        }
    }

    private void refreshViews() {
        fillManuViews(manuBinding.manuContainer, manuList);
    }

    public interface ManuSelectListener {
        void onManuSelected(ProductManuInfo manuInfo);
    }
}
