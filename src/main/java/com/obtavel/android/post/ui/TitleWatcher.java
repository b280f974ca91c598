/*
 * Copies the title field's text into the view model's data model after every edit.
 */
package com.obtavel.android.post.ui;

import android.text.Editable;

class TitleWatcher extends VideoPostViewModel.SimpleTextWatcher {
    final VideoPostViewModel viewModel;

    TitleWatcher(VideoPostViewModel viewModel) {
        // SimpleTextWatcher is an inner class, so its constructor needs an enclosing
        // VideoPostViewModel.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        viewModel.dataModel.setTitle(editable.toString());
    }
}
