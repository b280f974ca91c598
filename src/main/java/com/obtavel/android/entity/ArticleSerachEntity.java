/*
 * A mutable holder of four public string fields with an empty constructor.
 */
package com.obtavel.android.entity;

public class ArticleSerachEntity {

	public String id;
	public String type;
	public String title;
	public String sdate;

	public ArticleSerachEntity() {
	};
}
