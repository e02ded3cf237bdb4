/*
 * Keeps a featured home-stream item as a Realm record and converts it field by field to and from
 * NewsFeedItem. toNewsFeedItem builds a new model object, and copyFrom writes a model's values
 * onto an existing record, so both directions carry the same twelve fields.
 */
package com.zalvevia.app.main.modules.home.realm

import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import io.realm.RealmObject

/**
 * Realm subclasses its model classes, so this class must be open. Every field has a default, so a
 * record built with no arguments is complete.
 */
open class FeaturedStreamItemRealm : RealmObject() {

    var identifier: String = ""

    var title: String = ""

    /**
     * Counts are stored as text, so the default is the string "0", not a number.
     */
    var likeCount: String = "0"

    var dislikeCount: String = "0"

    var commentCount: String = "0"

    var category: String = ""

    var thumbnailURL: String = ""

    var posted: String = "2 days ago"

    var postURL: String = ""

    var supportsReaderMode: Boolean = true

    var opensByDefaultInReaderMode:Boolean = true

    var source: String = ""

    companion object {
        /**
         * The identifier is passed to the NewsFeedItem constructor and every other field is
         * assigned afterwards, so the result is a new object that Realm does not track.
         */
        fun toNewsFeedItem(featuredItem: FeaturedStreamItemRealm): NewsFeedItem {
            val feedItem = NewsFeedItem(featuredItem.identifier)
            feedItem.title = featuredItem.title
            feedItem.likeCount = featuredItem.likeCount
            feedItem.dislikeCount = featuredItem.dislikeCount
            feedItem.commentCount = featuredItem.commentCount
            feedItem.category = featuredItem.category
            feedItem.thumbnailURL = featuredItem.thumbnailURL
            feedItem.posted = featuredItem.posted
            feedItem.postURL = featuredItem.postURL
            feedItem.supportsReaderMode = featuredItem.supportsReaderMode
            feedItem.opensByDefaultInReaderMode = featuredItem.opensByDefaultInReaderMode
            feedItem.source = featuredItem.source
            return feedItem
        }

        /**
         * Changes the given record in place and returns that same instance, not a copy. If Realm
         * manages the record, this call must run inside a write transaction.
         */
        fun copyFrom(
            newsFeedItem: NewsFeedItem,
            featuredItem: FeaturedStreamItemRealm
        ): FeaturedStreamItemRealm {
            featuredItem.identifier = newsFeedItem.identifier
            featuredItem.title = newsFeedItem.title
            featuredItem.likeCount = newsFeedItem.likeCount
            featuredItem.dislikeCount = newsFeedItem.dislikeCount
            featuredItem.commentCount = newsFeedItem.commentCount
            featuredItem.category = newsFeedItem.category
            featuredItem.thumbnailURL = newsFeedItem.thumbnailURL
            featuredItem.posted = newsFeedItem.posted
            featuredItem.postURL = newsFeedItem.postURL
            featuredItem.supportsReaderMode = newsFeedItem.supportsReaderMode
            featuredItem.opensByDefaultInReaderMode = newsFeedItem.opensByDefaultInReaderMode
            featuredItem.source = newsFeedItem.source
            return featuredItem
        }
    }
}
