/*
 * Pull-parser readers that turn UTF-8 XML streams into lists of entities, plus a builder for a
 * feedback XML string. Each reader follows one pattern: its list is created on START_DOCUMENT, an
 * entity starts at its opening element, child elements fill fields through nextText, and the
 * entity is appended at its closing element. readXML and getPushList close the stream and return
 * null on any error. getRecommendSoftList and getFacelist leave the stream open: the first returns
 * whatever it collected when a parse, I/O or number error occurs, and the second throws to its
 * caller.
 */
package com.obtavel.android.util.nettools;

import android.text.TextUtils;
import android.util.Xml;

import com.obtavel.android.entity.ActivityXmlEntity;
import com.obtavel.android.entity.FaceEntity;
import com.obtavel.android.entity.PushSoftXmlEntity;
import com.obtavel.android.entity.RecommendSoftEntity;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.net.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * XML解析工具类
 * 
 */
public class XmlPress {
	private static final String TAG = "XmlPress";

	/**
	 * Reads fatherNode elements into ActivityXmlEntity objects from their name and childNod
	 * attributes; no child text is read.
	 */
	public static ArrayList<ActivityXmlEntity> readXML(InputStream inStream) {
		// 创建一个xml解析器
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(inStream, "UTF-8");
			int eventType = parser.getEventType();
			ActivityXmlEntity person = null;
			ArrayList<ActivityXmlEntity> persons = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					persons = new ArrayList<ActivityXmlEntity>();
					break;

				case XmlPullParser.START_TAG:
					String name = parser.getName();

					// The opening tag matches in any letter case, while the closing check requires
					// exactly "fatherNode".
					if ("fatherNode".equalsIgnoreCase(name)) {
						person = new ActivityXmlEntity();
						person.setFatherName(parser.getAttributeValue(null, "name"));
						// A missing attribute leaves that field null.
						person.setSelfName(parser.getAttributeValue(null, "childNod"));
					}
					break;

				case XmlPullParser.END_TAG:
					if ("fatherNode".equals(parser.getName()) && (person != null)) {
						persons.add(person);
						person = null;
					}
					break;

				default:
					break;
				}
				eventType = parser.next();
			}
			// Closed here on success and again, quietly, in finally, which also covers the error
			// path.
			inStream.close();
			return persons;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(inStream);
		}
		return null;
	}

	/**
	 * 获取要推送的软件信息集合
	 * 
	 * @param inStream
	 *            解析的Xml数据流
	 * @return 软件信息集合
	 */
	public static ArrayList<PushSoftXmlEntity> getPushList(InputStream inStream) {

		XmlPullParser parser = Xml.newPullParser();
		try {
			// 设置xml的输入 以及编码
			parser.setInput(inStream, "UTF-8");
			// 获取xml的事件类型
			int eventType = parser.getEventType();
			ArrayList<PushSoftXmlEntity> list = null;
			PushSoftXmlEntity pushSoftXmlEntity = null;
			// 文档结束跳出之行
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				// 处理起始文档标签事件
				case XmlPullParser.START_DOCUMENT:
					list = new ArrayList<PushSoftXmlEntity>();
					break;
				// 处理开始标签事件
				case XmlPullParser.START_TAG:

					String name = parser.getName();
					Log.i(TAG, name);
					// Child tags are only valid inside display: one appearing first leaves
					// pushSoftXmlEntity null, the call throws, and the method returns null.
					if ("display".equals(name)) {
						// 开始处理Display事件
						pushSoftXmlEntity = new PushSoftXmlEntity();
					} else if ("name".equals(name)) {
						// 开始处理name事件
						pushSoftXmlEntity.setName(parser.nextText());
					} else if ("softUrl".equals(name)) {
						// 开始处理路径事件
						pushSoftXmlEntity.setSoftUrl(parser.nextText());
					} else if ("brief".equals(name)) {
						// 开始处理简介
						pushSoftXmlEntity.setBrief(parser.nextText());
					} else if ("content".equals(name)) {
						// 开始处理内容
						pushSoftXmlEntity.setContent(parser.nextText());
					} else if ("logo".equals(name)) {
						// 开始处理logo
						pushSoftXmlEntity.setLogoUrl(parser.nextText());
					}
					break;
				// 处理结束标签事件
				case XmlPullParser.END_TAG:
					// The null check keeps a stray closing display from adding a null entry.
					if ("display".equals(parser.getName()) && pushSoftXmlEntity != null) {
						// 结束处理Display事件
						list.add(pushSoftXmlEntity);
						pushSoftXmlEntity = null;
					}
					break;
				default:
					break;
				}
				// 处理下一个事件
				eventType = parser.next();
			}
			inStream.close();

			Log.i(TAG, list.size() + "=");
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(inStream);
		}

		return null;
	}

	/**
	 * 获得实时更新的推荐的软件集合
	 * 
	 * @param inStream
	 *            解析的Xml数据流
	 * @return 推荐的软件集合
	 */
	public static Object[] getRecommendSoftList(InputStream inStream) {
		// Slot 0 receives apps whose location is 0 and slot 1 all others; both slots stay null if
		// parsing fails before the document start.
		Object[] obj = new Object[2];
		ArrayList<RecommendSoftEntity> recList0 = null;
		ArrayList<RecommendSoftEntity> recList1 = null;
		XmlPullParser parser = Xml.newPullParser();
		RecommendSoftEntity re = null;
		try {
			parser.setInput(inStream, "UTF-8");
			int event = parser.getEventType();

			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					recList0 = new ArrayList<RecommendSoftEntity>();
					recList1 = new ArrayList<RecommendSoftEntity>();
					break;
				case XmlPullParser.START_TAG:
					String data = parser.getName();
					if ("app".equals(data)) {
						re = new RecommendSoftEntity();
					} else if ("location".equals(data)) {
						// location text must be an integer: "2" sends the app to slot 1, while
						// non-numeric text throws NumberFormatException and ends parsing with the
						// lists built so far.
						re.setLocation(Integer.valueOf(parser.nextText()));
					} else if ("name".equals(data)) {
						re.setAppName(parser.nextText());
					} else if ("path".equals(data)) {
						re.setAppIconpath(parser.nextText());
					} else if ("url".equals(data)) {
						re.setAppUrl(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					if ("app".equals(parser.getName())) {
						// The split happens at the closing app tag, so location must already be
						// set by then.
						if (re.getLocation() == 0) {
							recList0.add(re);
						} else {
							if ("app".equals(parser.getName()))
								recList1.add(re);
						}
						re = null;
					}
					break;
				default:
					break;
				}
				event = parser.next();
			}

		} catch (XmlPullParserException e) {

			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// Reached after success or a caught error; the stream is never closed here and stays the
		// caller's to close.
		obj[0] = recList0;
		obj[1] = recList1;
		return obj;

	}

	/**
	 * 生成Xml字符串
	 * 
	 * @param imei
	 *            IMEI码
	 * @param mail
	 *            邮件地址
	 * @param version
	 *            版本号
	 * @param content
	 *            内容
	 * @return Xml字符串
	 */
	public static String writeXml2(String imei, String mail, String version, String content) {

		// phone_num and type are fixed at 0 and 2, and only the four escaped arguments vary; a
		// null argument becomes the text "null", so a null mail gives <mail>null</mail>.
		StringBuilder writer = new StringBuilder();
		writer.append("<feedback>" + "<phone_num>0</phone_num>" + "<imei>").append(escapeXml(imei))
				.append("</imei>" + "<mail>").append(escapeXml(mail)).append("</mail><type>2</type>")
				.append("<versions>").append(escapeXml(version)).append("</versions>").append("<content>")
				.append(escapeXml(content)).append("</content>").append("</feedback>");
		Log.v("vis", writer.toString());
		return writer.toString();
	}

	/**
	 * 转义XML特殊字符,null原样返回
	 */
	private static String escapeXml(String text) {
		// htmlEncode escapes markup characters such as <, > and &, so a value cannot break the
		// element structure.
		return text == null ? null : TextUtils.htmlEncode(text);
	}

	/**
	 * 获取表情（name）的集合
	 *
	 * @param is
	 *            解析xml流
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	public static List<FaceEntity> getFacelist(InputStream is) throws XmlPullParserException,
			IOException {
		// Parse and I/O errors reach the caller, and the stream is left open.
		List<FaceEntity> list = null;
		FaceEntity faceEntity = null;

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		int event = parser.getEventType();

		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_DOCUMENT:
				list = new ArrayList<FaceEntity>();
				break;
			case XmlPullParser.START_TAG:
				if ("face".equals(parser.getName())) {
					faceEntity = new FaceEntity();
				}
				// key fills the phrase and string the position of the current face; either
				// appearing outside a face throws a NullPointerException.
				if ("key".equals(parser.getName())) {
					faceEntity.setPhrase(parser.nextText());
					Log.i(TAG, "key");
				}
				if ("string".equals(parser.getName())) {
					faceEntity.setPosition(parser.nextText());
					Log.i(TAG, "string");
				}
				break;
			case XmlPullParser.END_TAG:
				Log.i(TAG, "结束标签:" + parser.getName());
				if ("face".equals(parser.getName())) {
					Log.i(TAG, "phrase:" + faceEntity.getPhrase());
					Log.i(TAG, "position:" + faceEntity.getPosition());
					// A face is added only at its closing tag, so key and string must be nested
					// inside it.
					list.add(faceEntity);
					faceEntity = null;
				}
				break;
			default:
				break;

			}
			event = parser.next();
			Log.i(TAG, "event :" + event);
		}

		// list is non-null here because parsing always begins with START_DOCUMENT.
		Log.i(TAG, "biaoqing changdu :" + list.size());

		return list;
	}
}
