package com.obtavel.android.personal.personalmain.event;

/**
 * The content list of the personal page finished loading a page.
 */
public class ContentLoadedEvent extends FinishRefreshEvent {
}
