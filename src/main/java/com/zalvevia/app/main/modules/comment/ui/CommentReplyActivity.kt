package com.zalvevia.app.main.modules.comment.ui

/**
 * Intent extra key under which replyComment passes CommentReplyData to the reply screen.
 */
const val COMMENT_REPLY_DATA = "COMMENT_REPLY_DATA"
