package com.zalvevia.app.main.modules.comment.vm

import java.io.Serializable

/**
 * What the reply screen needs to know about the comment being answered. Serializable so it can
 * be passed as an intent extra.
 */
class CommentReplyData(
    var commentPostType: CommentPostType,
    var postIdentifier: String,
    var commentReference: String,
    var postedBy: String
) : Serializable
