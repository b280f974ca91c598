package com.obtavel.android.personal.personalmain.bean

/**
 * 分享配置
 * [shareUrl] 分享h5链接
 * [sharePicUrl] 分享图url
 */
data class ShareInfo(
    val shareUrl:String,
    val sharePicUrl:String
)
