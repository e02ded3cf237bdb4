/*
 * Holds one news feed entry: when and where it was posted, its tags and links, view, like, dislike
 * and comment counts, and whether the caller liked it.
 */
package com.zalvevia.app.main.modules.commons.web.data

class NewsFeed{
    var postedOn: String = ""
    var tags: List<String> = ArrayList()
    var viewCount: Long=0
    /**
     * These string fields start as null, unlike postedOn and tags, so readers must handle a
     * missing value.
     */
    var thumbnail: String ?= null
    var title: String ?= null
    var postUrl: String?=null
    var newsFeedIdentifier: String ?= null
    var newsFeedSource: String ?= null
    var postedDate: String? = null
    var likedByYou: Boolean=false
    var likeCount: Long = 0
    var dislikeCount: Long = 0
    var commentCount: Long= 0

}
