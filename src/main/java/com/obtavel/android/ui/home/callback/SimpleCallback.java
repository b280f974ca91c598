package com.obtavel.android.ui.home.callback;

/** Told once a request has finished, whatever its outcome. */
public interface SimpleCallback {

    void result();
}
