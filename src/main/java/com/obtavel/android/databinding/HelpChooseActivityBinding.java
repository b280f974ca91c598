/*
 * Gives typed access to the help-choose home's views. The constructor maps the view tree once and
 * keeps each view in a final field, wrapping the header and the two answer views each in a binding
 * object built over them. No variable is accepted and executeBindings is empty, so invalidateAll's
 * rebind request runs a pass that changes nothing, and hasPendingBindings always reports false.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obtavel.android.R;
import com.obtavel.android.view.DataStatusView;

/**
 * Binds R.layout.activity_help_choose_v2, the help-choose home. a: the guide header; b: the app
 * bar; e: the empty state; F: the bar of the floating ask button i; g: the sticky "mine" icon;
 * j: the title of the user's own questions and answers, v its "view all" and h the divider below;
 * o: the user's questions, n: the user's answers D and E; p: back; w: search; u: the navigation
 * tabs over the pager G; H: the reward tag of the first tab.
 */
public class HelpChooseActivityBinding extends ViewDataBinding {

    /**
     * Each id maps to the slot its field reads below. Slot 0 is the root, so the 18 views give the
     * 19 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_choose_header, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.data_status, 3);
        sViewsWithIds.put(R.id.go_ask_bar, 4);
        sViewsWithIds.put(R.id.icon_wo_de, 5);
        sViewsWithIds.put(R.id.my_qa_divider, 6);
        sViewsWithIds.put(R.id.tvGoAsk, 7);
        sViewsWithIds.put(R.id.llMyQuestionTitle, 8);
        sViewsWithIds.put(R.id.my_answer_layout, 9);
        sViewsWithIds.put(R.id.my_question_layout, 10);
        sViewsWithIds.put(R.id.iv_title_back2, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.my_qa_all, 13);
        sViewsWithIds.put(R.id.iv_change_bg2, 14);
        sViewsWithIds.put(R.id.first_answer, 15);
        sViewsWithIds.put(R.id.second_answer, 16);
        sViewsWithIds.put(R.id.view_pager, 17);
        sViewsWithIds.put(R.id.you_jiang_tag, 18);
    }

    @NonNull
    public final HelpChooseHeaderBinding a;
    @NonNull
    public final AppBarLayout b;
    @NonNull
    public final DataStatusView e;
    @NonNull
    public final View F;
    @NonNull
    public final TextView g;
    @NonNull
    public final View h;
    @NonNull
    public final TextView i;
    @NonNull
    public final LinearLayout j;
    @NonNull
    public final LinearLayout n;
    @NonNull
    public final LinearLayout o;
    @NonNull
    public final ImageView p;
    @NonNull
    public final TabLayout u;
    @NonNull
    public final TextView v;
    @NonNull
    public final TextView w;
    @NonNull
    public final HelpChooseMyAnswerBinding D;
    @NonNull
    public final HelpChooseMyAnswerBinding E;
    @NonNull
    public final ViewPager G;
    @NonNull
    public final TextView H;

    public HelpChooseActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private HelpChooseActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, since nothing is registered for change tracking.
        super(bindingComponent, root, 0);
        // For a, mapBindings supplies only the view in slot 1; a HelpChooseHeaderBinding is then
        // constructed over that view here.
        this.a = new HelpChooseHeaderBinding((View) bindings[1]);
        this.b = (AppBarLayout) bindings[2];
        this.e = (DataStatusView) bindings[3];
        // F is typed as a plain View, so any view type at go_ask_bar fits the cast; h at slot 6 is
        // held the same way.
        this.F = (View) bindings[4];
        this.g = (TextView) bindings[5];
        this.h = (View) bindings[6];
        this.i = (TextView) bindings[7];
        this.j = (LinearLayout) bindings[8];
        this.n = (LinearLayout) bindings[9];
        this.o = (LinearLayout) bindings[10];
        this.p = (ImageView) bindings[11];
        this.u = (TabLayout) bindings[12];
        this.v = (TextView) bindings[13];
        this.w = (TextView) bindings[14];
        // D and E are two separate HelpChooseMyAnswerBinding objects over slots 15 and 16,
        // first_answer and second_answer, so each answer view gets its own binding.
        this.D = new HelpChooseMyAnswerBinding((View) bindings[15]);
        this.E = new HelpChooseMyAnswerBinding((View) bindings[16]);
        this.G = (ViewPager) bindings[17];
        this.H = (TextView) bindings[18];
        // Tags the root with this binding so DataBindingUtil.getBinding can return it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // Asks for a pass even though executeBindings binds nothing, so the pass changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports nothing pending at any time, even right after invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so a layout variable set on this binding has no effect.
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
