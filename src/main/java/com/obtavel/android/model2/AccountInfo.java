/*
 * Plain holder for an account's id, name, token, avatar URL and phone number, with getters and
 * setters and no validation.
 */
package com.obtavel.android.model2;

public class AccountInfo {

	private String userName;
	private String token;
	private String userId;
	private String avatarUrl;
	private String phone;

	/**
	 * Sets four fields; phone stays null until setPhone is called.
	 */
	public AccountInfo(String userId, String userName, String token, String avatarUrl) {
		this.userId = userId;
		this.userName = userName;
		this.token = token;
		this.avatarUrl = avatarUrl;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getPhone() {
		return phone;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Leaves every field null.
	 */
	public AccountInfo() {

	}
}
