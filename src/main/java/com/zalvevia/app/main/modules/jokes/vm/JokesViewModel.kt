/*
 * Drives a paged feed that mixes memes and video posts for a JokesView and inserts ad placeholders
 * between them. A page is fetched from the client, either the general feed or the user's own posts
 * depending on jokesStreamType. Each response is converted into JokesStreamItem entries and
 * appended to jokesStreamItems, and then addAverts rebuilds that list with ad slots. The request
 * guard, the page counters and that single list are shared by every load path, and all
 * position-based methods index into the same list. initialize starts the first load,
 * loadMoreFeedItems appends later pages and refresh restarts from page zero.
 */
package com.zalvevia.app.main.modules.jokes.vm

import android.graphics.Bitmap
import android.util.Log

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.service.AdMangerCallback
import com.zalvevia.app.main.modules.commons.service.AdType
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.Advert
import com.zalvevia.app.main.modules.commons.web.data.Meme
import com.zalvevia.app.main.modules.commons.web.data.MemeType
import com.zalvevia.app.main.modules.commons.web.data.VideoPost
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.SearchPostsResponse
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.jokes.model.JokesType
import com.zalvevia.app.main.modules.jokes.ui.JokesView
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.vm.VideosStreamViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Serves both the joke and the video stream interfaces from one mixed list, so callers must pass
 * positions whose item type matches the method they call.
 */
class JokesViewModel(private val view: JokesView, app: App, private val jokesStreamType: JokesStreamType = JokesStreamType.DEFAULT) : BaseVM(app), JokesStreamViewModel, VideosStreamViewModel {
    /**
     * Like, share and create actions are offered only in the default stream and are turned off for
     * MY_POSTS.
     */
    override val isActionsEnabled: Boolean get() {
        return jokesStreamType == JokesStreamType.DEFAULT
    }

    /**
     * Set before a request and cleared in both subscribe branches, so a second load while one is
     * running is rejected through onError instead of issuing a duplicate call.
     */
    private var isLoading: AtomicBoolean = AtomicBoolean(false)
    private val pageSize = 10
    /**
     * Taken from the page number the server reports plus one, so a response for page 2 makes the
     * next request ask for page 3.
     */
    private var nextPageNumber: Int = 0
    /**
     * Once the server reports the last page, loadMemes and loadMoreFeedItems return without
     * requesting.
     */
    private var lastPage: Boolean = false
    /**
     * Holds content, ad and loading entries, and addAverts and refresh replace the whole list, so
     * references to an earlier list go stale.
     */
    private var jokesStreamItems: MutableList<JokesStreamItem> = mutableListOf()

    fun initialize() {
        loadMemes()
    }

    /**
     * The item at position must be a VIDEO entry, because the cast fails on any other data type.
     */
    override fun getVideoAt(position: Int): YoutubeVideo {
        return jokesStreamItems[position].data as YoutubeVideo
    }

