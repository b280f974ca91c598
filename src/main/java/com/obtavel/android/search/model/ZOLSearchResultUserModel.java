/*
 * Holds one user search result, filled from JSON by field name, and provides a data-binding
 * adapter that styles a follow button from a follow status.
 */
package com.obtavel.android.search.model;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.obtavel.android.R;

public class ZOLSearchResultUserModel {
	public int sid;
	public String userId;
	public String nickName;
	public String photo;
	public String photoRelative;
	public String backPic;
	public int sex;
	public String sexDes;
	public int fansNum;
	public String fansNumFormat;
	public int praiseNum;
	public String praiseNumFormat;
	public String introduce;
	public String gradeLogo;
	public String grade;
	public int followStatus;


	/**
	 * 关注状态( 0未关注 1 已关注 2互相关注)
     */
	@BindingAdapter("status")
	public static void setFollowBtn(TextView textview, int followed) {
		// Statuses 1 and 2 share the grey text and the unfollow background and differ only in
		// label; any value other than 0, 1 or 2 leaves the view's text, color and background as
		// they were.
		switch (followed){
			case 2:
				textview.setTextColor(0xFFAFB3BA);
				textview.setBackgroundResource(R.drawable.search_user_result_list_unfollow_bg);
				textview.setText("互相关注");
				break;

			case 1:
				textview.setTextColor(0xFFAFB3BA);
				textview.setText("已关注");
				textview.setBackgroundResource(R.drawable.search_user_result_list_unfollow_bg);
				break;

			case 0:
				textview.setBackgroundResource(R.drawable.search_user_result_follow_bg);
				textview.setText("关注");
				textview.setTextColor(0xFFFFFFFF);
				break;
		}
	}
}
