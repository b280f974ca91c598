package com.obtavel.android.personal.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The login page's account field. Once the user has typed "name@", it drops down "name@" with each
 * common mail domain that starts with what follows the "@"; picking one fills in the address.
 */
public class EmailAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private static final String[] MAIL_DOMAINS = {"qq.com", "163.com", "126.com", "sina.com", "sohu.com",
            "139.com", "gmail.com", "hotmail.com", "yahoo.com", "outlook.com"};

    public EmailAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setThreshold(1);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        String input = text.toString();
        int at = input.indexOf('@');
        if (at <= 0) {
            dismissDropDown();
            return;
        }
        List<String> addresses = new ArrayList<>();
        for (String domain : MAIL_DOMAINS) {
            addresses.add(input.substring(0, at + 1) + domain);
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, addresses));
        super.performFiltering(text, keyCode);
    }
}
