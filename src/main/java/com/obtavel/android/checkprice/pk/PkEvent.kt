package com.obtavel.android.checkprice.pk

/**
 * Posted on EventBus when the comparison list changes: eventType is "addPkSuccess",
 * "changePkSuccess", "pkDelSuccess" or "pkWebDel"; params carries "subId" and the skuIds concerned.
 */
data class PkEvent(val eventType: String, val params: Map<String, Any?>?)
