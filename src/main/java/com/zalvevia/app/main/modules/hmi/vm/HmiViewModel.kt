/*
 * Drives a paged feed of posts for HmiView, taken from getHmiPosts or getMyHmiPosts depending on
 * hmiStreamType. Page requests go through getFeedItems, which refuses a new request while one is
 * in flight. processHmiResponse appends the posts to hmiStreamItems, records the paging state and
 * asks the view to redraw; on the DEFAULT stream addAverts then rebuilds the list with ad entries.
 * Network calls run on the io scheduler, deliver results on the main thread and are added to
 * compositeDisposable. Sharing, liking and creating posts need a logged-in session, otherwise a
 * login dialog is shown.
 */
package com.zalvevia.app.main.modules.hmi.vm

import android.util.Log

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.service.AdMangerCallback
import com.zalvevia.app.main.modules.commons.service.AdType
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.Advert
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.GetHmiPostsResponse
import com.zalvevia.app.main.modules.hmi.ui.HmiView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

class HmiViewModel(
    private val view: HmiView?,
    app: App,
    private val hmiStreamType: HmiStreamType = HmiStreamType.DEFAULT
) : BaseVM(app), HmiStreamViewModel {

    /**
     * Taken from the response; once true, loadHmiPosts and loadMoreFeedItems return without
     * fetching, and only refresh requests again.
     */
    private var lastPage: Boolean = false
    /**
     * Set to the response's page number plus one, so receiving page 2 makes the next request ask
     * for page 3.
     */
    private var nextPageNumber: Int = 0
    /**
     * Mixed list of posts, ads and a loading marker; the positions given to getHmiPostAt and
     * getContentTypeAt index into this list.
     */
    private var hmiStreamItems: MutableList<HmiStreamItem> = mutableListOf()

    /**
     * Set by getFeedItems before a request and cleared in both subscriber callbacks, so at most
     * one page request runs at a time.
     */
    private var isLoading = AtomicBoolean(false)

    private val pageSize: Int = 10

    override val isActionsEnabled: Boolean
        get() = hmiStreamType == HmiStreamType.DEFAULT

    fun initialize() {
        loadHmiPosts()
    }

    fun createPost() {
        if (application.session.isLoggedIn()) {
            view?.gotoCreatePost()
        } else {
            view?.showLoginDialog()
        }
    }

    /**
     * onSuccess runs before addAverts, so ads are placed among the posts just appended.
     */
    private fun getDefaultFeedItems(pageNumber: Int, pageSize: Int, onSuccess: (GetHmiPostsResponse) -> Unit, onError: (Throwable) -> Unit) {
        val disposable = client.getHmiPosts(pageNumber, pageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                    response ->
                isLoading.set(false)
                onSuccess(response)
                addAverts()
            }, {
                    error ->
                isLoading.set(false)
                onError(error)
            })

        compositeDisposable += disposable
    }

    private fun getMyPosts(pageNumber: Int, pageSize: Int, onSuccess: (GetHmiPostsResponse) -> Unit, onError: (Throwable) -> Unit) {
        val disposable = client.getMyHmiPosts(pageNumber, pageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                r ->

                isLoading.set(false)
                onSuccess(r)
                addAverts()
            }, {
                t ->
                isLoading.set(false)
                onError(t)
            })

        compositeDisposable += disposable
    }

    private fun getFeedItems(pageNumber: Int, pageSize: Int, onSuccess: (GetHmiPostsResponse) -> Unit, onError: (Throwable) -> Unit) {

        // A rejected request is reported through onError, so callers still hide their loading
        // indicators.
        if (isLoading.get()) {
            onError(Exception("already loading"))
            return
        }

        isLoading.set(true)

        when (hmiStreamType) {
            HmiStreamType.DEFAULT -> {
                getDefaultFeedItems(pageNumber, pageSize, onSuccess, onError)
            }
            HmiStreamType.MY_POSTS -> {
                getMyPosts(pageNumber, pageSize, onSuccess, onError)
            }
        }
    }

    private fun addAverts() {

        // Only the DEFAULT stream gets ads.
        if (hmiStreamType != HmiStreamType.DEFAULT) {
            return
        }

        // Existing ads are removed before new ones are placed, so repeated calls do not stack ads;
        // posts and LOADING items are kept.
        val temp = hmiStreamItems.filter {
            it.type != HmiStreamContentType.LOCAL_AD
                    && it.type != HmiStreamContentType.UNIFIED_NATIVE_AD

        }.toMutableList()

        // With fewer than five items no ads are added, but the list is still replaced by the
        // filtered copy and the view reloaded.
        if (temp.size >= 5) {
            val adIndexes = AdManager.getInstance().calculateAdIndexes(1, temp.size)

            // With no indexes, the current list is left unchanged and addAverts runs again once
            // AdManager reports refreshed ads.
            if (adIndexes.isEmpty()) {
                AdManager.getInstance().setAdMangerCallback(object : AdMangerCallback {
                    override fun onAdRefreshed() {
                        Log.e("UNIFIED", "reloading ads")
                        addAverts()
                    }
                })
                return
            }

            // Indexes are applied in the order returned, and each insert shifts later items right
            // by one, so every index counts the ads already inserted.
            adIndexes.forEach {
                temp.add(it.index, HmiStreamItem(
                    if (it.adType == AdType.LOCAL) HmiStreamContentType.LOCAL_AD else HmiStreamContentType.UNIFIED_NATIVE_AD,
                    "ad"
                ))
            }

        }

        //replace the original with temp
        hmiStreamItems = temp
        view?.reloadHmiPosts()

    }

    private fun processHmiResponse(response: GetHmiPostsResponse) {

        // Paging state comes from the response body before its content is read.
        lastPage = response.responseBody.last
        nextPageNumber = response.responseBody.number + 1

        val items = mutableListOf<HmiStreamItem>()
        for (item in response.responseBody.content) {
            items.add(
                HmiStreamItem(
                    HmiStreamContentType.HMI_POST,
                    item
                )
            )
        }

        // Posts are appended, so the list follows load order; refresh empties the list before this
        // runs.
        hmiStreamItems.addAll(items)

        // The scroll listener is added only while more pages remain.
        if (!lastPage) {
            view?.addScrollListener()

        }

        view?.reloadHmiPosts()
    }

    private fun loadHmiPosts() {
        if (lastPage) {
            return
        }

        view?.toggleSwipeLoading(true)

        getFeedItems(nextPageNumber, pageSize, {
            processHmiResponse(it)
            view?.toggleSwipeLoading(false)

        }) {
            view?.toggleSwipeLoading(false)
        }
    }

    fun getStreamItemCount(): Int {
        return hmiStreamItems.size
    }

    fun getContentTypeAt(position: Int): HmiStreamContentType {
        return hmiStreamItems[position].type
    }

    override fun openAd(ad: Advert) {
        view?.openAd(ad.advertUrl)
    }

    /**
     * The list is cleared only in the success callback, so a failed refresh keeps the items
     * already shown.
     */
    fun refresh() {
        view?.toggleSwipeLoading(true)
        getFeedItems(0, pageSize, {
            hmiStreamItems = mutableListOf()
            processHmiResponse(it)
            view?.toggleSwipeLoading(false)

        }) {
            view?.toggleSwipeLoading(false)
        }

    }

    /**
     * Searches from the end and removes only the last LOADING item, then redraws.
     */
    private fun removeLoadingStreamItem(){
        for(i in hmiStreamItems.size - 1 downTo 0){
            val item = hmiStreamItems[i]
            if(item.type == HmiStreamContentType.LOADING){
                hmiStreamItems.removeAt(i)
                break
            }
        }

        view?.reloadHmiPosts()
    }

    fun loadMoreFeedItems() {

        if (lastPage) {
            return
        }

        // A LOADING placeholder is shown before the fetch and removed in both callbacks, and on
        // success before the new posts are appended.
        hmiStreamItems.add(HmiStreamItem(HmiStreamContentType.LOADING, "loading"))
        view?.reloadHmiPosts()

        getFeedItems(nextPageNumber, pageSize, {
            removeLoadingStreamItem()
            processHmiResponse(it)
        }) {
            removeLoadingStreamItem()
        }

    }

    /**
     * The cast requires position to point at an HMI_POST item; ad and loading items hold a string.
     */
    override fun getHmiPostAt(position: Int): HmiPost = hmiStreamItems[position].data as HmiPost

    override fun openHmiPostAt(position: Int) {
        view?.viewHmiPost(getHmiPostAt(position))
    }

    override fun shareHmiPostAt(position: Int) {
        if (application.session.isLoggedIn()) {
            val hmiPost = getHmiPostAt(position)
            view?.sharePost(hmiPost.title, hmiPost.body)
        } else {
            view?.showLoginDialog()
        }
    }

    /**
     * On success the new count is passed to onSuccess and then written into the post's likeCount;
     * errors are only printed.
     */
    override fun likeHmiPostAt(position: Int, onSuccess: (currentActivityCount: CurrentActivityCount) -> Unit) {
        if (application.session.isLoggedIn()) {
            val hmiPost = getHmiPostAt(position)
            val disposable = client.likeHmiPost(hmiPost.postIdentifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                        onSuccess(it.responseBody!!)
                    hmiPost.likeCount = it.responseBody!!.likeCount
                }, {
                    it.printStackTrace()
                })
            compositeDisposable += disposable
        } else {
            view?.showLoginDialog()
        }
    }
}
