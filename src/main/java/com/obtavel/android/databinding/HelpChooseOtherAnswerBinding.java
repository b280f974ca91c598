/*
 * Shows a QusitionBean's question title, answer text and nick name in three TextViews. Inflating
 * or binding a view goes through bind, which reuses a binding already tied to that view. setData
 * stores the bean, marks bit 0x1 dirty and schedules a rebind, and executeBindings later copies
 * the three strings into the views. mDirtyFlags is shared between the setters and the binding pass
 * and is only touched under the object's lock.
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
import com.obtavel.android.helpchoose.bean.QusitionBean;

/**
 * Binds R.layout.help_choose_other_answer, one question with its answer (variable data, a
 * QusitionBean): the question title, the answer text and who answered.
 */
public class HelpChooseOtherAnswerBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_title, 1);
        sViewsWithIds.put(R.id.answer_content, 2);
        sViewsWithIds.put(R.id.nick_name, 3);
    }

    @NonNull
    public final TextView questionTitle;
    @NonNull
    public final TextView answerContent;
    @NonNull
    public final TextView nickName;
    @Nullable
    protected QusitionBean mData;

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1, the only bit
     * this class reads; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public HelpChooseOtherAnswerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HelpChooseOtherAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.questionTitle = (TextView) bindings[1];
        this.answerContent = (TextView) bindings[2];
        this.nickName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static HelpChooseOtherAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters, then
        // adds the view once by hand when asked. A null root leaves the view detached whatever
        // attachToRoot says.
        View view = inflater.inflate(R.layout.help_choose_other_answer, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HelpChooseOtherAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.help_choose_other_answer, null, false));
    }

    @NonNull
    public static HelpChooseOtherAnswerBinding bind(@NonNull View view) {
        // A view already set up through setRootTag returns its existing binding, so binding the
        // same view twice yields one object rather than two sets of flags.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof HelpChooseOtherAnswerBinding ? (HelpChooseOtherAnswerBinding) bound
                : new HelpChooseOtherAnswerBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Nullable
    public QusitionBean getData() {
        return mData;
    }

    public void setData(@Nullable QusitionBean data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            // The flags are copied and cleared under the lock before any view is touched. A
            // setData arriving during the pass therefore sets the bit again and schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            QusitionBean value = mData;
            // A null bean writes null to each view, which a TextView shows as empty text; after
            // setData(null), for example, all three fields go blank.
            questionTitle.setText(value == null ? null : value.getQuestionTitle());
            answerContent.setText(value == null ? null : value.getAnswerContent());
            nickName.setText(value == null ? null : value.getNickName());
        }
    }
}
