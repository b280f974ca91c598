package com.obtavel.android.personal.personalmain.event;

/**
 * A comment or post list of the personal page finished loading a page.
 */
public class DataLoadedEvent extends FinishRefreshEvent {
}
