/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.obtavel.android.personal.personalmain.event;

public class EmptyEvent {

}
