/*
 * Bundles a picture URL, a keyed map of DocSubject lists and a list of DocType entries; only
 * typeDatas can be replaced after construction.
 */
package com.obtavel.android.model.doc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class DocSubjects {
	private String pic_url = "";
	/**
	 * LinkedHashMap keeps the caller's key insertion order; getSubjectDatas declares HashMap, but
	 * the object returned is still this LinkedHashMap.
	 */
	private LinkedHashMap<String, ArrayList<DocSubject>> subjectDatas = null;
	private ArrayList<DocType> typeDatas = null;
	
	public DocSubjects(String pic_url,
			LinkedHashMap<String, ArrayList<DocSubject>> myMap,
			ArrayList<DocType> typeDatas) {
		this.pic_url = pic_url;
		this.typeDatas = typeDatas;
		this.subjectDatas = myMap;
	}
	public String getPic_url() {
		return pic_url;
	}
	public HashMap<String,ArrayList<DocSubject>> getSubjectDatas() {
		return subjectDatas;
	}

	public ArrayList<DocType> getTypeDatas() {
		return typeDatas;
	}

	public void setTypeDatas(ArrayList<DocType> typeDatas) {
		this.typeDatas = typeDatas;
	}

	

}
