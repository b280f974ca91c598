package com.obtavel.android.personal.ui.comment

/**
 * The comment messages that SearchApi.getCommented answers with; MyCommentedModel hands it on
 * whole and no caller reads its fields.
 */
class CommentedBean
