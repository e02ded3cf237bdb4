/*
 * Callbacks through which BetForumHomeVM drives its screen: navigation, the refresh spinner,
 * re-arming paging, list redraws, and host menu actions.
 */
package com.zalvevia.app.main.modules.betforum.ui

import com.zalvevia.app.main.modules.commons.web.data.BetForumPost

interface BetForumHomeView {

    fun gotoCreatePost()

    fun viewBetForumPost(betForumPost: BetForumPost)

    fun toggleSwipeLoading(isLoading: Boolean)

    fun addScrollListener()

    fun reloadBetForumPosts()

    fun sharePost(title: String, postUrl: String)

    fun showLoginDialog()

    fun openAd(adURL : String)
}
