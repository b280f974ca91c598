package com.obtavel.android.common

import org.json.JSONObject

/**
 * Replaces every key with leading or trailing whitespace by its trimmed form.
 */
fun JSONObject.trimJsonKeys() {
    // Keys are collected first so the object is not changed while its key iterator is walked.
    val fixFields: MutableList<String> = mutableListOf()
    keys()?.run {
        while (hasNext()) {
            val key = next()
            if (key is String && key != key.trim()) {
                fixFields.add(key)
            }
        }
    }
    fixFields.forEach { field ->
        get(field)?.let {
            remove(field)
            // If the trimmed key already exists, its value is replaced.
            put(field.trim(), it)
        }
    }
    toString()
}
