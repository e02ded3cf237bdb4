/*
 * Persists one news feed entry as a Realm record and converts it to and from the NewsFeedItem
 * model. The companion's toNewsFeedItem builds a new NewsFeedItem from a stored record. copyFrom
 * writes a NewsFeedItem's twelve fields into a record the caller already holds and returns that
 * same record. Like, dislike and comment counts are kept as strings, not numbers.
 */
package com.zalvevia.app.main.modules.home.realm

import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import io.realm.RealmObject

/**
 * The class is open and constructible without arguments, which Realm model classes need.
 */
open class CachedNewsFeedStreamRealm : RealmObject() {

    var identifier: String

    var title: String

    var likeCount: String

    var dislikeCount: String

    var commentCount: String

    var category: String

    var thumbnailURL: String

    var posted: String

    var postURL: String

    var supportsReaderMode: Boolean

    var opensByDefaultInReaderMode: Boolean

    var source: String

    /**
     * Every property is non-null, so each one needs a starting value. A fresh record therefore
     * reads as empty text, "0" for each count, the fixed posted text, and both reader-mode flags
     * true until copyFrom or Realm fills it.
     */
    init {
        identifier = ""
        title = ""
        likeCount = "0"
        dislikeCount = "0"
        commentCount = "0"
        category = ""
        thumbnailURL = ""
        posted = "2 days ago"
        postURL = ""
        supportsReaderMode = true
        opensByDefaultInReaderMode = true
        source = ""
    }

    companion object {

        /**
         * The identifier is passed to the NewsFeedItem constructor. The other eleven fields are
         * assigned inside apply, and the filled item is returned.
         */
        fun toNewsFeedItem(featuredItem: CachedNewsFeedStreamRealm): NewsFeedItem {
            return NewsFeedItem(featuredItem.identifier).apply {

                title = featuredItem.title
                likeCount = featuredItem.likeCount
                dislikeCount = featuredItem.dislikeCount
                commentCount = featuredItem.commentCount
                category = featuredItem.category
                thumbnailURL = featuredItem.thumbnailURL
                posted = featuredItem.posted
                postURL = featuredItem.postURL
                supportsReaderMode = featuredItem.supportsReaderMode
                opensByDefaultInReaderMode = featuredItem.opensByDefaultInReaderMode
                source = featuredItem.source
            }
        }

        /**
         * The given record is changed in place, not replaced, and the same instance is returned.
         * If it is a managed Realm object, the call must run inside a write transaction.
         */
        fun copyFrom(newsFeedItem: NewsFeedItem, featuredItem: CachedNewsFeedStreamRealm): CachedNewsFeedStreamRealm {
            featuredItem.apply {
                this.identifier = newsFeedItem.identifier
                this.title = newsFeedItem.title
                this.likeCount = newsFeedItem.likeCount
                this.dislikeCount = newsFeedItem.dislikeCount
                this.commentCount = newsFeedItem.commentCount
                this.category = newsFeedItem.category
                this.thumbnailURL = newsFeedItem.thumbnailURL
                this.posted = newsFeedItem.posted
                this.postURL = newsFeedItem.postURL
                this.supportsReaderMode = newsFeedItem.supportsReaderMode
                this.opensByDefaultInReaderMode = newsFeedItem.opensByDefaultInReaderMode
                this.source = newsFeedItem.source
            }
            return featuredItem
        }

    }
}
