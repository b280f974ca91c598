/*
 * Describes one document topic and builds lists of them from JSON text. parseSubjectList reads the
 * top-level "list" array and creates one DocSubject per element through the no-argument
 * constructor. It copies only the keys that are present, so absent keys leave fields null. The
 * seven-argument constructor serves callers that already hold the values, and both paths are read
 * back through getters.
 */
package com.obtavel.android.model.doc;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocSubject {
	private String id;// 文档专题id
	private String stitle;// 文档标题
	private String sdate;// 文档发布时间
	private String author;// 文档作者
	private String imgsrc;// 文档图片地址
	private String scont;// 文档内容描述
	private String review_num;// 文档讨论数
	/**
	 * Returns null for null input or for any parse failure, such as a missing "list" key or a
	 * non-object element; an empty "list" yields an empty list rather than null.
	 */
	public static ArrayList<DocSubject> parseSubjectList(String src){
		ArrayList<DocSubject> subjectList =null;
		if(src==null)
			return subjectList;
		try {
			JSONObject json = NBSJSONObjectInstrumentation.init(src);
			JSONArray ja =  json.getJSONArray("list");
			int len = ja.length();
			subjectList = new ArrayList<DocSubject>();
			for(int i=0;i<len;i++){
				JSONObject jsonj = ja.getJSONObject(i);
				DocSubject docSubject = new DocSubject();
				if(jsonj.has("id")){
					docSubject.id = jsonj.getString("id");
				}
				if(jsonj.has("stitle")){
					docSubject.stitle = jsonj.getString("stitle");
				}
				if(jsonj.has("sdate")){
					docSubject.sdate = jsonj.getString("sdate");
				}
				if(jsonj.has("author")){
					docSubject.author = jsonj.getString("author");
				}
				if(jsonj.has("imgsrc")){
					docSubject.imgsrc = jsonj.getString("imgsrc");
				}
				if(jsonj.has("scont")){
					docSubject.scont = jsonj.getString("scont");
				}
				if(jsonj.has("review_num")){
					docSubject.review_num = jsonj.getString("review_num");
				}
				subjectList.add(docSubject);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Drops the partly built list, so a failure returns null instead of a half-parsed
			// list.
			subjectList =null;
		}
		return subjectList;
		
	}

	public DocSubject(String id,String stitle,String sdate,String author,String imgsrc,String scont,String review_num){
		this.id = id;
		this.stitle = stitle;
		this.sdate = sdate;
		this.author = author;
		this.imgsrc = imgsrc;
		this.scont = scont;
		this.review_num = review_num;
	}
	public DocSubject(){
		
	}
	public String getId() {
		return id;
	}

	public String getStitle() {
		return stitle;
	}

	public String getSdate() {
		return sdate;
	}

	public String getAuthor() {
		return author;
	}

	public String getImgsrc() {
		return imgsrc;
	}

	public String getScont() {
		return scont;
	}

	public String getReview_num() {
		return review_num;
	}
	
	
}
