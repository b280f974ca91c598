package com.obtavel.android.ui.pictour;

import android.content.Context;
import android.content.Intent;

import com.obtavel.android.ui.pictour.bean.ImageInfo;

import java.util.ArrayList;
import java.util.Map;

public class PicShowFactory {

	/**
	 * 打开图文展示界面
	 * @param id
	 * @param title
	 * @param url
	 * @param isPro
	 * @param context
	 */
	public static void openGraphic(String id, String title, String url, String isPro, Context context){
		// Starts GraphicShowActi with the four values as string extras. A null value is put as a
		// null extra, not left out.
		Intent intent = new Intent();
		intent.putExtra("id", id);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("isPro", isPro);
		intent.setClass(context, GraphicShowActi.class);
		context.startActivity(intent);
	}

	/**
	 * 打开图文展示界面
	 * @param id
	 * @param title
	 * @param url
	 * @param isPro
	 * @param context
	 * @param postion
	 * @param repId
	 */
	public static void openGraphic(String id, String title, String url, String isPro, Context context,int postion,String repId){
		// Same as the overload above, plus "postion" (the key is spelled this way, so the receiver
		// must read that exact key) and "repId".
		Intent intent = new Intent();
		intent.putExtra("id", id);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("isPro", isPro);
		intent.putExtra("postion", postion);
		intent.putExtra("repId", repId);
		intent.setClass(context, GraphicShowActi.class);
		context.startActivity(intent);
	}

	/**
	 * 打开图片展示界面（本地）
	 * @param list 图片集合
	 */
	public static void openPicturLocal(ArrayList<String> list, int type, String position, Context context){
		// Local images go under "imageList" as the ImageInfo list that PicturShowActi reads. Here
		// position is a String extra, not an int.
		Intent intent = new Intent(context, PicturShowActi.class);
		intent.putExtra("type", type);
		intent.putExtra("position", position);
		ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
		for (String url : list) {
			images.add(new ImageInfo(url));
		}
		intent.putParcelableArrayListExtra("imageList", images);
		context.startActivity(intent);
	}

	/**
	 * 打开图片展示界面（网络）
	 * @param map 相关参数集合
	 * @param type 相册分类
	 */
	public static void openPicturNetwork(Map<String,String> map, int type, Context context){
		// Each album type carries the key set that PicturShowActi.initByType reads for it, taken
		// from map; a key missing from map gives a null extra. Any type other than 2 to 11 starts
		// PicturShowActi with no extras at all, not even "type".
		Intent intent = new Intent(context, PicturShowActi.class);
		switch (type) {
		case 2:
			intent.putExtra("bbs", map.get("bbs"));
			intent.putExtra("boardid", map.get("boardid"));
			intent.putExtra("bookid", map.get("bookid"));
			intent.putExtra("position", map.get("position"));
			intent.putExtra("author", map.get("author"));
			intent.putExtra("type", type);
			break;
		case 3:
			intent.putExtra("docId", map.get("docId"));
			intent.putExtra("position", map.get("position"));
			// the gallery link gives no order: the pictures keep theirs
			intent.putExtra("sort", map.get("sort") != null ? map.get("sort") : "0");
			intent.putExtra("type", type);
			break;
		case 4:
			intent.putExtra("proId", map.get("proId"));
			intent.putExtra("position", map.get("position"));
			intent.putExtra("reviewId", map.get("reviewId"));
			intent.putExtra("type", type);
			break;
		case 5:
			intent.putExtra("docId", map.get("docId"));
			intent.putExtra("position", map.get("position"));
			intent.putExtra("sort", map.get("sort"));
			intent.putExtra("type", type);
			intent.putExtra("replyId", map.get("replyId"));
			break;
		case 6:
			intent.putExtra("url", map.get("url"));
			intent.putExtra("type", type);
			intent.putExtra("position", map.get("position"));
			break;
		case 7:
			intent.putExtra("id", map.get("id"));
			intent.putExtra("model", map.get("model"));
			intent.putExtra("position", map.get("position"));
			intent.putExtra("type", type);
			break;
		case 8:
			// the addresses come as "url0", "url1", ... in list order
			ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
			for (int i = 0; map.get("url" + i) != null; i++) {
				images.add(new ImageInfo(map.get("url" + i)));
			}
			intent.putParcelableArrayListExtra("imageList", images);
			intent.putExtra("position", map.get("position"));
			intent.putExtra("type", type);
			break;
		case 9:
		case 10:
			intent.putExtra("docId", map.get("docId"));
			intent.putExtra("position", map.get("position"));
			intent.putExtra("type", type);
			break;
		case 11:
			intent.putExtra("url", map.get("url"));
			intent.putExtra("position", map.get("position"));
			intent.putExtra("type", type);
			break;
		}
		context.startActivity(intent);
	}
}
