package com.obtavel.android.personal.personalmain.event;

/**
 * Posted when an equipment list search finds nothing; carries no fields.
 */
public class PersonalListEmptyEvent {
}
