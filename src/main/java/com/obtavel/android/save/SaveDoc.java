/*
 * Supplies cache file names for document data and removes cached comment pages and hot-document
 * lists from jsonDir. Names are filled format templates: plusHotDoc("12", 3) gives "htdcc123", and
 * plusDocComment("9", "2") gives "dccmt9p2".
 */
package com.obtavel.android.save;

import android.content.Context;

import java.io.File;

public class SaveDoc extends SaveHelper {

	private static final String DOC_MAIN = "docmainn";

	private static final String DOC_SUBCAT = "dsubt";

	private static final String DOC_SUBJECTS = "docsubject%s";

	/**
	 * 缓存文章的前缀
	 */
	private static final String HOTDOC = "htdcc%s%d";

	private static final String DOC_COMMENT = "dccmt%sp%s";

	public SaveDoc(Context c) {
		super(c);
	}

	public String plusDocMain() {

		return DOC_MAIN;

	}

	public String plusDocSubcat() {

		return DOC_SUBCAT;
	}

	public String plusHotDoc(String class_id, int page) {

		return String.format(HOTDOC, class_id, page);

	}

	public String plusDocComment(String id, String page) {

		return String.format(DOC_COMMENT, id, page);

	}

	public String plusDocsubjects(String id) {

		return String.format(DOC_SUBJECTS, id);

	}

	public void deleteListFilesRefresh(String id, int page) {

		// Mirrors DOC_COMMENT with %d in the page slot, so it matches the names from
		// plusDocComment when the page string is a plain number. It deletes pages 1 through page.
		String pfileName = "dccmt" + id + "p%d";

		for (int i = 1; i <= page; i++) {
			File f = new File(jsonDir, String.format(pfileName, i));

			if (f.exists()) {
				f.delete();
			}
		}

	}

	public void deleteHotdocListRefresh(String class_id) {
		String pfileName = DOC_MAIN;
		File f1 = new File(jsonDir, pfileName);
		if (f1.exists()) {
			f1.delete();
		}
		pfileName = "htdcc" + class_id + "%d";

		// After the main document file, only the first 10 hot pages of the class are removed; any
		// later pages stay.
		for (int i = 1; i <= 10; i++) {
			File f = new File(jsonDir, String.format(pfileName, i));

			if (f.exists()) {
				f.delete();
			}
		}

	}

	/**
	 * 删除所有 热点文档文件
	 */
	public void delAllDocList() {
		String pfileName = DOC_MAIN;
		File f1 = new File(jsonDir, pfileName);
		if (f1.exists()) {
			f1.delete();
		}

		File file = new File(jsonDir);
		File[] childFiles = file.listFiles();
		// listFiles gives null when jsonDir is not a readable directory, so there is nothing to
		// delete.
		if (childFiles == null || childFiles.length == 0) {
			return;
		}
		for (int i = 0; childFiles != null && i < childFiles.length; i++) {
			String fileName = childFiles[i].getName();
			// Matches htdcc anywhere in the name, so hot pages of every class are removed.
			if(fileName.contains("htdcc")){
				childFiles[i].delete();
			}
		}
	}
}
