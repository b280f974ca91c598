/*
 * Serializable holder for a user's profile, with every field kept as a string and plain getters
 * and setters that do no checks.
 */
package com.obtavel.android.model2;

import java.io.Serializable;

public class UserProfile implements Serializable{

	/**
	 * A fixed serialization id keeps data serialized earlier loadable while the fields stay
	 * compatible; changing it makes earlier serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = 4491889010177648282L;
	// 邮箱
	private String email;
	// 地址
	private String address;
	// 手机号
	private String mobile;
	// 性别
	private String gender;
	// 头像
	private String avatar;
	// 个性签名
	private String signature;
	// 工作公司
	private String company;
	// 职位
	private String position;
	// 所在城市
	private String city;
	// 用户id
	private String id;
	// 用户昵称
	private String nickname;
	// 用户生日
	private String birthday;
	
	//------------------------------getter--------------------------------
	
	public String getAvatar() {
		return avatar;
	}

	public String getSignature() {
		return signature;
	}

	/**
	 * Birthday is a free-form string; no date format is checked here.
	 */
	public String getBirthday() {
		return birthday;
	}
	public String getEmail() {
		return email;
	}

	public String getAddress() {
		return address;
	}

	public String getMobile() {
		return mobile;
	}

	public String getCompany() {
		return company;
	}

	public String getPosition() {
		return position;
	}

	public String getCity() {
		return city;
	}

	public String getId() {
		return id;
	}

	public String getNickname() {
		return nickname;
	}
	/**
	 * Gender is stored as given, as a string rather than a code, so callers decide which values it
	 * can take.
	 */
	public String getGender() {
		return gender;
	}
	//------------------------------setter--------------------------------
	
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
}
