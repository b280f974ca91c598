/*
 * Fetches a third-party avatar image from path, Base64-encodes all its bytes, and posts them with
 * the openid as form fields to HEADER_URL, returning the server's reply.
 */
package com.obtavel.android.util;

import com.obtavel.android.bbs.cache.MultipartUploader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class HeaderUtil {
	
	private static final String HEADER_URL = "http://lib.wap.example/bbs/myv2/setAvatar.php";

	public static String getThirdUserHeader(String path, String openId) throws IOException{
		Map<String, String> map = new HashMap<String, String>();//请求的入参
		map.put("openid", openId);
		
	    URL url = new URL(path);

	    // The whole image is read into memory before encoding; a failed open or read throws
	    // IOException to the caller.
	    InputStream ins = url.openStream();

	    ByteArrayOutputStream bos = new ByteArrayOutputStream();//一个内存流
	    byte[] buffer = new byte[1024];
	    int len;
	    try {
	        while ((len = ins.read(buffer)) != -1) {
	            bos.write(buffer, 0, len);
	        }
	    } finally {
	        ins.close();
	    }
	    // The Base64 output is ASCII, so decoding it as UTF-8 gives the same characters.
	    String base64Header = new String(Base64.getEncoder().encode(bos.toByteArray()), "UTF-8");
	    
	    map.put("photo", base64Header);
	    
	    String result = MultipartUploader.post(HEADER_URL, map, null, true);
	    return result;
	}
	
	
}
