/*
 * Declares the callbacks a news-item reader screen offers: refreshing its similar-items list,
 * opening another item, switching display modes, and closing with an error.
 */
package com.zalvevia.app.main.modules.gossip.ui

import com.zalvevia.app.main.modules.commons.ui.CommentEnabledView
import com.zalvevia.app.main.modules.home.model.NewsFeedItem

interface ReadNewsItemView : CommentEnabledView {
    fun reloadSimilarFeedRecycler()
    fun gotoNewsFeedReader(newsFeedItem: NewsFeedItem)
    fun toggleExternalMode(src: String, postURL: String)
    fun toggleReaderMode()
    fun showErrorAndClose(error: String)
}
