/*
 * Drives a subject picker inside an editing screen. It renders SubjectItem rows, and a tap on a
 * row writes that item into the activity-scoped EditContentViewModel's subject value.
 * onSubjectSelected takes a subject value and either shows it as a "# name" button with optional
 * community info, or falls back to the picker layout. The view model is the shared state. Besides
 * subject, the panel sets loadingFlag to true from several taps and sets defaultVisibility when it
 * shows community info.
 */
package com.obtavel.android.editor.subject;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obtavel.android.databinding.EditContentCommunityBinding;
import com.obtavel.android.databinding.EditContentTopicItemBinding;
import com.obtavel.android.databinding.EditContentTopicViewBinding;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.editor.vm.EditContentViewModel;

import java.util.List;

public class SubjectPanel {

    /**
     * The picker's root views: secondLayout and fourthLayout belong to the picking state, and
     * thirdLayout belongs to the chosen-subject state.
     */
    private EditContentTopicViewBinding binding;
    private EditContentCommunityBinding infoBinding;
    private EditContentViewModel viewModel;
    private LayoutInflater inflater;
    /**
     * The most recent non-null list given to showSubjects. The firstImage click replays it; it
     * stays null until showSubjects has run once.
     */
    private List<SubjectItem> subjects;

    /**
     * The view model is obtained through the activity's ViewModelProvider. Any other code that
     * asks that activity for EditContentViewModel therefore gets the same instance and sees the
     * values written here.
     */
    public SubjectPanel(AppCompatActivity activity, EditContentTopicViewBinding binding, EditContentCommunityBinding infoBinding) {
        // Flushes pending data-binding work before this panel starts using and changing the views.
        binding.executePendingBindings();
        this.binding = binding;
        this.infoBinding = infoBinding;
        this.inflater = LayoutInflater.from(activity);
        this.viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(EditContentViewModel.class);
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing subject first and then rebuilding rows from the cached list resets the
                // picker. Before any list has been shown, only the two layouts change.
                viewModel.subject.setValue(null);
                binding.secondLayout.setVisibility(View.VISIBLE);
                binding.thirdLayout.setVisibility(View.GONE);
                if (subjects != null) {
                    showSubjects(subjects);
                }
            }
        });
        // Both this and the thirdImage click only set loadingFlag to true. The panel itself never
        // reads that flag.
        binding.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.loadingFlag.setValue(true);
            }
        });
        binding.thirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.loadingFlag.setValue(true);
            }
        });
    }

    /**
     * A null argument is ignored and leaves the current rows and the cached list untouched.
     * Otherwise the container is emptied before rows are added, so repeated calls do not duplicate
     * rows.
     */
    public void showSubjects(List<SubjectItem> items) {
        if (items != null) {
            this.subjects = items;
            binding.fourthLayout.setVisibility(View.VISIBLE);
            binding.linearContainer.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                EditContentTopicItemBinding itemBinding = EditContentTopicItemBinding.inflateView(inflater);
                itemBinding.setSubjectItem(items.get(i));
                itemBinding.executePendingBindings();
                binding.linearContainer.addView(itemBinding.getRoot());
                // A fresh copy of i is captured for each row, because the anonymous listener can
                // only use effectively final locals. For example, the third row reads items.get(2)
                // when tapped.
                int position = i;
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SubjectItem subjectItem = items.get(position);
                        viewModel.subject.setValue(subjectItem);
                    }
                });
            }
        }
    }

    public void onSubjectSelected(SubjectItem value) {
        // A subject counts as chosen only if it is non-null and both its name and id are
        // non-empty. TextUtils.isEmpty treats null strings as empty as well.
        if (value == null || TextUtils.isEmpty(value.getName()) || TextUtils.isEmpty(value.getId())) {
            this.showEmptyState();
        } else {
            this.showSubject(value);
            // firstImage, whose click clears the pick, is hidden while a subject is shown.
            // showEmptyState does not make it visible again.
            binding.firstImage.setVisibility(View.GONE);
        }
    }

    /**
     * Only the two layouts are toggled here. fourthLayout and firstImage keep whatever visibility
     * they had.
     */
    public void showEmptyState() {
        binding.secondLayout.setVisibility(View.VISIBLE);
        binding.thirdLayout.setVisibility(View.GONE);
    }

    /**
     * Expects a non-null item with a non-null name. onSubjectSelected checks both before calling.
     */
    public void showSubject(SubjectItem item) {

        // Community info is bound only when both the community id and name are non-empty.
        // Otherwise defaultVisibility becomes GONE and infoBinding keeps its previous item.
        if (!TextUtils.isEmpty(item.getCommunityId()) && !TextUtils.isEmpty(item.getCommunityName())) {
            viewModel.defaultVisibility.setValue(View.VISIBLE);
            this.infoBinding.setSubjectItem(item);
            this.infoBinding.executePendingBindings();
        } else {
            viewModel.defaultVisibility.setValue(View.GONE);
        }


        binding.secondLayout.setVisibility(View.GONE);
        binding.fourthLayout.setVisibility(View.GONE);
        binding.thirdLayout.setVisibility(View.VISIBLE);

        String subjectName;
        // The "# " prefix is added unless the name already contains it anywhere. So "travel"
        // becomes "# travel", while "# travel" is shown unchanged.
        if (item.getName().contains("# ")) {
            subjectName = item.getName();
        } else {
            subjectName = "# " + item.getName();
        }
        binding.topicButton.setText(subjectName);
        // Setting the listener replaces the earlier one, so repeated selections do not stack
        // handlers.
        binding.topicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadingFlag.setValue(true);
            }
        });
    }
}
