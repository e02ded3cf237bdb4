/*
 * Holds an optional news feed item together with the content type of a stream entry.
 */
package com.zalvevia.app.main.modules.gossip.model

import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.home.model.StreamContentType

class GossipStreamItem(var newsFeedItem: NewsFeedItem? = null, var contentType: StreamContentType)
