/*
 * Holds an integer id and a name, with data-class value equality.
 */
package com.obtavel.android.personal.walletv2

data class Certification(
    val id:Int,
    val name:String
)
