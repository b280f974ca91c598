/*
 * Sets item offsets in a RecyclerView. Items whose view type is 10002 get negative offsets on all
 * four sides, pulling them past the parent's padding. Every other item gets an equal margin on all
 * sides. The three pixel values are converted from dp once, when the class loads, using the
 * application instance.
 */
package com.obtavel.android.hotSale.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.image.Utils;

public class HotSaleItemDecoration extends RecyclerView.ItemDecoration {
    private static int itemSpacing = Utils.dp2px(MAppliction.getInstance(),5);
    private static int headerHorizontalOffset = Utils.dp2px(MAppliction.getInstance(),-11);
    private static int headerTopOffset = Utils.dp2px(MAppliction.getInstance(),-11);

    public HotSaleItemDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent == null) {
            return;
        }
        try {
            // An unbound view yields RecyclerView.NO_POSITION, and any exception from the adapter
            // lookup is caught, leaving the zero offsets that super set.
            int itemPosition = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null) {
                return;
            }
            int itemViewType = adapter.getItemViewType(itemPosition);
            // The header case applies -11dp to every side; bottom reuses the horizontal value,
            // which equals the top value anyway.
            if (itemViewType == 10002) {//HeaderView
                outRect.left = (int) (headerHorizontalOffset);
                outRect.right = (int) (headerHorizontalOffset);
                outRect.top = (int) (headerTopOffset);
                outRect.bottom = (int) (headerHorizontalOffset);
            }else{
                // Each side gets 5dp, so two neighbouring items end up 10dp apart.
                outRect.left = (int) (itemSpacing);
                outRect.right = (int) (itemSpacing);
                outRect.top = (int) (itemSpacing);
                outRect.bottom = (int) (itemSpacing);
            }

        } catch (Exception e) {

        }
    }
}
