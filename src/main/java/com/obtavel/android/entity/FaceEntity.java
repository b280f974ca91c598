/*
 * A serializable pair of a phrase string and a position string, both read and set through getters
 * and setters.
 */
package com.obtavel.android.entity;

import java.io.Serializable;

public class FaceEntity implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -265076970047422271L;
	private String phrase;
	private String position;
	
	public String getPhrase() {
		return phrase;
	}

	public void setPhrase(String phrase) {
		this.phrase = phrase;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

}
