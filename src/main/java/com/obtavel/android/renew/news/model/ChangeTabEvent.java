/*
 * An empty marker class: it carries no data, so only its type matters.
 */
package com.obtavel.android.renew.news.model;

public class ChangeTabEvent {//选中改变事件

}
