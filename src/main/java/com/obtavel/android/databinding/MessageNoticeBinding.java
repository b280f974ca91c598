/*
 * Binds the notice message screen: a status view, a nested header binding and an LRecyclerView,
 * with a NoticeMessageViewModel as the bindable variable. Callers get an instance from inflate on
 * message_notice_layout or from bind on a tree already inflated from it. The concrete subclass
 * implements setViewModel, and getViewModel returns what it stored.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.message.vm.NoticeMessageViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public abstract class MessageNoticeBinding extends ViewDataBinding {
    @Bindable
    protected NoticeMessageViewModel viewModel;
    @NonNull
    public final DataStatusView statusView;
    /**
     * A binding object rather than a view. Its own fields give access to the header's views.
     */
    @NonNull
    public final HeaderLayoutBinding headerBinding;
    @NonNull
    public final LRecyclerView recyclerView;
    
    /**
     * Only assigns the three references. No view is configured here.
     */
    protected MessageNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, DataStatusView statusView, HeaderLayoutBinding headerBinding, LRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }
    
    public abstract void setViewModel(@Nullable NoticeMessageViewModel viewModel);
    
    @Nullable
    public NoticeMessageViewModel getViewModel() {
        return viewModel;
    }
    
    @NonNull
    public static MessageNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Default-component form. root lends layout parameters, and attachToRoot decides whether
        // the screen is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static MessageNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MessageNoticeBinding>inflateInternal(inflater, R.layout.message_notice_layout, root, attachToRoot, component);
    }
    
    @NonNull
    public static MessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static MessageNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MessageNoticeBinding>inflateInternal(inflater, R.layout.message_notice_layout, null, false, component);
    }
    
    public static MessageNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    public static MessageNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so view must be the root of message_notice_layout.
        return (MessageNoticeBinding)bind(component, view, R.layout.message_notice_layout);
    }
}
