/*
 * Operations a video stream screen exposes to its logic: refreshing, loading state, login prompts,
 * ads, sharing and opening a single video post.
 */
package com.zalvevia.app.main.modules.videos.ui

import com.zalvevia.app.main.modules.videos.model.YoutubeVideo

interface VideoView {
    fun reloadVideoStream()
    fun showLoginDialog()
    fun toggleSwipeLoading(isLoading: Boolean)
    fun addScrollListener()
    fun openAd(adURL: String)
    fun sharePost(title: String, postUrl: String)
    fun viewVideoPost(youtubeVideo: YoutubeVideo)
}
