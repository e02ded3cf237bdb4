/*
 * Post kinds a push can name; handlePostPush matches them by exact name.
 */
package com.zalvevia.app.main.modules.commons.vm

enum class SubscriberMessagePostType {
    COMMENT,
    VIDEO_POST,
    NEWS_FEED,
    MEME,
    HMI_POST,
    BET_FORUM_POST
}
