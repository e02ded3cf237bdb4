/*
 * Pages video posts from the client into an in-memory list of stream items, which the view renders
 * by position, with ad items and a temporary loading row mixed in. initialize and
 * loadMoreFeedItems request nextPageNumber, while refresh requests page 0 and replaces the list
 * only on success. Every request goes through getFeedItems, which refuses overlapping calls,
 * delivers results on the main thread, and rebuilds ad placement after the success callback.
 * Liking and sharing need a logged-in session, otherwise the view shows a login dialog. Position
 * getters assume the view's positions match videoStream as it stands.
 */
package com.zalvevia.app.main.modules.videos.vm

import android.util.Log
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.service.AdMangerCallback
import com.zalvevia.app.main.modules.commons.service.AdType
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.Advert
import com.zalvevia.app.main.modules.commons.web.data.VideoPost
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.GetVideoPostsResponse
import com.zalvevia.app.main.modules.videos.model.VideoStreamItem
import com.zalvevia.app.main.modules.videos.model.VideoStreamType
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.ui.VideoView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideosViewModel(private val view: VideoView?, app: App) : BaseVM(app), VideosStreamViewModel {
    /**
     * Holds video, ad and loading items in display order; addAverts replaces this list with a
     * rebuilt one.
     */
    private var videoStream = mutableListOf<VideoStreamItem>()
    private var lastPage: Boolean = false
    /**
     * Set from the last response as its page number plus one, so receiving page 2 makes the next
     * request ask for page 3.
     */
    private var nextPageNumber: Int = 0
    /**
     * True while one client request is in flight; getFeedItems clears it in both the success and
     * the error handler.
     */
    private var isLoading = false
    private val pageSize = 10


    fun initialize() {
        loadVideos()
    }

    override fun openVideoAt(position: Int) {
        val video = getVideoAt(position)
        view?.viewVideoPost(video)

    }

    override fun shareVideoAt(position: Int) {
        if (application.session.isLoggedIn()) {
            val video = getVideoAt(position)
            view?.sharePost(
                video.name,
                video.URL
            )

        } else {
            view?.showLoginDialog()
        }
    }

    override fun likeVideoAt(position: Int, onSuccess: (CurrentActivityCount) -> Unit) {
        if (application.session.isLoggedIn()) {
            val video = getVideoAt(position)
            compositeDisposable += client.likeVideo(video.reference)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({

                    // The response body must be present here, and the callback gets the fresh
                    // counts before the cached video's likeCount is overwritten.
                    val currentActivity = it.responseBody!!
                    onSuccess(currentActivity)
                    video.likeCount = currentActivity.likeCount.toString()

                }, {
                    it.printStackTrace()
                })
        } else {
            view?.showLoginDialog()
        }

    }

    override fun openAd(ad: Advert) {
        view?.openAd(ad.advertUrl)
    }

    private fun addAverts() {
        // Strips earlier ad items first, so repeated calls re-place ads instead of stacking them;
        // the loading row is not stripped and counts toward the size.
        val videoStream = videoStream.filter {
            it.type != VideoStreamType.LOCAL_AD && it.type != VideoStreamType.UNIFIED_NATIVE_AD
        }.toMutableList()
        // With fewer than five items, no ads are inserted, but the ad-free list is still stored
        // and the view reloaded.
        if (videoStream.size >= 5) {
            val adPlacements =
                AdManager.getInstance().calculateAdIndexes(1, videoStream.size)

            // When no placements are available, a callback is registered that retries once ads
            // refresh, and the stream is left unchanged for now.
            if (adPlacements.isEmpty()) {
                AdManager.getInstance().setAdMangerCallback(object : AdMangerCallback {
                    override fun onAdRefreshed() {
                        Log.e("UNIFIED", "reloading ads")
                        addAverts()

                    }
                })
                return
            }
            // Inserts at each index in the order returned, so every insert shifts later items; an
            // ad at index 3 in ten videos moves old item 3 to 4.
            adPlacements.forEach { adIndex ->
                videoStream.add(
                    adIndex.index,
                    if (adIndex.adType == AdType.LOCAL) {

                        VideoStreamItem(
                            VideoStreamType.LOCAL_AD, "ad"
                        )
                    } else {
                        VideoStreamItem(
                            VideoStreamType.UNIFIED_NATIVE_AD, "ad"
                        )
                    }
                )
            }
        }
        this.videoStream = videoStream
        view?.reloadVideoStream()

    }


    private fun getFeedItems(
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (GetVideoPostsResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // A second request while one is running fails at once, so callers' error paths such as
        // removing the loading row still run.
        if (isLoading) {
            onError(Exception("already loading"))
            return
        }
        isLoading = true

        compositeDisposable += client.getVideoPosts(pageNumber, pageSize).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeOn(
            Schedulers.io()
        ).subscribe({
            isLoading = false
            // The page is appended before addAverts runs, so ad placement covers the new items.
            onSuccess(it)
            addAverts()
        }, {
            isLoading = false
            onError(it)

        })
    }

    private fun processVideoPostsResponse(getVideoPostsResponse: GetVideoPostsResponse) {
        lastPage = getVideoPostsResponse.responseBody.last
        nextPageNumber = getVideoPostsResponse.responseBody.number + 1
        videoStream.addAll(getVideoPostsResponse.responseBody.content.map {
            convert(it)
        })
        // The scroll listener is re-added only while more pages remain.
        if (!lastPage)
            view?.addScrollListener()
        view?.reloadVideoStream()
    }

    private fun toYoutubeVideo(videoPost: VideoPost): YoutubeVideo {
        return YoutubeVideo.convert(videoPost)
    }

    private fun convert(videoPost: VideoPost): VideoStreamItem {
        return VideoStreamItem(
            VideoStreamType.VIDEO_ITEM, toYoutubeVideo(
                videoPost
            )
        )
    }

    private fun loadVideos() {
        // Once the last page has arrived, no further paging request is made.
        if (lastPage) return
        view?.toggleSwipeLoading(true)

        getFeedItems(nextPageNumber, pageSize, {
            processVideoPostsResponse(it)
            view?.toggleSwipeLoading(false)
        }, {
            view?.toggleSwipeLoading(false)
        })
    }

    fun refresh() {
        view?.toggleSwipeLoading(true)

        // Always asks for page 0; the old items are dropped only after a successful response, so a
        // failed refresh keeps the current list.
        getFeedItems(0, pageSize, { videoPostsResponse ->
            videoStream = mutableListOf()
            processVideoPostsResponse(videoPostsResponse)
            view?.toggleSwipeLoading(false)
        }, {
            view?.toggleSwipeLoading(false)
        })
    }

    private fun removeLoadingStreamItem() {
        // Scans from the end and removes only the last loading row it finds.
        for (position in videoStream.size - 1 downTo 0) {
            if (videoStream[position].type == VideoStreamType.LOADING) {
                videoStream.removeAt(position)
                break
            }
        }
        view?.reloadVideoStream()

    }

    fun loadMoreFeedItems() {
        if (lastPage) return
        // The loading row is appended before the request, and both callbacks remove it before any
        // page is added.
        videoStream.add(VideoStreamItem(VideoStreamType.LOADING, "loading"))
        view?.reloadVideoStream()
        getFeedItems(nextPageNumber, pageSize, {
            removeLoadingStreamItem()
            processVideoPostsResponse(it)

        }, {
            removeLoadingStreamItem()
        })
    }

    override fun getVideoAt(position: Int): YoutubeVideo {
        // The position must hold a video item, because the cast expects YoutubeVideo data.
        return videoStream[position].data as YoutubeVideo
    }

    fun getStreamAt(position: Int): VideoStreamItem {
        return videoStream[position]
    }

    fun getStreamCount(): Int {
        return videoStream.size
    }

    fun getStreamTypeAt(position: Int): VideoStreamType {
        return videoStream[position].type
    }

}
