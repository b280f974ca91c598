package com.obtavel.android.model.produ;

/**
 * Holds one ranking row: id, name, picture URL, a double progress value, a nums string and a price
 * string that only one of the two constructors sets.
 */
public class PromRank {
	private String id = "";
	private String name = "";
	private double progress;
	private String nums = "";
	private String picUrl = "";
	/**
	 * Has no default, so rows built by the five-argument constructor return null from getPrice,
	 * while the other fields keep the constructor's values.
	 */
	private String price;
	public PromRank(String id, String name, String picUrl,
			double progress, String nums,String price) {
		this.id = id;
		this.name = name;
		this.picUrl = picUrl;
		this.progress = progress;
		this.nums = nums;
		this.price = price;
	}

	
	public PromRank(String id, String name, String picUrl,
			double progress, String nums) {
		this.id = id;
		this.name = name;
		this.picUrl = picUrl;
		this.progress = progress;
		this.nums = nums;
		
	}
	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public double getProgress() {
		return progress;
	}

	public String getNums() {
		return nums;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getPrice() {
		return price;
	}
}
