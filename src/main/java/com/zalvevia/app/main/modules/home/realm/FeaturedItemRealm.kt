/*
 * Holds a featured news entry as a Realm record with the same twelve fields as the cached feed
 * record, and converts it to and from NewsFeedItem. toNewsFeedItem reads a record into a new model
 * object. copyFrom overwrites an existing record from a model object and hands that record back.
 */
package com.zalvevia.app.main.modules.home.realm

import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import io.realm.RealmObject

/**
 * Realm subclasses model classes, so this class is open and has an empty primary constructor.
 */
open class FeaturedItemRealm() : RealmObject() {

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
     * The defaults give a new record "0" counts, empty strings, the preset posted text and reader
     * mode on, so no property is ever uninitialized.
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
         * The identifier is passed through the constructor because NewsFeedItem takes it there.
         * Every other field is set afterwards inside apply.
         */
        fun toNewsFeedItem(featuredItem: FeaturedItemRealm): NewsFeedItem {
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
         * Nothing is allocated here; every field of featuredItem is overwritten. For a managed
         * record, this needs an open Realm write transaction.
         */
        fun copyFrom(newsFeedItem: NewsFeedItem, featuredItem: FeaturedItemRealm): FeaturedItemRealm {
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
