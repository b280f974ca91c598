package com.obtavel.android.personal.personalmain.event;

/**
 * Posted by LogoutHelper once the user has logged out.
 */
public class PersonalLogoutEvent {

}
