package com.obtavel.android.checkprice.ui.allcate.view.bean

/**
 * The categories that SearchApi.allRightCate answers with; AllCateModel hands it on whole and no
 * caller reads its fields.
 */
class AllCateResult
