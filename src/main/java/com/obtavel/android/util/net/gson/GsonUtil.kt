package com.obtavel.android.util.net.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * JSON to and from objects with one shared Gson. The pages reach it as GsonUtil, and through
 * the handles INSTANCE, parser, gsonParser, Companion and GsonParser, which are all this one.
 */
object GsonUtil {
    private val gson = Gson()

    @JvmField
    val parser: GsonUtil = this

    @JvmField
    val gsonParser: GsonUtil = this

    @JvmField
    val Companion: GsonUtil = this

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = gson.fromJson(json, type)

    /** The same as fromJson, for the pages that call it so. */
    @JvmStatic
    fun <T> disGsonJson(json: String?, type: Class<T>): T? = gson.fromJson(json, type)

    /** A JSON array of objects of the type; an empty list for null or empty text. */
    @JvmStatic
    fun <T> fromJsonList(json: String?, type: Class<T>): List<T> {
        if (json.isNullOrEmpty()) {
            return ArrayList()
        }
        return gson.fromJson(json, TypeToken.getParameterized(List::class.java, type).type) ?: ArrayList()
    }

    @JvmStatic
    fun <T> jsonToList(json: String?, type: Class<T>): List<T> = fromJsonList(json, type)

    @JvmStatic
    fun <T> parseList(json: String?, type: Class<T>): List<T> = fromJsonList(json, type)

    object GsonParser {
        @JvmStatic
        fun toJson(any: Any?): String = GsonUtil.toJson(any)

        @JvmStatic
        fun <T> fromJson(json: String?, type: Class<T>): T? = GsonUtil.fromJson(json, type)

        @JvmStatic
        fun <T> parseList(json: String?, type: Class<T>): List<T> = fromJsonList(json, type)
    }
}
