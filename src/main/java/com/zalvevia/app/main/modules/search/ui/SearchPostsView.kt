/*
 * Lists the callbacks the search view model uses to drive its screen. They refresh the result
 * list, arm a one-shot load of more results at the list end, or open a detail screen for a news
 * item, meme, HMI post or video.
 */
package com.zalvevia.app.main.modules.search.ui

import com.zalvevia.app.main.modules.commons.ui.BaseView
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo

interface SearchPostsView: BaseView
{
  fun reloadSearchResults()

  fun gotoNewsFeedReader(newsFeedItem: NewsFeedItem)

  fun viewMeme(zalveViaJoke: ZalveViaJoke)

  fun viewHmiPost(hmiPost: HmiPost)

  fun viewVideoPost(youtubeVideo: YoutubeVideo)

  fun addScrollListener()
}
