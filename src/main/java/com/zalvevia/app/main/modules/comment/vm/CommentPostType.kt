/*
 * Each constant's name keys BaseCommentEnabledViewModel.targets.
 */
package com.zalvevia.app.main.modules.comment.vm

/**
 * The kinds of post that carry comments. The names are used as keys of the comment endpoints.
 */
enum class CommentPostType {
    GOSSIP,
    VIDEO,
    MEME,
    HMI_POST,
    BET_FORUM_POST,
}
