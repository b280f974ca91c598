/*
 * Pairs a list of VK keys with a list of VK arrays, both stored by reference and returned
 * unchanged.
 */
package com.obtavel.android.model.produ;

import java.util.ArrayList;

public class VKVector {
	private ArrayList<VK> vkkeys = null;
	private ArrayList<VK[]> vkValues = null;
	public VKVector(ArrayList<VK> vkkeys, ArrayList<VK[]> vkValues) {
		this.vkkeys = vkkeys;
		this.vkValues = vkValues;
	}
	public ArrayList<VK> getVkkeys() {
		return vkkeys;
	}
	public ArrayList<VK[]> getVkValues() {
		return vkValues;
	}
	
	
}
