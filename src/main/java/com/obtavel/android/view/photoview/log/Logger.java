/*
 * Logging contract of five method names, each declared twice: once taking a tag and message, once
 * also taking a Throwable, with every method returning an int.
 */
package com.obtavel.android.view.photoview.log;

/**
 * Provides a generic interface for logging
 *
 */
public interface Logger {

    public int d(String tag, String msg);

    public int d(String tag, String msg, Throwable tr);

    public int e(String tag, String msg);

    public int e(String tag, String msg, Throwable tr);

    public int i(String tag, String msg);

    public int i(String tag, String msg, Throwable tr);

    public int v(String tag, String msg);

    public int v(String tag, String msg, Throwable tr);

    public int w(String tag, String msg);

    public int w(String tag, String msg, Throwable tr);

}
