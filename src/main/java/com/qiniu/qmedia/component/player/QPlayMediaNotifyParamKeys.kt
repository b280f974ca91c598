/*
 * Enum type whose entries each carry a String value.
 */
package com.qiniu.qmedia.component.player

enum class QPlayMediaNotifyParamKeys(val value: String)
