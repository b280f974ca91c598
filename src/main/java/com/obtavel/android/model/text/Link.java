/*
 * Plain holder for a link's URL and display name, both mutable through setters and null until set.
 */
package com.obtavel.android.model.text;

public class Link
{
	private String url;
	private String name;

	public String getUrl()
	{
		return url;
	}

	public String getName()
	{
		return name;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
