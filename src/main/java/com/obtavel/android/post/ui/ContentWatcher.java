/*
 * Copies the content field's text into the view model's data model after every edit.
 */
package com.obtavel.android.post.ui;

import android.text.Editable;

class ContentWatcher extends VideoPostViewModel.SimpleTextWatcher {
    final VideoPostViewModel viewModel;

    ContentWatcher(VideoPostViewModel viewModel) {
        // The qualified super call supplies the enclosing instance that the inner class
        // SimpleTextWatcher requires.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        viewModel.dataModel.setContent(editable.toString());
    }
}
