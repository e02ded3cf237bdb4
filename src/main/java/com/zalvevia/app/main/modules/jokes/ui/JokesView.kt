/*
 * Callbacks the jokes screen implements and hands to JokesViewModel on construction, so the view
 * model can refresh the list, navigate, share, prompt login and re-arm paging without holding
 * Android view types.
 */
package com.zalvevia.app.main.modules.jokes.ui

import android.graphics.Bitmap
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo

interface JokesView {
    fun viewMeme(zalveViaJoke: ZalveViaJoke)
    fun toggleSwipeLoading(isLoading: Boolean)
    fun reloadMemes()
    fun openAd(adURL: String)
    fun gotoCreatePost()
    fun sharePost(title: String, postUrl: String)
    fun shareImageMeme(bitmap: Bitmap)
    fun showLoginDialog()
    fun viewVideoPost(youtubeVideo: YoutubeVideo)
    fun addScrollListener()
}
