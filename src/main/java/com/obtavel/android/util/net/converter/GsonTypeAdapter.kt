/*
 * Gson adapter layer that wraps each type's normal adapter, so a value that fails to parse becomes
 * null instead of aborting the whole document. FACTORY, once registered with Gson, looks up the
 * next adapter for each type and wraps it. read delegates to that adapter and, on any error, logs
 * and calls skipValue to consume the rest of the current value. Writing passes straight through to
 * the wrapped adapter.
 */
package com.obtavel.android.util.net.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.obtavel.android.editor.nui.logString
import java.io.IOException

class GsonTypeAdapter<T>(val gson: Gson, val adapter: TypeAdapter<T>) :
    TypeAdapter<T>() {
    companion object {
        val FACTORY: TypeAdapterFactory = object : TypeAdapterFactory {
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
                // getDelegateAdapter skips this factory, so the wrapper never wraps itself again.
                val delegateAdapter = gson.getDelegateAdapter(this, type)
                return GsonTypeAdapter(gson, delegateAdapter)
            }
        }
    }

    /**
     * Consumes one JSON value token by token, recursing into arrays and objects; for example, at
     * {"a":[1,true]} it begins the object, reads the name a, reads the array's number and boolean,
     * then closes the array and the object.
     */
    private fun skipValue(json: JsonReader) {
        // hasNext is false at the end of an array, object or document, so nothing is consumed
        // there.
        if (json.hasNext()) {
            //根据 JsonToken 做相应处理
            when (json.peek()) {
                JsonToken.BEGIN_ARRAY -> {
                    json.beginArray()
                    while (json.hasNext()) skipValue(json)
                    json.endArray()
                }
                JsonToken.END_ARRAY -> {
                    json.endArray()
                }
                JsonToken.BEGIN_OBJECT -> {
                    json.beginObject()
                    while (json.hasNext()) skipValue(json)
                    json.endObject()
                }
                JsonToken.END_OBJECT -> {
                    json.endObject()
                }
                JsonToken.NAME -> {
                    json.nextName()
                    skipValue(json)
                }
                JsonToken.STRING -> {
                    json.nextString()
                }
                JsonToken.NUMBER -> {
                    // Numbers are read as strings, so any size or format is consumed without
                    // conversion.
                    json.nextString()
                }
                JsonToken.BOOLEAN -> {
                    json.nextBoolean()
                }
                JsonToken.NULL -> {
                    json.nextNull()
                }
                else -> {
                }
            }
        }
    }


    @Throws(IOException::class)
    override fun read(reader: JsonReader): T? {
        var result: T? = null
        try {
            result = adapter.read(reader)
        } catch (e: Throwable) {
            "解析数据出错了 ${e.message}".logString("------json-convert------")
            skipValue(reader)
        }
        // Null on failure, so a bad field ends up null inside its parent object.
        return result
    }

    override fun write(out: JsonWriter?, value: T) {
        adapter.write(out, value)
    }
}
