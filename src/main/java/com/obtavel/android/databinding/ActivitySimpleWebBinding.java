/*
 * Binds the simple web page's title bar and WebView to typed fields. The constructor maps two ids
 * to slots 1 and 2, clears the root's plain tag, and stores this binding on the root. inflate goes
 * through DataBindingUtil, so the library picks the binding class for the layout.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.searchnew.ui.CommonTitleBar;

/**
 * Holds the views of R.layout.activity_simple_web (ActivitySimpleWeb): the title bar and the web
 * view, which the page drives itself; no expression is bound.
 */
public class ActivitySimpleWebBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ctb_title, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    @NonNull
    public final CommonTitleBar ctbTitle;
    @NonNull
    public final WebView webView;

    public ActivitySimpleWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySimpleWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ctbTitle = (CommonTitleBar) bindings[1];
        webView = (WebView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores the binding under its own tag key, so the plain tag cleared just before stays
        // null.
        setRootTag(root);
    }

    @NonNull
    public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_simple_web, null, false);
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
