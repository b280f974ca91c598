/*
 * Lets an object receive a presenter through attach, using the raw contract type.
 */
package com.obtavel.android.news.reply.presenter.contract;

public interface PresenterHost {
    void attach(PresenterContract presenter);
}
