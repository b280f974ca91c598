package com.obtavel.android.model.doc;

/**
 * One type of the subjects page: its name, id and how many subjects it holds.
 */
public class DocType {
	private String name;// 类型名称
	private String typeId;// 类型id
	private int total;// 该类型的数目

	public DocType(String name, String typeId, int total) {
		this.name = name;
		this.typeId = typeId;
		this.total = total;
	}
}
