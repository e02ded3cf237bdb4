/*
 * A flat, display-ready copy of a news feed entry whose fields are all non-null. The defaults
 * describe an empty item with zero counts that supports reader mode and opens in it.
 */
package com.zalvevia.app.main.modules.home.model

import com.zalvevia.app.main.modules.commons.web.data.NewsFeed
import java.io.Serializable

/**
 * Serializable so it can be passed as an intent extra. Like, dislike and comment counts are held
 * as strings, as in the realm copies.
 */
class NewsFeedItem(var identifier: String) : Serializable {
    var title: String = ""
    var likeCount: String = "0"
    var dislikeCount: String = "0"
    var commentCount: String = "0"
    var category: String = ""
    var thumbnailURL: String = ""
    var posted: String = ""
    var postURL: String = ""
    /**
     * convert never sets the two reader-mode flags, so converted items keep true for both.
     */
    var supportsReaderMode: Boolean = true
    var opensByDefaultInReaderMode: Boolean = true
    var source: String = ""
    var isLikedByMe: Boolean = false

    companion object {
        /**
         * The numeric counts become strings, and the first tag becomes the category.
         */
        fun convert(newsFeed: NewsFeed): NewsFeedItem {
            // A null identifier, title, thumbnail, URL or source becomes an empty string, so no
            // converted field is null.
            return NewsFeedItem(newsFeed.newsFeedIdentifier ?: "").apply {
                title = newsFeed.title ?: ""
                // For example, a like count of 12 becomes "12".
                likeCount = newsFeed.likeCount.toString()
                dislikeCount = newsFeed.dislikeCount.toString()
                commentCount = newsFeed.commentCount.toString()
                // Only the first tag is kept: tags [sport, local] give the category sport, and no
                // tags give an empty category.
                category = newsFeed.tags.firstOrNull() ?: ""
                thumbnailURL = newsFeed.thumbnail ?: ""
                posted = newsFeed.postedOn
                postURL = newsFeed.postUrl ?: ""
                source = newsFeed.newsFeedSource ?: ""
                isLikedByMe = newsFeed.likedByYou
            }
        }
    }
}
