/*
 * Wraps an optional payload of type T with an integer type tag; bean defaults to null.
 */
package com.obtavel.android.business.main.news

data class ListDataBean<T>(val type: Int, val bean: T? = null)
