/*
 * Contract a memes screen implements so its logic can toggle swipe-refresh loading, attach
 * scrolling, reload, open an ad or meme, share, and prompt login.
 */
package com.zalvevia.app.main.modules.memes.ui

import android.graphics.Bitmap

import com.zalvevia.app.main.modules.memes.model.ZalveViaMeme

interface MemesView {
    fun toggleSwipeLoading(isLoading: Boolean)
    fun addScrollListener()
    fun reloadMemes()
    fun openAd(adURL: String)
    fun viewMeme(zalveViaMeme: ZalveViaMeme)
    fun sharePost(title: String, postUrl: String)
    fun shareImageMeme(bitmap: Bitmap)
    fun showLoginDialog()
}
