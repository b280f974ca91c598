package com.obtavel.android.editor.vm;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtavel.android.databinding.CsgFloatSearchViewBinding2;

import java.util.Calendar;
import java.util.Locale;

/**
 * The product search view of the editor, with its price panel: the search list shows while
 * editVisible is 0, the panel (purchase time and channel, confirmed by the confirm button) while it
 * is not. title is the panel's heading, infoVisible its purchase info row.
 */
public class SearchProductViewViewModel extends ViewModel {
    public MutableLiveData<String> title = new MutableLiveData<>("");
    public MutableLiveData<Integer> editVisible = new MutableLiveData<>(0);
    public MutableLiveData<Integer> confirmVisible = new MutableLiveData<>(View.GONE);
    private final MutableLiveData<Integer> infoVisible = new MutableLiveData<>(View.GONE);
    private final AppCompatActivity activity;
    private final CsgFloatSearchViewBinding2 binding;

    public SearchProductViewViewModel(AppCompatActivity activity, CsgFloatSearchViewBinding2 binding) {
        this.activity = activity;
        this.binding = binding;
        binding.setSearchViewModel(this);
        binding.setLifecycleOwner(activity);
    }

    public MutableLiveData<Integer> getInfoVisible() {
        return infoVisible;
    }

    /** Back to an empty search. */
    public void resetSearch() {
        binding.searchInput.setText("");
        title.setValue("");
        editVisible.setValue(0);
        confirmVisible.setValue(View.GONE);
        infoVisible.setValue(View.GONE);
    }

    /** Picks the purchase time; the panel shows it as its heading. */
    public void onTimeClick(View view) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(activity, (picker, year, month, day) -> {
            title.setValue(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
            infoVisible.setValue(View.VISIBLE);
            confirmVisible.setValue(View.VISIBLE);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Opens the price panel, where the channel is chosen. */
    public void onChannelClick(View view) {
        editVisible.setValue(1);
        confirmVisible.setValue(View.VISIBLE);
    }

    /** Closes the price panel and goes back to the search list. */
    public void onConfirmClick(View view) {
        editVisible.setValue(0);
        confirmVisible.setValue(View.GONE);
    }

    /** Hides the search view. */
    public void onCloseClick(View view) {
        View parent = (View) binding.getRoot().getParent();
        (parent != null ? parent : binding.getRoot()).setVisibility(View.GONE);
        resetSearch();
    }
}
