/*
 * Screen where the user enters a goods link so prices can be recognised. Submitting sends the
 * typed text to the view model's discernGoodsLink, or the clipboard text when the field is empty.
 * The resulting DiscernItem list arrives through discernItems and is rendered as tappable rows
 * whose URLs open through WebViewShouldUtil. A clear icon is shown only while the field has text,
 * and a new intent empties the field.
 */
package com.obtavel.android.editor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.R;
import com.obtavel.android.databinding.EditGoodPriceDiscernBinding;
import com.obtavel.android.databinding.EditGoodPriceDiscernItemBinding;
import com.obtavel.android.databinding.EditGoodPriceInfoBinding;
import com.obtavel.android.editor.bean.DiscernItem;
import com.obtavel.android.editor.vm.EditGoodPriceDiscernViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.ClipboardUtil;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

@Route(path = "/csg/good/price/discern")
public class EditGoodPriceDiscernActivity extends MVVMActivity<EditGoodPriceDiscernViewModel, EditGoodPriceDiscernBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.edit_good_price_discern;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewModel.discernItems.observe(this, new Observer<List<DiscernItem>>() {
            @Override
            public void onChanged(List<DiscernItem> discernItems) {
                showDiscernItems(discernItems);
            }
        });
        binding.priceDiscernInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows whether the field holds any text. Because this runs on
                // every edit, programmatic setText calls also update it.
                if (s.length() > 0) {
                    binding.priceDiscernImage.setVisibility(View.VISIBLE);
                } else {
                    binding.priceDiscernImage.setVisibility(View.GONE);
                }
            }
        });
        binding.priceDiscernSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before ClickThrottle's interval has passed are ignored.
                if (!ClickThrottle.isIntervalElapsed()) {
                    return;
                }
                if (!TextUtils.isEmpty(binding.priceDiscernInput.getText().toString())) {
                    viewModel.discernGoodsLink(binding.priceDiscernInput.getText().toString());
                } else {
                    // When the field is empty, fall back to the clipboard and copy its text into
                    // the field so the user sees what was sent. If the clipboard is empty too,
                    // nothing happens.
                    String content = ClipboardUtil.getClipboardText();
                    if (!TextUtils.isEmpty(content)) {
                        binding.priceDiscernInput.setText(content);
                        viewModel.discernGoodsLink(content);
                    }
                }
            }
        });
        binding.priceDiscernImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.priceDiscernInput.setText("");
                binding.priceDiscernImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds the result panel from scratch. A null or empty list leaves the panel and any
     * earlier rows untouched.
     */
    public void showDiscernItems(List<DiscernItem> items) {
        if (items != null && items.size() > 0) {
            EditGoodPriceInfoBinding infoBinding = binding.priceDiscernInclude;
            infoBinding.getRoot().setVisibility(View.VISIBLE);
            // Removes earlier rows, so a new result replaces the old one instead of adding to it.
            infoBinding.priceInfoLayout.removeAllViews();

            LayoutInflater layoutInflater = getLayoutInflater();
            for (int i = 0; i < items.size(); i++) {
                EditGoodPriceDiscernItemBinding priceDiscernItemBinding = EditGoodPriceDiscernItemBinding.inflateFrom(layoutInflater);
                DiscernItem discernItem = items.get(i);
                priceDiscernItemBinding.priceText.setText(discernItem.getContentTitle());
                // Only the last row loses its divider. With three items, rows 0 and 1 keep theirs.
                if (i == items.size() - 1) {
                    priceDiscernItemBinding.divider.setVisibility(View.GONE);
                }
                priceDiscernItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this row's own item, so each row opens its own
                        // navigate URL.
                        new WebViewShouldUtil(infoBinding.priceInfoLayout.getContext()).handleUrl(discernItem.getNavigateUrl());

                    }
                });
                infoBinding.priceInfoLayout.addView(priceDiscernItemBinding.getRoot());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused, only the input is cleared; any result rows stay visible.
        binding.priceDiscernInput.setText("");
    }
}
