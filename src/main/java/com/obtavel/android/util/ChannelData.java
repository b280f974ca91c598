/*
 * Mutable model for one news channel, holding its id, name, list position, label and a checked
 * flag, plus string constants that name channel and video event types.
 */
package com.obtavel.android.util;

/**
 * 新闻频道数据模型
 */
public class ChannelData {
	private String id;
	private String name;
	private int position;
	private String label;
	private boolean checked;

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public int getPosition() {
		return position;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setChecked(final boolean checked) {
		this.checked = checked;
	}

	/**
	 * Leaves every field at its default: null strings, position 0 and unchecked.
	 */
	public ChannelData() {

	}

	/**
	 * Sets only id and name, so position stays 0, label stays null and checked stays false.
	 */
	public ChannelData(String id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * Fills all five fields at once; the super() call runs Object's constructor and has no effect
	 * on state.
	 */
	public ChannelData(String id, String name, int position, String label, boolean checked) {
		super();
		this.id = id;
		this.name = name;
		this.position = position;
		this.label = label;
		this.checked = checked;
	}

	// 新增频道事件
	public final static String ADD_CHANNEL_TYPE = "add_channel_type";
	// 定位频道位置
	public final static String LOCATION_CHANNEL_POSITION_TYPE = "location_channel_position_type";
	// 移动定位频道位置
	public final static String CHANGE_LOCATION_CHANNEL_POSITION_TYPE = "change_location_channel_position_type";
	//视频放大/缩小
	public final static String VIDEO_ZOOM_TYPE = "video_zoom_type";
	//视频恢复状态
	public final static String VIDEO_RESET_STATE_TYPE = "video_reset_state_type";

	
}
