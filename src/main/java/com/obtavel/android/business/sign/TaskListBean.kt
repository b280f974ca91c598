/*
 * Holds one task's name, value, maximum, type and link, all stored as strings.
 */
package com.obtavel.android.business.sign

data class TaskListBean(
        var name: String,
        var taskValue: String,
        var maxNum: String,
        var taskType: String,
        var navigateUrl: String
        )
