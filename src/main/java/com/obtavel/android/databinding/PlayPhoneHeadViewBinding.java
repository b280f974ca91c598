/*
 * Looks up the phone card's views once. mapBindings puts the root in slot 0 and fills slots 1 to
 * 14 from the id table, and the constructor casts every slot into a final field, so mainView is
 * the root itself. The binding hooks below are no-ops, so the views change only when outside code
 * sets them.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.play_phone_head_view, the phone card heading the "玩手机" channel.
 * There is no bindable variable: ModelListViewModel sets the views itself.
 */
public class PlayPhoneHeadViewBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 14; slot 0 is the root, which is why the count passed to mapBindings is 15.
        sViewsWithIds.put(R.id.card_title, 1);
        sViewsWithIds.put(R.id.right_title, 2);
        sViewsWithIds.put(R.id.pic_view, 3);
        sViewsWithIds.put(R.id.rank_info, 4);
        sViewsWithIds.put(R.id.rank_number, 5);
        sViewsWithIds.put(R.id.rank_layout, 6);
        sViewsWithIds.put(R.id.rank_title1, 7);
        sViewsWithIds.put(R.id.rank_title2, 8);
        sViewsWithIds.put(R.id.rank_layout2, 9);
        sViewsWithIds.put(R.id.score_layout, 10);
        sViewsWithIds.put(R.id.vf1, 11);
        sViewsWithIds.put(R.id.score_empty_view, 12);
        sViewsWithIds.put(R.id.button_view, 13);
        sViewsWithIds.put(R.id.button_text, 14);
    }

    @NonNull
    public final LinearLayout mainView;
    @NonNull
    public final TextView cardTitle;
    @NonNull
    public final TextView rightTitle;
    @NonNull
    public final ImageView picView;
    @NonNull
    public final TextView rankInfo;
    @NonNull
    public final TextView rankNumber;
    @NonNull
    public final LinearLayout rankLayout;
    @NonNull
    public final TextView rankTitle1;
    @NonNull
    public final TextView rankTitle2;
    @NonNull
    public final View rankLayout2;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final ViewFlipper vf1;
    @NonNull
    public final TextView scoreEmptyView;
    @NonNull
    public final LinearLayout buttonView;
    @NonNull
    public final TextView buttonText;

    public PlayPhoneHeadViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null include table means no nested layout binding is created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private PlayPhoneHeadViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is always the root view, so this cast only works while the layout's root is a
        // LinearLayout.
        mainView = (LinearLayout) bindings[0];
        cardTitle = (TextView) bindings[1];
        rightTitle = (TextView) bindings[2];
        picView = (ImageView) bindings[3];
        rankInfo = (TextView) bindings[4];
        rankNumber = (TextView) bindings[5];
        rankLayout = (LinearLayout) bindings[6];
        rankTitle1 = (TextView) bindings[7];
        rankTitle2 = (TextView) bindings[8];
        rankLayout2 = (View) bindings[9];
        scoreLayout = (LinearLayout) bindings[10];
        vf1 = (ViewFlipper) bindings[11];
        scoreEmptyView = (TextView) bindings[12];
        buttonView = (LinearLayout) bindings[13];
        buttonText = (TextView) bindings[14];
        // Tagging the root lets DataBindingUtil return this instance for that view.
        setRootTag(root);
    }

    /**
     * There is nothing to invalidate, so no rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no binding work exists.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected.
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
