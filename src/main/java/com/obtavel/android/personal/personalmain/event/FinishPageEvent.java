package com.obtavel.android.personal.personalmain.event;

/**
 * Closes the personal home page.
 */
public class FinishPageEvent {
}
