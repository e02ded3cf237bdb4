/*
 * Lets a view fetch the news item shown at a stream position.
 */
package com.zalvevia.app.main.modules.gossip.vm

import com.zalvevia.app.main.modules.home.model.NewsFeedItem

interface GossipStreamViewModel {
    fun getStreamContentAt(position: Int): NewsFeedItem
}
