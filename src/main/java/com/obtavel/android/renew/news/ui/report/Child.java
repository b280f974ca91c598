package com.obtavel.android.renew.news.ui.report;

/** A child row of the FAQ list: the answer text. */
public class Child {
    public String name;
}
