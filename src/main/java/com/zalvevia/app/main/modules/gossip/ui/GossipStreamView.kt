/*
 * Declares the callbacks a gossip stream screen offers: messages, stream reloads, swipe-refresh
 * loading state, scroll listening, opening ads and opening a news item reader.
 */
package com.zalvevia.app.main.modules.gossip.ui

import com.zalvevia.app.main.modules.home.model.NewsFeedItem

interface GossipStreamView {
    fun showMessage(message: String)
    fun reloadStream()
    fun toggleSwipeLoading(isLoading: Boolean)
    fun addScrollListener()
    fun openAd(adURL: String)
    fun gotoNewsFeedReader(newsFeedItem: NewsFeedItem)
}
