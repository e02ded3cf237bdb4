/*
 * Callbacks that SplashScreenActivity implements for SplashScreenVM: show or hide progress, go to
 * the main screen, or open one specific item. Each item method takes the item plus whether its
 * screen should open scrolled to comments, while gotoWalletHome takes neither.
 */
package com.zalvevia.app.main.modules.commons.view

import com.zalvevia.app.main.modules.commons.web.data.BetForumPost
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo

interface SplashScreenView {

    fun toggleLoading(isLoading: Boolean)

    fun goToHomeScreen()

    //show post
    fun viewHmiPost(hmiPost: HmiPost, scrollToCommentSection: Boolean)
    fun gotoWalletHome()
    fun viewBetForumPost(betForumPost: BetForumPost, scrollToCommentSection: Boolean)
    fun gotoNewsFeedReader(newsFeedItem: NewsFeedItem, scrollToCommentSection: Boolean)
    fun viewVideoPost(youtubeVideo: YoutubeVideo, scrollToCommentSection: Boolean)
    fun viewMeme(zalveViaJoke: ZalveViaJoke, scrollToCommentSection: Boolean)
}
