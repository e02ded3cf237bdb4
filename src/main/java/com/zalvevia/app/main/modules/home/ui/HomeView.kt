/*
 * Home screen contract: callers use it to refresh the stream and tags, switch the loading state,
 * and open or share each imported content type.
 */
package com.zalvevia.app.main.modules.home.ui

import android.graphics.Bitmap
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo

interface HomeView {

    fun reloadStream()

    /**
     * The isLoading flag sets whether the swipe loading state is shown or hidden.
     */
    fun toggleSwipeLoading(isLoading: Boolean)

    fun addScrollListener()

    fun gotoTagStream(tag: String)

    fun reloadTags()

    fun gotoNewsFeedReader(newsFeedItem: NewsFeedItem)

    fun viewMeme(zalveViaJoke: ZalveViaJoke)

    fun shareImageMeme(bitmap: Bitmap)

    fun openAd(adURL: String)

    fun viewBetForumPost(betForumPost: BetForumPost)

    fun viewHmiPost(hmiPost: HmiPost)

    fun viewVideoPost(youtubeVideo: YoutubeVideo)

    /**
     * Takes only a title and a URL, so any kind of post can be shared without its model object.
     */
    fun sharePost(title: String, postUrl: String)

    fun showLoginDialog()

    /**
     * These four methods match the four TagType values one to one.
     */
    fun openFootballPredictions()

    fun openLoveMatters()

    fun openEarnMoney()

    fun openMyProfile()
}
