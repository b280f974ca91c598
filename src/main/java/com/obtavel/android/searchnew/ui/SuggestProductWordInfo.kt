package com.obtavel.android.searchnew.ui

/**
 * One product suggestion of SuggestWordList. The suggestion lists hold these items and read none
 * of their fields.
 */
class SuggestProductWordInfo
