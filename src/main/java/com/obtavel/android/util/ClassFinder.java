/*
 * Scans the entries of a dex file at a given path and loads each class whose name contains a
 * filter string. findImplementations then keeps the loaded classes that implement a given
 * interface, excluding the interface itself. A failure on one entry is printed and skipped, and an
 * unreadable file gives an empty list.
 */
package com.obtavel.android.util;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;

public class ClassFinder {
	/**
	 * 加载dex文件中名称包含 classNameFilter 的类
	 */
	private static ArrayList<Class> loadClassesFromDex(String sourcePathName, String classNameFilter){
		ArrayList<Class> clss = new ArrayList<Class>();
		// Loading classes from dex file
		DexFile dex = null;
		try {
			dex = new DexFile(sourcePathName);
			Enumeration<String> entries = dex.entries();

			while (entries.hasMoreElements()) {
				Class cls = null;
				try {
					Object o = entries.nextElement();
					String name = (String)o;
					if(name.contains(classNameFilter)) {
						// Class.forName runs the static initializer of each matched class, so an
						// initializer failure surfaces as an Error; the inner catch prints it and
						// moves on to the next entry.
						cls = Class.forName(name);
						clss.add(cls);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} catch (Error e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ExceptionInInitializerError e1) {
			e1.printStackTrace();
		} catch(NoClassDefFoundError e){
			e.printStackTrace();
		} finally {
			if (dex != null) {
				try {
					dex.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return clss;
	}
	
	/**
	 * 加载dex文件中名称包含 classNameFilter 的类，并返回其中 superClass 的实现类
	 * @param superClass 接口，非接口时返回空列表
	 * @param sourcePathName dex文件路径
	 * @param classNameFilter 类名过滤条件
	 * @return 接口的实现类
	 */
	public static ArrayList<Class> findImplementations(Class superClass , String sourcePathName,
			String classNameFilter) {
		ArrayList<Class> list = new ArrayList<Class>();
		// A non-interface argument skips the scan entirely and returns the empty list.
		if(superClass.isInterface()) {
			try {
				ArrayList<Class> mClassList = loadClassesFromDex(sourcePathName, classNameFilter);
				for (int i = 0; i < mClassList.size(); i++) {
					if(superClass.isAssignableFrom(mClassList.get(i))
							&&!superClass.equals(mClassList.get(i))){
						list.add(mClassList.get(i));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
}
