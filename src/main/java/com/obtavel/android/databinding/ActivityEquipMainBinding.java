/*
 * Exposes the views of the equipment square page as typed fields: the title bar, search bar, tabs
 * with their pager, and the overlay list, comment, more and reply views. The activity drives these
 * views itself. inflate hands the inflated layout to bind, which either reuses a binding already
 * tagged on the view or builds a new one. The constructor fills the fields from the array that
 * mapBindings returns and then tags the root with this binding. The binding owns no observable
 * fields or variables, so all of its rebinding hooks do nothing.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.equip.view.EquipListMoreView;
import com.obtavel.android.equip.view.EquipUseListView;
import com.obtavel.android.searchnew.ui.CommonSearchBarView;
import com.obtavel.android.ui.view.ReplyView2;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.video.videoFloat.view.FloatVideoCommentDetail;
import com.obtavel.android.video.videoFloat.view.FloatVideoCommentView;

/**
 * Holds the views of R.layout.activity_square_main_view (EquipMainActivity, the equipment list square). The page drives the views itself; no variable is bound.
 */
public class ActivityEquipMainBinding extends ViewDataBinding {

    /**
     * Thirteen ids map to slots 1 to 13, and the constructor casts each slot to its field's type.
     * An id's slot here and the index read in the constructor must therefore stay equal.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.search_bar_view, 3);
        sViewsWithIds.put(R.id.personal_entry, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.category_entry, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.create_entry, 8);
        sViewsWithIds.put(R.id.equip_list_view, 9);
        sViewsWithIds.put(R.id.comment_list_view, 10);
        sViewsWithIds.put(R.id.comment_detail_view, 11);
        sViewsWithIds.put(R.id.equip_more_view, 12);
        sViewsWithIds.put(R.id.reply_view, 13);
    }

    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final CommonSearchBarView searchBarView;
    @NonNull
    public final TextView personalEntry;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TextView categoryEntry;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView createEntry;
    @NonNull
    public final EquipUseListView equipListView;
    @NonNull
    public final FloatVideoCommentView commentListView;
    @NonNull
    public final FloatVideoCommentDetail commentDetailView;
    @NonNull
    public final EquipListMoreView equipMoreView;
    @NonNull
    public final ReplyView2 replyView;
    @NonNull
    public final MonitorIMMLayout immLayout;

    public ActivityEquipMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 15, which covers slot 0 for the root and slots 1 to 13 for the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityEquipMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the count of observable local fields. With none registered, there is
        // nothing for onFieldChange to track.
        super(bindingComponent, root, 0);
        titleBar = (LinearLayout) bindings[1];
        ivBack = (ImageView) bindings[2];
        searchBarView = (CommonSearchBarView) bindings[3];
        personalEntry = (TextView) bindings[4];
        tabLayout = (SlidingTabLayout) bindings[5];
        categoryEntry = (TextView) bindings[6];
        viewPager = (ViewPager) bindings[7];
        createEntry = (TextView) bindings[8];
        equipListView = (EquipUseListView) bindings[9];
        commentListView = (FloatVideoCommentView) bindings[10];
        commentDetailView = (FloatVideoCommentDetail) bindings[11];
        equipMoreView = (EquipListMoreView) bindings[12];
        replyView = (ReplyView2) bindings[13];
        // immLayout is read from slot 0, which no id in sViewsWithIds maps to, so it comes from
        // the layout's root view. That root must be a MonitorIMMLayout for this cast to hold.
        immLayout = (MonitorIMMLayout) bindings[0];
        // Stores this binding as a tag on the root, which is what DataBindingUtil.getBinding reads
        // back in bind.
        setRootTag(root);
    }

    @NonNull
    public static ActivityEquipMainBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_square_main_view, null, false));
    }

    @NonNull
    public static ActivityEquipMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only for layout params and is never attached here. The explicit
        // addView below attaches the view once, and only when attachToRoot is true and root is not
        // null.
        View view = inflater.inflate(R.layout.activity_square_main_view, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityEquipMainBinding bind(@NonNull View view) {
        // For a view already tagged by setRootTag, this returns the existing binding, so binding
        // the same view twice does not map it again. Any other result, including null, builds a
        // new binding with the default component.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ActivityEquipMainBinding ? (ActivityEquipMainBinding) bound : new ActivityEquipMainBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
