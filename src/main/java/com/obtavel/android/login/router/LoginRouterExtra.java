/*
 * Declares an empty class with no fields or methods.
 */
package com.obtavel.android.login.router;

public class LoginRouterExtra {


}
