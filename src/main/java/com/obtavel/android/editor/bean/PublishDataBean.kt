package com.obtavel.android.editor.bean

/**
 * The products linked to a post as the publish request takes them: JD products and catalogue
 * products, each a map of the product's fields.
 */
data class PublishDataBean(
    val jd: ArrayList<HashMap<String, Any>>,
    val zol: ArrayList<HashMap<String, Any>>,
)
