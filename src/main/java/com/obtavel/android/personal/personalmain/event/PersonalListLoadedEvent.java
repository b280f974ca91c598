package com.obtavel.android.personal.personalmain.event;

/**
 * A works list of the personal page finished loading a page.
 */
public class PersonalListLoadedEvent extends FinishRefreshEvent {
}
