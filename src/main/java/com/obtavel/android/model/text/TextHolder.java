/*
 * Mutable wrapper around a single text string, which stays null unless given through the
 * constructor or the setter.
 */
package com.obtavel.android.model.text;

public class TextHolder
{
	private String text;

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public TextHolder()
	{

	}

	public TextHolder(String text)
	{
		this.text = text;
	}
}
