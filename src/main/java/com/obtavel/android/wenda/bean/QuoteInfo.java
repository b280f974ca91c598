package com.obtavel.android.wenda.bean;

/**
 * The answer or discussion that a new answer quotes (getQuoteInfo); the pages keep it as it comes.
 */
public class QuoteInfo {
}
