package com.obtavel.android.personal.personalmain.event;

/**
 * The page of the choice pager changed.
 */
public class ChoicePageChangeEvent {
}
