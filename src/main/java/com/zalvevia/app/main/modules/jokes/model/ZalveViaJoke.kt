/*
 * Holds one joke post as a mutable, Serializable record and builds it from a web Meme through
 * convert. Counts are kept as strings, and formattedDescription hides an "undefined" description.
 */
package com.zalvevia.app.main.modules.jokes.model

import com.zalvevia.app.main.modules.commons.web.data.AppMediaInformation
import com.zalvevia.app.main.modules.commons.web.data.Meme
import com.zalvevia.app.main.modules.commons.web.data.MemeType
import com.zalvevia.app.main.modules.jokes.vm.JokesPostStatus
import java.io.Serializable

class ZalveViaJoke(
    var reference: String,
    var type: JokesType,
    var title: String,
    var imageURL: String?,
    var likeCount: String,
    var commentCount: String,
    var description: String,
    var postedOn: String,
    var likedByMe: Boolean,
    var jokesPostStatus: JokesPostStatus,
    var approved: Boolean,
    var subscriberCreated: Boolean,
    var posterAvatar: String?,
    var posterScreenName: String?,
    var notifyOwnerSubscriberOnComment: Boolean,
    var appSubscriberIdentifier: String?,
    var appMediaInformation: AppMediaInformation?
) : Serializable {

    /**
     * Returns an empty string only when description is exactly "undefined"; any other value,
     * including a blank one, passes through unchanged.
     */
    val formattedDescription: String
        get() = if (description == "undefined") {
            ""
        } else {
            description
        }

    companion object {
        /**
         * Copies Meme fields by position. An IMAGE meme type becomes JokesType.IMAGE and every
         * other type becomes TEXT. Like and comment counts become strings through templates, so a
         * like count of 5 becomes "5".
         */
        fun convert(meme: Meme) = ZalveViaJoke(
            meme.memeIdentifier,
            if (meme.type == MemeType.IMAGE) JokesType.IMAGE else JokesType.TEXT,
            meme.title, meme.mediaUrl,
            "${meme.likeCount}",
            "${meme.commentCount}",
            meme.description,
            meme.postedOn,
            meme.likedByYou,
            meme.postStatus,
            meme.approved,
            meme.subscriberCreated,
            meme.posterAvatar,
            meme.posterScreenName,
            meme.notifyOwnerSubscriberOnComment,
            meme.appSubscriberIdentifier,
            meme.appMediaInformation
        )
    }
}
