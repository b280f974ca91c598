/*
 * Binds one HotSubjectBean to a list item made of a cover image, a recommend tag that is visible
 * only when isRecommend is 1, four text views, and a click target on llInfo. The twelve-slot
 * bindings array holds the data-bound views at indexes 0 to 6 and the id-only views listed in
 * sViewsWithIds at 7 to 11. Two bound views, at indexes 3 and 6, are kept as private fields and
 * are not passed to the superclass. setHotSubject sets bit 0x1 and invalidateAll sets bit 0x2, and
 * executeBindings rereads the bean and rewrites every view when either bit is present.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.widget.roundview.RoundTextView;

public class HotSubjectItemBinding extends CommunityHotSubjectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RoundTextView roundTagView;
    @NonNull
    private final TextView labelView;
    private ClickListener clickListener;
    /**
     * Bit 0x1 marks a new hotSubject and 0x2 a full invalidate; both pass the 0x3 tests in
     * executeBindings.
     */
    private long dirtyFlags;

    static {
        includedLayouts = null;
    }

    static {
        // These views carry an id but no binding expression; mapBindings finds them by id and
        // stores each one at the index given here, which the super call then reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 7);
        sViewsWithIds.put(R.id.rl_img, 8);
        sViewsWithIds.put(R.id.iv_top_tag, 9);
        sViewsWithIds.put(R.id.tv_canyu, 10);
        sViewsWithIds.put(R.id.tv_hot, 11);
    }

    public HotSubjectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includedLayouts, sViewsWithIds));
    }

    private HotSubjectItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0

                , (RoundAngleImageView) bindings[1]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[8]
                , (LinearLayout) bindings[0]
                , (View) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
        );
        this.dirtyFlags = -1L;
        this.ivCover.setTag(null);
        // Not among the superclass's fields; executeBindings sets its visibility from isRecommend.
        this.roundTagView = (RoundTextView) bindings[3];
        this.roundTagView.setTag(null);
        this.labelView = (TextView) bindings[6];
        this.labelView.setTag(null);
        this.llInfo.setTag(null);
        this.tvSource.setTag(null);
        this.tvReplyCount.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the variable id for hotSubject; any other id returns false and changes nothing.
        if (6 == variableId) {
            setHotSubject((CommunityBean.HotSubjectBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHotSubject(@Nullable CommunityBean.HotSubjectBean HotSubject) {
        this.hotSubject = HotSubject;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommunityBean.HotSubjectBean hotSubjectBean = this.hotSubject;
        // Stays 0 when the bean is null, so the tag then resolves to GONE.
        int hotSubjectIsRecommend = 0;
        int roundTagViewHotSubjectIsRecommendViewVISIBLEGONE = 0;
        java.lang.String hotSubjectSubjectName = null;
        ClickListener hotSubjectOnClickListenerVoid = null;
        java.lang.String hotSubjectSubjectDiscussNumber = null;
        java.lang.String hotSubjectSubjectHotNumber = null;
        java.lang.String hotSubjectSubjectPic = null;
        java.lang.String hotSubjectSubjectTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves every string and the listener null, so the texts and image are
            // cleared and llInfo loses its click handler.
            if (hotSubjectBean != null) {
                // read hotSubject.isRecommend
                hotSubjectIsRecommend = hotSubjectBean.getIsRecommend();
                // read hotSubject.subjectPic
                hotSubjectSubjectPic = hotSubjectBean.getSubjectPic();
                // read hotSubject.onClick
                hotSubjectOnClickListenerVoid = (clickListener == null) ? (clickListener = new ClickListener()) : clickListener;

                // setValue returns null for a null bean, so a listener that would call onClick on
                // null is never installed.
                hotSubjectOnClickListenerVoid = hotSubjectOnClickListenerVoid.setValue(hotSubjectBean);
                // read hotSubject.subjectName
                hotSubjectSubjectName = hotSubjectBean.getSubjectName();
                // read hotSubject.subjectDiscussNumber
                hotSubjectSubjectDiscussNumber = hotSubjectBean.getSubjectDiscussNumber();
                // read hotSubject.subjectHotNumber
                hotSubjectSubjectHotNumber = hotSubjectBean.getSubjectHotNumber();
                // read hotSubject.subjectTitle
                hotSubjectSubjectTitle = hotSubjectBean.getSubjectTitle();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (hotSubjectIsRecommend == 1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read hotSubject.isRecommend == 1 ? View.VISIBLE : View.GONE
            roundTagViewHotSubjectIsRecommendViewVISIBLEGONE = (hotSubjectIsRecommend == 1) ? View.VISIBLE : View.GONE;
        }
        // Example: isRecommend 1 makes the tag VISIBLE, while 0, 2 or a null bean makes it GONE.
        // Every view is rewritten on each pass, even when only one bean value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.ivCover, (java.lang.String) hotSubjectSubjectPic);
            this.roundTagView.setVisibility(roundTagViewHotSubjectIsRecommendViewVISIBLEGONE);
            TextViewBindingAdapter.setText(this.labelView, hotSubjectSubjectHotNumber);
            this.llInfo.setOnClickListener(hotSubjectOnClickListenerVoid);
            TextViewBindingAdapter.setText(this.tvSource, hotSubjectSubjectDiscussNumber);
            TextViewBindingAdapter.setText(this.tvReplyCount, hotSubjectSubjectTitle);
            TextViewBindingAdapter.setText(this.tvTime, hotSubjectSubjectName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 discards a pending 0x1 without loss, since 0x2 alone
            // passes the 0x3 test and rereads the current bean.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Holds the bean for the llInfo click and forwards the click to its onClick; value must be
     * non-null when a click arrives.
     */
    public static class ClickListener implements View.OnClickListener {
        private CommunityBean.HotSubjectBean value;

        public ClickListener setValue(CommunityBean.HotSubjectBean value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
