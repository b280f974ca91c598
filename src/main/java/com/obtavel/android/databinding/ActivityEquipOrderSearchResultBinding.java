/*
 * Gives the equip-order search result page typed access to its header controls and to its overlay
 * views for equipment use lists, comments, comment details, more options and replies. inflate
 * passes the inflated tree to bind, which returns a binding already stored on the view or creates
 * a new one. Creating one runs mapBindings over the id table and then casts each slot into a
 * field. No data is bound, so the rebind methods return at once.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.equip.view.EquipListMoreView;
import com.obtavel.android.equip.view.EquipUseListView;
import com.obtavel.android.ui.view.ReplyView2;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.video.videoFloat.view.FloatVideoCommentDetail;
import com.obtavel.android.video.videoFloat.view.FloatVideoCommentView;

/**
 * Holds the views of R.layout.activity_equip_order_search_result (EquipOrderSearchResultActivity). The page drives the views itself; no variable is bound.
 */
public class ActivityEquipOrderSearchResultBinding extends ViewDataBinding {

    /**
     * Each id's slot number here is the index the constructor reads its view from, so the two must
     * change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.keyword_container, 3);
        sViewsWithIds.put(R.id.scan_button, 4);
        sViewsWithIds.put(R.id.hidden_view, 5);
        sViewsWithIds.put(R.id.comment_list_view, 7);
        sViewsWithIds.put(R.id.comment_detail_view, 8);
        sViewsWithIds.put(R.id.equip_use_view, 9);
        sViewsWithIds.put(R.id.equip_more_view, 10);
        sViewsWithIds.put(R.id.reply_view, 11);
    }

    @NonNull
    public final View statusBarView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout keywordContainer;
    @NonNull
    public final ImageView scanButton;
    @NonNull
    public final View hiddenView;
    @NonNull
    public final MonitorIMMLayout immLayout;
    @NonNull
    public final FloatVideoCommentView commentListView;
    @NonNull
    public final FloatVideoCommentDetail commentDetailView;
    @NonNull
    public final EquipUseListView equipUseView;
    @NonNull
    public final EquipListMoreView equipMoreView;
    @NonNull
    public final ReplyView2 replyView;

    public ActivityEquipOrderSearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the highest slot, 11, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityEquipOrderSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        statusBarView = (View) bindings[1];
        backButton = (ImageView) bindings[2];
        keywordContainer = (LinearLayout) bindings[3];
        scanButton = (ImageView) bindings[4];
        hiddenView = (View) bindings[5];
        // immLayout comes from slot 0, which no id maps to, so it is the layout's root. That root
        // must be a MonitorIMMLayout for the cast to succeed.
        immLayout = (MonitorIMMLayout) bindings[0];
        commentListView = (FloatVideoCommentView) bindings[7];
        commentDetailView = (FloatVideoCommentDetail) bindings[8];
        equipUseView = (EquipUseListView) bindings[9];
        equipMoreView = (EquipListMoreView) bindings[10];
        replyView = (ReplyView2) bindings[11];
        // Tags the root with this binding, so bind can return it on a later call instead of
        // mapping the views again.
        setRootTag(root);
    }

    @NonNull
    public static ActivityEquipOrderSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_equip_order_search_result, null, false));
    }

    @NonNull
    public static ActivityEquipOrderSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used only for layout params during inflation. The view is added to it
        // below only when attachToRoot is true and the parent is not null.
        View view = inflater.inflate(R.layout.activity_equip_order_search_result, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityEquipOrderSearchResultBinding bind(@NonNull View view) {
        // An untagged view gives null, and a view tagged by another binding class fails the
        // instanceof check. Both cases fall through to building a new binding.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ActivityEquipOrderSearchResultBinding ? (ActivityEquipOrderSearchResultBinding) bound : new ActivityEquipOrderSearchResultBinding(DataBindingUtil.getDefaultComponent(), view);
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
