package com.obtavel.android.model.produ;

/**
 * One filter option of the product search: its key (sent to the server) and its value (the text
 * shown, e.g. "全部").
 */
public class VK {
	private String key;
	private String val;

	public VK(String key, String val) {
		this.key = key;
		this.val = val;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

	@Override
	public String toString() {
		return val;
	}
}
