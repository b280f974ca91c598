/*
 * Exposes twenty-four views of the ask page and drives three of them from LiveData on one view
 * model. executeBindings takes each LiveData from the model, registers it as local field 0, 1 or
 * 2, then applies its current value. A single dirty boolean stands for all state, so setting the
 * model, calling invalidateAll, or any LiveData change reruns the whole pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.editor.view.LinkIdentifyFloatView;
import com.obtavel.android.editor.view.SearchProductFloatView;
import com.obtavel.android.personal.dialog.widget.FlexTags;
import com.obtavel.android.wenda.bean.AskBean;
import com.obtavel.android.wenda.vm.AskContentViewModel;
import com.obtavel.image.view.SwiptRecyclerView;

/**
 * Binding of R.layout.ask_content_layout, the ask page (AskContentActivity). It binds the view
 * model's picture-list and related-product visibilities and the chosen subcategory's name; the
 * page drives the other views itself.
 */
public class DiscussBinding extends ViewDataBinding {

    /**
     * Twenty-four ids take slots 1 to 24 in the order the constructor casts them. A wrong index
     * throws ClassCastException where the types differ, or silently swaps views where they match.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mask_view, 1);
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_submit, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.ask_content, 7);
        sViewsWithIds.put(R.id.tv_word_count, 8);
        sViewsWithIds.put(R.id.label_container, 9);
        sViewsWithIds.put(R.id.pic_recycler_view, 10);
        sViewsWithIds.put(R.id.product_container, 11);
        sViewsWithIds.put(R.id.topic_layout, 12);
        sViewsWithIds.put(R.id.topic_tags, 13);
        sViewsWithIds.put(R.id.choose_cate_layout, 14);
        sViewsWithIds.put(R.id.selected_cate_layout, 15);
        sViewsWithIds.put(R.id.tv_sub_name, 16);
        sViewsWithIds.put(R.id.iv_clear_sub, 17);
        sViewsWithIds.put(R.id.iv_add_pic, 18);
        sViewsWithIds.put(R.id.selected_panel, 19);
        sViewsWithIds.put(R.id.link_panel, 20);
        sViewsWithIds.put(R.id.guide_layout, 21);
        sViewsWithIds.put(R.id.tv_skip_guide, 22);
        sViewsWithIds.put(R.id.tv_guide_next, 23);
        sViewsWithIds.put(R.id.tv_guide_finish, 24);
    }

    @NonNull public final View maskView;
    @NonNull public final RelativeLayout topBar;
    @NonNull public final ImageView ivClose;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvSubmit;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final EditText askContent;
    @NonNull public final TextView tvWordCount;
    @NonNull public final LinearLayout labelContainer;
    @NonNull public final SwiptRecyclerView picRecyclerView;
    @NonNull public final LinearLayout productContainer;
    @NonNull public final LinearLayout topicLayout;
    @NonNull public final FlexTags topicTags;
    @NonNull public final LinearLayout chooseCateLayout;
    @NonNull public final LinearLayout selectedCateLayout;
    @NonNull public final TextView tvSubName;
    @NonNull public final ImageView ivClearSub;
    @NonNull public final ImageView ivAddPic;
    @NonNull public final SearchProductFloatView selectedPanel;
    @NonNull public final LinkIdentifyFloatView linkPanel;
    @NonNull public final ConstraintLayout guideLayout;
    @NonNull public final TextView tvSkipGuide;
    @NonNull public final TextView tvGuideNext;
    @NonNull public final TextView tvGuideFinish;

    /**
     * Null until setViewModel or setVariable supplies one; executeBindings treats null as no data
     * and hides the picture list and the product container.
     */
    @Nullable
    private AskContentViewModel mViewModel;
    /**
     * Starts true, so hasPendingBindings reports work from construction even though the
     * constructor schedules no pass.
     */
    private boolean dirty = true;

    public DiscussBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-five slots: slot 0 plus the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private DiscussBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // three observed LiveData: the picture-list visibility, the related-product visibility and
        // the chosen subcategory
        super(bindingComponent, root, 3);
        maskView = (View) bindings[1];
        topBar = (RelativeLayout) bindings[2];
        ivClose = (ImageView) bindings[3];
        tvTitle = (TextView) bindings[4];
        tvSubmit = (TextView) bindings[5];
        contentLayout = (LinearLayout) bindings[6];
        askContent = (EditText) bindings[7];
        tvWordCount = (TextView) bindings[8];
        labelContainer = (LinearLayout) bindings[9];
        picRecyclerView = (SwiptRecyclerView) bindings[10];
        productContainer = (LinearLayout) bindings[11];
        topicLayout = (LinearLayout) bindings[12];
        topicTags = (FlexTags) bindings[13];
        chooseCateLayout = (LinearLayout) bindings[14];
        selectedCateLayout = (LinearLayout) bindings[15];
        tvSubName = (TextView) bindings[16];
        ivClearSub = (ImageView) bindings[17];
        ivAddPic = (ImageView) bindings[18];
        selectedPanel = (SearchProductFloatView) bindings[19];
        linkPanel = (LinkIdentifyFloatView) bindings[20];
        guideLayout = (ConstraintLayout) bindings[21];
        tvSkipGuide = (TextView) bindings[22];
        tvGuideNext = (TextView) bindings[23];
        tvGuideFinish = (TextView) bindings[24];
        setRootTag(root);
    }

    public void setViewModel(@Nullable AskContentViewModel viewModel) {
        // Calls invalidateAll rather than setting a per-variable flag, since the single boolean
        // cannot tell which input changed.
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 73 is accepted and forwarded to setViewModel; a value of another type throws
        // ClassCastException at the cast, and every other id returns false.
        if (73 == variableId) {
            setViewModel((AskContentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any whole-value notification from any of the three local fields marks the binding dirty;
        // returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirty = true;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a LiveData change during the pass sets dirty again and
            // schedules another pass.
            dirty = false;
        }
        AskContentViewModel viewModel = mViewModel;
        LiveData<Integer> picVisibility = viewModel == null ? null : viewModel.getPicListVisibility();
        LiveData<Integer> productVisibility = viewModel == null ? null : viewModel.getRelatedProductVisibility();
        LiveData<AskBean.SubHistoryList> selectedSub = viewModel == null ? null : viewModel.getSelectedSub();
        // Registration runs on every pass, re-pointing each local field at the current model's
        // LiveData and dropping observers on the old ones; with a null model, all three are
        // unregistered.
        updateLiveDataRegistration(0, picVisibility);
        updateLiveDataRegistration(1, productVisibility);
        updateLiveDataRegistration(2, selectedSub);
        // A missing LiveData and a LiveData with no value both give null here.
        Integer pic = picVisibility == null ? null : picVisibility.getValue();
        Integer product = productVisibility == null ? null : productVisibility.getValue();
        AskBean.SubHistoryList sub = selectedSub == null ? null : selectedSub.getValue();
        // The integer is used directly as a visibility constant. For example, View.VISIBLE (0)
        // shows the list, while null, from a missing model or an unset value, falls back to
        // View.GONE.
        picRecyclerView.setVisibility(pic == null ? View.GONE : pic);
        // The product container follows the same rule: only a non-null value overrides GONE.
        productContainer.setVisibility(product == null ? View.GONE : product);
        // Shows the subcategory's name, or null when none is chosen, which leaves the name view
        // empty.
        TextViewBindingAdapter.setText(tvSubName, sub == null ? null : sub.getSubName());
    }
}
