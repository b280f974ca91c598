/*
 * Bare id and name pair with public fields and no constructor; both start as null.
 */
package com.obtavel.android.model.doc;

public class DocSubcat {
	public String id;
	public String name;
}
