/*
 * Shows one ranked product. setProduct and setPosition each store their value, set their own dirty
 * bit and request a rebind. executeBindings then writes only the views whose bit is set. Only the
 * product name and the rank number are written here; the other id'd views are exposed for calling
 * code. setVariable declines every id, so both values come in only through their setters.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.searchnew.ui.RankProduct;
import java.lang.Integer;

/**
 * Binds R.layout.search_rank_product_item, one ranked product (variable product, a RankProduct, at
 * variable position): its rank number, name, price, tag, score and subtitle.
 */
public class SearchRankProductItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven ids take indices 1 to 7 after the root at 0, so the array size is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rank_number_view, 1);
        sViewsWithIds.put(R.id.name_view, 2);
        sViewsWithIds.put(R.id.price_view, 3);
        sViewsWithIds.put(R.id.default_tag_view, 4);
        sViewsWithIds.put(R.id.tag_view, 5);
        sViewsWithIds.put(R.id.score_view, 6);
        sViewsWithIds.put(R.id.vice_title_view, 7);
    }

    @NonNull
    public final TextView rankNumberView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final View defaultTagView;
    @NonNull
    public final View tagView;
    @NonNull
    public final TextView scoreView;
    @NonNull
    public final TextView viceTitleView;
    /**
     * Set only through setProduct, which also sets dirty bit 0x1.
     */
    @Nullable
    protected RankProduct mProduct;
    /**
     * Zero-based, and the view shows it plus one. Set through setPosition, which sets dirty bit
     * 0x2.
     */
    @Nullable
    protected Integer mPosition;

    /**
     * The constructor's invalidateAll sets this to 0x3, so the first pass writes both views even
     * while the values are null.
     */
    private long mDirtyFlags = -1L;

    public SearchRankProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SearchRankProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rankNumberView = (TextView) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.priceView = (TextView) bindings[3];
        this.defaultTagView = (View) bindings[4];
        this.tagView = (View) bindings[5];
        this.scoreView = (TextView) bindings[6];
        this.viceTitleView = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SearchRankProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflated against the parent for its layout params but not attached, so inflate returns
        // the item view that bind needs rather than the parent.
        View view = inflater.inflate(R.layout.search_rank_product_item, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchRankProductItemBinding bind(@NonNull View view) {
        // Reuses the binding already stored on the view when it is of this class. Otherwise a new
        // one is built, which tags the root.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof SearchRankProductItemBinding ? (SearchRankProductItemBinding) bound
                : new SearchRankProductItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Nullable
    public RankProduct getProduct() {
        return mProduct;
    }

    public void setProduct(@Nullable RankProduct product) {
        this.mProduct = product;
        synchronized (this) {
            // ORed in so a pending position change (0x2) is kept. For example, setPosition
            // followed by setProduct leaves 0x3 and one pass writes both views.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 sets both bits, for product and position.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so a setter running during the pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            RankProduct value = mProduct;
            // A null product clears the name.
            nameView.setText(value == null ? null : value.getSkuName());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            Integer value = mPosition;
            // Position 0 shows "1" and position 4 shows "5". A null position clears the text, and
            // Integer.MAX_VALUE wraps to a negative rank.
            rankNumberView.setText(value == null ? null : String.valueOf(value + 1));
        }
    }
}
