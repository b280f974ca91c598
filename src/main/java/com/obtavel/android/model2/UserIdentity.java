/*
 * Serializable value object for a user's role. It holds an int role type from the TYPE constants
 * or ROLE_NONE, a verified flag and a role name, with plain getters and setters.
 */
package com.obtavel.android.model2;

import java.io.Serializable;

public class UserIdentity implements Serializable{
	
	/** 游客 */
	public static final int ROLE_NONE = -1;
	
	/** 用户 */
	public static final int TYPE_USER = 1;
	
	/** 商家 */
	public static final int TYPE_MERCHANT = 2;
	
	/** 管理员 */
	public static final int TYPE_ADMIN = 3;
	
	/** 司机 */
	public static final String ROLE_DRIVER = "driver";
	
	/** 老板 */
	public static final String ROLE_BOSS = "boss";
	
	/** 销售 */
	public static final String ROLE_SIGNMAN = "signman";
	
	/** 验证状态 */
	private boolean verified = false;
	
	/** 角色名称 */
	private String roleName = "";
	
	/** 角色 */
	private int role = ROLE_NONE;

	
	/**
	 * Returns ROLE_NONE (-1) until a constructor or setRole sets another value.
	 */
	public int getRole() {
		return role;
	}

	
	public String getRoleName() {
		return roleName;
	}

	
	public boolean isVerified() {
		return verified;
	}

	
	public void setRole(int role) {
		this.role = role;
	}

	
	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}



	/**
	 * This form leaves roleName as an empty string.
	 */
	public UserIdentity(boolean verified, int role) {
		this.verified = verified;
		this.role = role;
	}
	
	public UserIdentity(boolean verified, int role, String roleName) {
		this.verified = verified;
		this.role = role;
		this.roleName = roleName;
	}
	
	/**
	 * Defaults: not verified, role ROLE_NONE and an empty role name.
	 */
	public UserIdentity() {
		
	}
}
