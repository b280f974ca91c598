/*
 * An empty class with no fields or methods; its instances carry no data.
 */
package com.obtavel.android.renew.news.model;

public class EmptyNewsModel {

}
