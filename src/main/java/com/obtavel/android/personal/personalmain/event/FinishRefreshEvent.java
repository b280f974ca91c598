package com.obtavel.android.personal.personalmain.event;

/**
 * Ends the pull-to-refresh of the personal page and enables it again.
 */
public class FinishRefreshEvent {
}
