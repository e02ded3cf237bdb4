/*
 * Keeps the rows behind a paged gossip news stream and tells GossipStreamView when to redraw.
 * initialize, refresh and loadMoreStreamItems all fetch through getFeedItems. It loads one page on
 * the io scheduler, by tag when one is given or from the general feed otherwise, and delivers the
 * result on the main thread. processStreamData appends each page as news rows, and addAverts then
 * rebuilds the list with ad rows mixed in. isLoading allows one request at a time, while
 * nexPageNumber and lastPage track paging.
 */
package com.zalvevia.app.main.modules.gossip.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.service.AdMangerCallback
import com.zalvevia.app.main.modules.commons.service.AdType
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.Advert
import com.zalvevia.app.main.modules.commons.web.data.response.GetNewsFeedResponse
import com.zalvevia.app.main.modules.gossip.model.GossipStreamItem
import com.zalvevia.app.main.modules.gossip.ui.GossipStreamView
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.home.model.StreamContentType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

class GossipViewModel(
    private val gossipStreamView: GossipStreamView,
    private val tag: String?,
    application: App
) : BaseVM(application), GossipStreamViewModel {
    /**
     * Items requested per page; nexPageNumber becomes the server's returned page number plus one
     * after each successful fetch.
     */
    private var pageSize = 10
    private var nexPageNumber: Int = 0

    /**
     * Rows in display order: news rows plus LOADING and ad rows, which are built with only a
     * content type.
     */
    private var gossipItems = mutableListOf<GossipStreamItem>()

    private var lastPage = false

    /**
     * Set while a fetch is in flight; both the success and error handlers clear it.
     */
    private var isLoading = AtomicBoolean(false)

    override fun openAd(ad: Advert) {
        gossipStreamView.openAd(ad.advertUrl)
    }

    // Drops existing ad slots and re-inserts ads at the positions chosen by AdManager;
    // if no positions are available yet, retries once the ads are refreshed.
    private fun addAverts() {
        val itemsWithoutAds = mutableListOf<GossipStreamItem>()
        for (item in gossipItems) {
            if (item.contentType != StreamContentType.LOCAL_ADD) {
                if (item.contentType != StreamContentType.UNIFIED_NATIVE_AD) {
                    itemsWithoutAds += item
                }
            }
        }
        // Below five content rows no ads are placed, but the filtered list still replaces
        // gossipItems, so earlier ad rows disappear.
        if (itemsWithoutAds.size >= 5) {
            val adIndexes = AdManager.getInstance().calculateAdIndexes(1, itemsWithoutAds.size)
            if (adIndexes.isEmpty()) {
                AdManager.getInstance().setAdMangerCallback(object : AdMangerCallback {
                    override fun onAdRefreshed() {
                        addAverts()
                    }
                })
                // Returning here leaves gossipItems untouched, keeping its previous ad rows until
                // the callback runs addAverts again.
                return
            }
            // Each insert shifts the rows after it, so every index counts the ads inserted before
            // it; with indexes 3 and 8, the second ad lands at 8 in the list that already holds
            // the first.
            for (adIndex in adIndexes) {
                itemsWithoutAds.add(
                    adIndex.index,
                    if (adIndex.adType == AdType.LOCAL) {
                        GossipStreamItem(contentType = StreamContentType.LOCAL_ADD)
                    } else {
                        GossipStreamItem(contentType = StreamContentType.UNIFIED_NATIVE_AD)
                    }
                )
            }
        }
        gossipItems = itemsWithoutAds
        gossipStreamView.reloadStream()
    }

    fun initialize() {
        loadStreamItems()
    }

    private fun getFeedItems(
        onSuccess: (response: GetNewsFeedResponse) -> Unit,
        onError: (e: Throwable) -> Unit
    ) {
        // A concurrent call fails at once through onError instead of queuing, so the error
        // handlers double as cleanup.
        if (isLoading.get()) {
            onError(Exception("currently loading"))
            return
        }
        isLoading.set(true)
        if (tag != null) {
            compositeDisposable += client.getNewsFeedsByTag(
                tag,
                nexPageNumber,
                pageSize
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(
                    Schedulers.io()
                ).subscribe({
                    lastPage = it.responseBody.last
                    nexPageNumber = it.responseBody.number + 1
                    // The flag is cleared before onSuccess, and addAverts runs after it, so the
                    // page is drawn once without ads and then again with them.
                    isLoading.set(false)
                    onSuccess(it)
                    addAverts()
                }, {
                    isLoading.set(false)
                    onError(it)
                })
        } else {
            compositeDisposable += client.getNewsFeeds(nexPageNumber, pageSize).observeOn(
                AndroidSchedulers.mainThread()
            )
                .subscribeOn(
                    Schedulers.io()
                ).subscribe({
                    lastPage = it.responseBody.last
                    nexPageNumber = it.responseBody.number + 1
                    isLoading.set(false)
                    onSuccess(it)
                    addAverts()
                }, {
                    isLoading.set(false)
                    onError(it)
                })
        }
    }

    fun refresh() {
        if (isLoading.get()) {
            gossipStreamView.toggleSwipeLoading(false)
            return
        }
        gossipStreamView.toggleSwipeLoading(true)
        // Resetting the page and clearing the rows makes the response replace the whole stream;
        // lastPage is overwritten when that response arrives.
        nexPageNumber = 0
        gossipItems = mutableListOf()
        lastPage = true
        getFeedItems(onSuccess = {
            processStreamData(it)
            gossipStreamView.toggleSwipeLoading(false)
            removeLoading()
        }, onError = {
            gossipStreamView.toggleSwipeLoading(false)
            removeLoading()
        })
    }

    private fun processStreamData(response: GetNewsFeedResponse) {
        // map is used only to append one news row per returned item.
        response.responseBody.content.map {
            gossipItems += GossipStreamItem(
                NewsFeedItem.convert(it),
                StreamContentType.NEWS_STREAM_ITEM
            )
        }
        gossipStreamView.reloadStream()
        // A scroll listener is requested only when the server reports more pages.
        if (!lastPage) {
            gossipStreamView.addScrollListener()
        }
    }

    private fun removeLoading() {
        // Scans from the end and removes just the newest LOADING row; with none present the list
        // is unchanged.
        for (i in gossipItems.size - 1 downTo 0) {
            if (gossipItems[i].contentType == StreamContentType.LOADING) {
                gossipItems.removeAt(i)
                break
            }
        }
    }

    private fun loadStreamItems() {
        gossipStreamView.toggleSwipeLoading(true)
        getFeedItems(onSuccess = {
            processStreamData(it)
            gossipStreamView.toggleSwipeLoading(false)
        }, onError = {
            gossipStreamView.toggleSwipeLoading(false)
        })
    }

    fun loadMoreStreamItems() {
        // The LOADING row is shown first and removed on either outcome; on error the view is
        // reloaded so that it disappears.
        gossipItems += GossipStreamItem(contentType = StreamContentType.LOADING)
        gossipStreamView.reloadStream()
        getFeedItems(onSuccess = {
            removeLoading()
            processStreamData(it)
        }, onError = {
            removeLoading()
            gossipStreamView.reloadStream()
        })
    }

    fun getStreamContentTypeAt(position: Int): StreamContentType {
        return gossipItems[position].contentType
    }

    fun openStreamItemAt(position: Int) {
        val item = getStreamContentAt(position)
        gossipStreamView.gotoNewsFeedReader(item)
    }

    /**
     * Valid only at NEWS_STREAM_ITEM positions; the !! throws at LOADING or ad rows, and
     * openStreamItemAt shares this limit.
     */
    override fun getStreamContentAt(position: Int): NewsFeedItem {
        return gossipItems[position].newsFeedItem!!
    }

    /**
     * Counts every row, including loading and ad rows.
     */
    fun getGossipViewCount(): Int {
        return gossipItems.size
    }
}
