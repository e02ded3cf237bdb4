/*
 * Holds one search hit as received in a search response. getPostType maps the raw type string to a
 * CommentPostType, and SearchPostsVM uses that to pick which one payload field (meme, newsFeed,
 * hmiPost or videoPost) to open.
 */
package com.zalvevia.app.main.modules.search.vm

import com.zalvevia.app.main.modules.comment.vm.CommentPostType
import com.zalvevia.app.main.modules.commons.web.data.AppMediaInformation
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.commons.web.data.Meme
import com.zalvevia.app.main.modules.commons.web.data.NewsFeed
import com.zalvevia.app.main.modules.commons.web.data.VideoPost

class SearchResult {
    var mediaUrl: String? = null
    var mediaType: String? = null
    var appMediaInformation: AppMediaInformation? = null
    var title: String? = null
    var description: String? = null
    var type: String? = null
    var postIdentifier: String? = null
    var source: String? = null
    /**
     * Defaults to 0 when the response leaves it out.
     */
    var commentCount: Long = 0
    var likeCount: Long = 0
    var postUrl: String? = null
    var postedOnText: String? = null
    var meme: Meme? = null
    var newsFeed: NewsFeed? = null
    var hmiPost: HmiPost? = null
    var videoPost: VideoPost? = null
    var betForumPost: BetForumPost? = null
    var originalIndex: Long? = null

    fun getPostType(): CommentPostType {
        // Matching is exact and case-sensitive, and the string "VIDEO_POST" yields VIDEO. A null
        // type or any other string, such as "video_post", falls through to GOSSIP.
        return when(type) {
            "HMI_POST" -> CommentPostType.HMI_POST
            "VIDEO_POST" -> CommentPostType.VIDEO
            "MEME" -> CommentPostType.MEME
            "BET_FORUM_POST" -> CommentPostType.BET_FORUM_POST
            else -> {
                CommentPostType.GOSSIP
            }
        }
    }
}
