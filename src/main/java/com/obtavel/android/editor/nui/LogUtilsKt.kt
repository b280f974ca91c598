/*
 * Extension helpers that log a value's string form through Logger.logError under a tag, with
 * "default_tag" when none is given. Each helper checks its own flag from
 * EnvConfigHolder.getLogConfig2() on every call. logNoOp ignores both its receiver and its tag,
 * and toJsonString serializes any value with fastjson.
 */
package com.obtavel.android.editor.nui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.obtavel.android.common.EnvConfigHolder
import com.obtavel.android.util.Logger

fun String?.logString(tag: String = "default_tag") {
    if (EnvConfigHolder.getLogConfig2().isStringLogEnabled()) {
        // The newlines set the value apart in the log, and a null receiver is printed as "null".
        Logger.logError(tag, "\n$this\n")
    }
}


fun Context?.logContext(tag: String = "default_tag") {
    if (EnvConfigHolder.getLogConfig2().isContextLogEnabled()) {
        Logger.logError(tag, "\n$this\n")
    }
}

fun ViewModel?.logLifecycle(tag: String = "default_tag") {
    if (EnvConfigHolder.getLogConfig2().isLifecycleLogEnabled()) {
        Logger.logError(tag, "\n$this\n")
    }
}

// Intentionally logs nothing.
fun String?.logNoOp(tag: String = "default_tag") {

}

/**
 * A null receiver is serialized as an empty string instead of null.
 */
fun Any?.toJsonString(): String = JSON.toJSONString(this ?: "")
