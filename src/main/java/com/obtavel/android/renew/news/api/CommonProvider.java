/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.obtavel.android.renew.news.api;

public class CommonProvider {
}
