/*
 * Mutable holder for one comment's display data; counts and most flags are kept as text such as
 * "true" or "false", while enableActivityActions is a real Boolean.
 */
package com.zalvevia.app.main.modules.commons.model

class Comment {
    var posterAvatar: String? = null
    var commentReference: String = ""
    var postedBy: String = ""
    var postedOn: String = ""
    var commentBody: String = ""
    var likeCount: String = ""
    var dislikeCount: String = ""
    var replyCount: String = ""
    var showReplies = "false"
    var enableActivityActions = true
    var liked = "false"
    var disliked = "false"
    var repyButtonEnabled = "true"
    var notificationEnabled = "true"
}