    /**
     * Requires login, then sends the request with the video's reference; on success it hands the
     * count to the caller and stores it as a string on the cached video, and errors are only
     * printed.
     */
    override fun likeVideoAt(position: Int, onSuccess: (CurrentActivityCount) -> Unit) {

        if (!application.session.isLoggedIn()) {
            view.showLoginDialog()
            return
        }
        val video = getVideoAt(position)
        // subscribeOn affects the upstream wherever it is placed, so the request runs on the io
        // scheduler and both callbacks run on the main thread.
        compositeDisposable += client.likeVideo(video.reference)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess(it.responseBody!!)
                    video.likeCount = it.responseBody!!.likeCount.toString()
                }, {
                    it.printStackTrace()
                })
    }

    override fun openVideoAt(position: Int) {
        val video = getVideoAt(position)
        view.viewVideoPost(video)
    }

    override fun shareVideoAt(position: Int) {
        if (!application.session.isLoggedIn()) {
            view.showLoginDialog()
            return
        }
        val video = getVideoAt(position)
        view.sharePost(video.name, video.URL)
    }

    override fun openJokeAt(position: Int) {
        view.viewMeme(getJokeAt(position))
    }

    /**
     * Image jokes are shared from the bitmap the caller supplies, and nothing happens if that
     * bitmap is null; other jokes share their title and description as text.
     */
    override fun shareJokeAt(position: Int, bitmap: Bitmap?) {
        if (!application.session.isLoggedIn()) {
            view.showLoginDialog()
            return
        }
        val joke = getJokeAt(position)

        if (joke.type == JokesType.IMAGE) {
            if (bitmap != null) {
                view.shareImageMeme(bitmap)
            }
        } else {
            view.sharePost(joke.title, joke.description)
        }
    }

    override fun openAd(ad: Advert) {
        view.openAd(ad.advertUrl)

    }

    override fun likeJokeAt(position: Int, onSuccess: (CurrentActivityCount) -> Unit) {
        if (!application.session.isLoggedIn()) {
            view.showLoginDialog()
            return
        }

        // Reads the Meme straight from the list rather than through getJokeAt, so the new like
        // count is written onto the cached Meme that later conversions read.
        val meme = jokesStreamItems[position].data as Meme
        compositeDisposable += client.likeMeme(meme.memeIdentifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess(it.responseBody!!)
                    meme.likeCount = it.responseBody!!.likeCount
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * Strips existing ad entries, asks AdManager for slots based on the count of content items,
     * and inserts placeholder items. With fewer than 5 items no ads are added, but the list is
     * still replaced and reloaded.
     */
    private fun addAverts(){
        val itemsWithoutAds = jokesStreamItems.filter {
            it.type != JokesStreamContentType.LOCAL_AD &&
                    it.type != JokesStreamContentType.UNIFIED_NATIVE_AD
        }.toMutableList()

        if (itemsWithoutAds.size >= 5) {
            val adIndexes = AdManager.getInstance().calculateAdIndexes(1, itemsWithoutAds.size)
            // When no slots are available yet, a callback re-runs this method after ads refresh,
            // and the early return skips the reload.
            if (adIndexes.isEmpty()) {
                AdManager.getInstance().adMangerCallback = object : AdMangerCallback {

                    override fun onAdRefreshed() {
                        Log.e("UNIFIED", "reloading ads")
                        addAverts()
                    }
                }
                return
            }

            // Slots are inserted in the order returned, and each insertion shifts the items after
            // it, so every index applies to the list as it has grown so far.
            adIndexes.forEach {
                itemsWithoutAds.add(it.index, JokesStreamItem(if (it.adType == AdType.LOCAL)
                    JokesStreamContentType.LOCAL_AD
                else JokesStreamContentType.UNIFIED_NATIVE_AD,
                        "ad"))
            }

        }

        jokesStreamItems = itemsWithoutAds
        view.reloadMemes()
    }

    private fun getDefaultFeedItems(onSuccess: (searchResponse: SearchPostsResponse) -> Unit,
                                    onError: (error: Throwable) -> Unit) {
        if (isLoading.get()) {
            onError(Exception("already searching"))
            return
        }
        isLoading.set(true)

        // Asks for both meme and video post types, 10 per page, starting at nextPageNumber.
        compositeDisposable += client.getPostsByType(validPostTypesCsv = "MEME-VIDEO_POST", page = nextPageNumber, size = pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Page state is updated and the guard cleared before onSuccess, so the caller
                    // sees the new page; addAverts runs afterwards so it counts the items that
                    // were just appended.
                    lastPage = it.responseBody.last
                    nextPageNumber = it.responseBody.number + 1
                    isLoading.set(false)
                    onSuccess(it)
                    addAverts()

                }, {
                    isLoading.set(false)
                    onError(it)
                })
    }

    private fun getMyPosts(onSuccess: (searchResponse: SearchPostsResponse) -> Unit,
                           onError: (error: Throwable) -> Unit) {
        if (isLoading.get()) {
            onError(Exception("already searching"))
            return
        }
        isLoading.set(true)

        // Same flow as the default feed, but only the user's own meme posts are requested.
        compositeDisposable += client.getMyMemePosts(page = nextPageNumber, size = pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    lastPage = it.responseBody.last
                    nextPageNumber = it.responseBody.number + 1
                    isLoading.set(false)
                    onSuccess(it)
                    addAverts()

                }, {
                    isLoading.set(false)
                    onError(it)
                })
    }

    private fun getFeedItems(onSuccess: (searchResponse: SearchPostsResponse) -> Unit,
                             onError: (error: Throwable) -> Unit) {

        // Rejects early while loading, with a different message than the inner guards, then picks
        // the request by stream type.
        if (isLoading.get()) {
            onError(Exception("already loading"))
            return
        }
        when (jokesStreamType) {
            JokesStreamType.DEFAULT -> getDefaultFeedItems(onSuccess, onError)
            JokesStreamType.MY_POSTS -> getMyPosts(onSuccess, onError)
        }
    }

    fun createPost() {
        if (!application.session.isLoggedIn()) {
            view.showLoginDialog()
            return
        }
        view.gotoCreatePost()

    }

    private fun convert(videoPost: VideoPost): JokesStreamItem {
        return JokesStreamItem(JokesStreamContentType.VIDEO, YoutubeVideo.convert(videoPost))
    }

    private fun convert(meme: Meme): JokesStreamItem {
        // Image memes become IMAGE_MEME items and every other meme type becomes TEXT_MEME.
        return JokesStreamItem(if (meme.type == MemeType.IMAGE) JokesStreamContentType.IMAGE_MEME else JokesStreamContentType.TEXT_MEME, meme)
    }

    /**
     * Builds a new ZalveViaJoke on each call, so changes to the returned object do not reach the
     * stored Meme.
     */
    override fun getJokeAt(position: Int): ZalveViaJoke {
        return toZalveViaJoke(jokesStreamItems[position].data as Meme)
    }

    private fun toZalveViaJoke(meme: Meme): ZalveViaJoke {
        return ZalveViaJoke.convert(meme)
    }


    fun getStreamItemCount(): Int {
        return jokesStreamItems.size
    }

    fun getContentTypeAt(position: Int): JokesStreamContentType {
        return jokesStreamItems[position].type
    }

    private fun processResponse(searchPostsResponse: SearchPostsResponse) {

        val items: MutableList<JokesStreamItem> = mutableListOf()

        searchPostsResponse.responseBody.content.forEach {
            // Entries with a null type are skipped, and types other than VIDEO_POST and MEME add
            // nothing; a matching type with a missing payload throws.
            when (it.type ?: return@forEach) {
                "VIDEO_POST" -> items.add(convert(it.videoPost!!))
                "MEME" -> items.add(convert(it.meme!!))
            }
        }

        jokesStreamItems.addAll(items)
        // The scroll listener is attached only while more pages remain.
        if (!lastPage) {
            view.addScrollListener()
        }
        view.reloadMemes()
    }

    private fun removeLoadingStreamItem() {
        // Scans from the end and removes only the most recent LOADING placeholder.
        for (i in jokesStreamItems.size - 1 downTo 0) {
            if (jokesStreamItems[i].type == JokesStreamContentType.LOADING) {
                jokesStreamItems.removeAt(i)
                break
            }
        }
        view.reloadMemes()
    }

    fun refresh() {
        view.toggleSwipeLoading(true)
        // Page 0 is requested, and the old page number is kept so a failed or rejected refresh,
        // for example from page 3, resumes at 3.
        val previousPageNumber = nextPageNumber
        nextPageNumber = 0
        getFeedItems(onSuccess = {
            jokesStreamItems = mutableListOf()
            lastPage = false
            view.reloadMemes()
            processResponse(it)
            view.toggleSwipeLoading(false)
        }, onError = {
            nextPageNumber = previousPageNumber
            view.toggleSwipeLoading(false)
        })

    }

    /**
     * Appends a LOADING placeholder before the request, and both outcomes remove it, including an
     * immediate rejection because a load is already running.
     */
    fun loadMoreFeedItems() {
        Log.e("TAG", "loadMoreFeedItems called $nextPageNumber")
        if (lastPage) {
            return
        }

        jokesStreamItems.add(JokesStreamItem(JokesStreamContentType.LOADING, "loading"))
        view.reloadMemes()


        getFeedItems(onSuccess = {
            removeLoadingStreamItem()
            processResponse(it)
        }, onError = {
            removeLoadingStreamItem()
        })
    }

    /**
     * Runs the first load and shows the swipe indicator until the request either succeeds or
     * fails.
     */
    private fun loadMemes() {

        Log.e("TAG", "loadMoreFeedItems called $nextPageNumber")
        if (lastPage) {
            return
        }
        view.toggleSwipeLoading(true)

        getFeedItems(onSuccess = {
            processResponse(it)
            view.toggleSwipeLoading(false)

        }, onError = {
            view.toggleSwipeLoading(false)
        })
    }


}
