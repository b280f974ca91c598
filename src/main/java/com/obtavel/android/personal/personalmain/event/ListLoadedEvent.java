package com.obtavel.android.personal.personalmain.event;

/**
 * The good-price list of the personal page finished loading a page.
 */
public class ListLoadedEvent extends FinishRefreshEvent {
}
