/*
 * Holds one filter group: an int id, a name, an order string and a list of child entries. The
 * describe text is built up from child names as children are added.
 */
package com.obtavel.android.price;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 筛选Bean类　
 */

public class SuperClass implements Serializable {

	private static final long serialVersionUID = 1974567896745274354L;
	private int id;
	private String name;
	private String order;
	/**
	 * 描述
	 */
	private String describe;
	private List<ChildClass> chlidClasses;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public List<ChildClass> getChlidClasses() {
		return chlidClasses;
	}

	public void setChlidClasses(List<ChildClass> chlidClasses) {
		this.chlidClasses = chlidClasses;
	}

	/**
	 * Creates the list on first use, then appends the child. A non-empty child name is
	 * concatenated onto describe with no separator, so adding children named "A" then "B" gives
	 * "AB". A null argument is appended and then throws NullPointerException at getName.
	 */
	public void addChildClass(ChildClass mChildClass){
		if (this.chlidClasses == null){
			this.chlidClasses =  new ArrayList<ChildClass>();
		}
		this.chlidClasses.add(mChildClass);
		if (!TextUtils.isEmpty(mChildClass.getName())){
			   this.describe = (this.describe == null ? "" : this.describe) + mChildClass.getName();
		}
	}

	/**
	 * Empties the list but leaves describe unchanged, so later adds append to the old text.
	 */
	public void clearAllChildClass(){
		if (chlidClasses != null && chlidClasses.size() > 0){
			this.chlidClasses.clear();
		}
	}

	/**
	 * Returns 0 when the list has never been created.
	 */
	public int getChildClassSize(){
		int size = 0;
		if (chlidClasses == null ){
			size = 0;
		} else {
			size = chlidClasses.size();
		}
		return size;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

}
