/*
 * Drives a screen for editing a short intro text. The constructor turns the toolbar into a back
 * button and a save button, fills the input with the current intro and wires the listeners. Saving
 * goes through SaveProfilePresenter, which answers through the SaveCallback methods. A loading
 * dialog is shown before the request and dismissed in either callback. On success the trimmed text
 * is posted on EventBus as a TextHolder and the activity closes.
 */
package com.obtavel.android.personal.personalmain.viewmodel;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.R;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.bbs.ui.PostDialog2;
import com.obtavel.android.databinding.ActivityJianjieViewBinding;
import com.obtavel.android.personal.personalmain.event.TextHolder;
import com.obtavel.android.personal.personalmain.network.SaveProfilePresenter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class EditIntroViewModel extends BaseSubfragmentViewModel implements SaveProfilePresenter.SaveCallback {
    /**
     * Upper bound shown in the counter; the counter stops at it, but the input length is not
     * limited here.
     */
    private static int MAX_LENGTH = 50;
    private AppCompatActivity activity;
    private ActivityJianjieViewBinding binding;
    private SaveProfilePresenter savePresenter;
    private String introText;
    private PostDialog2 saveDialog;

    public EditIntroViewModel(AppCompatActivity activity, ActivityJianjieViewBinding binding, String introText) {
        this.activity = activity;
        this.binding = binding;
        this.introText = introText;
        savePresenter = new SaveProfilePresenter(this);
        attachPresenter(savePresenter);
        binding.toolbar.subtitleText.setText("修改简介");
        binding.toolbar.icon.setVisibility(View.GONE);
        binding.toolbar.nameText.setVisibility(View.VISIBLE);
        binding.toolbar.nameText.setText("保存");
        // On start the counter shows the trimmed length, while the watcher later counts untrimmed
        // characters: " abc " shows 3/50 at first and 5/50 after any edit. With an empty intro the
        // counter keeps its layout text until the first edit.
        if (!TextUtils.isEmpty(introText)) {
            binding.nameInput.setText(introText);
            updateCount(introText.trim().length());
        }
        bindListeners();
    }

    private void dismissDialog() {
        // The isShowing check makes a call harmless when no dialog was opened or it is already
        // gone.
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    private void bindListeners() {
        // The subtitle doubles as a back button and closes the screen without saving.
        binding.toolbar.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int textLength = binding.nameInput.getText().length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter clamps at MAX_LENGTH: 63 typed characters display as 50/50.
                int length = editable.length();
                if (length > MAX_LENGTH) {
                    length = MAX_LENGTH;
                }
                updateCount(length);
            }
        });

        binding.toolbar.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only intros of at least 10 characters are saved
                if (binding.nameInput.getText().toString().trim().length() >= 10) {
                    // The loading layout is inflated without a parent because the dialog takes it
                    // as its content.
                    View loadingView = activity.getLayoutInflater().inflate(R.layout.clean_cache_state, null);
                    saveDialog = new PostDialog2(activity, loadingView, 0, false);
                    saveDialog.setLoadTip(activity.getString(R.string.saveing_my_Profile));
                    saveDialog.show();
                    // The trimmed text is what gets saved, so leading and trailing spaces are
                    // dropped.
                    savePresenter.saveContent(binding.nameInput.getText().toString().trim());
                    MineEvents.reportPersonalSetting(activity, "编辑资料页简介保存");
                }
            }
        });
    }

    private void updateCount(int length) {
        binding.titleText.setText(length + "/" + MAX_LENGTH);
    }

    @Override
    public void onSaveError(String s) {
        dismissDialog();
        ToastUtils.showShortToastText(activity, s);

    }

    @Override
    public void onSaveSuccess() {
        dismissDialog();
        // Re-checks the current input, so if it was edited below 10 trimmed characters while
        // saving, no event is posted and the screen stays open.
        if (binding.nameInput.getText().toString().trim().length() >= 10) {
            EventBus.getDefault().post(new TextHolder(binding.nameInput.getText().toString().trim()));
            activity.finish();
        }
    }
}
