package com.obtavel.android.entity;

/**
 * One pushed software entry read from the push XML (a "display" element): its name, download
 * URL, brief, content and logo URL.
 */
public class PushSoftXmlEntity {
	private String name;
	private String softUrl;
	private String brief;
	private String content;
	private String logoUrl;

	public void setName(String name) {
		this.name = name;
	}

	public void setSoftUrl(String softUrl) {
		this.softUrl = softUrl;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getName() {
		return name;
	}

	public String getSoftUrl() {
		return softUrl;
	}

	public String getBrief() {
		return brief;
	}

	public String getContent() {
		return content;
	}

	public String getLogoUrl() {
		return logoUrl;
	}
}
