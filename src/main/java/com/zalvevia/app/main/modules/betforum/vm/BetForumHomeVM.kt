/*
 * Keeps a paged list of bet forum posts for a view, with loading placeholders and ad slots mixed
 * in, and fetches either the general feed or the user's own posts depending on the stream type.
 * initialize, loadMoreFeedItems and refresh all go through getFeedItems, which picks the fetch
 * method. Each successful fetch moves the page cursor, updates lastPage, runs the caller's success
 * callback and then lets addAverts rebuild the list with ads. The shared isLoading flag makes a
 * second request fail at once while one is in flight. List changes are followed by
 * view.reloadBetForumPosts, so the positions the getters take match what the view shows.
 */
package com.zalvevia.app.main.modules.betforum.vm

import android.util.Log

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.betforum.ui.BetForumHomeView
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.service.AdMangerCallback
import com.zalvevia.app.main.modules.commons.service.AdType
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.Advert
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.GetBetForumPostsResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The view is nullable and every call on it is null-safe, so callbacks that arrive with no view do
 * nothing visible.
 */
class BetForumHomeVM(private val view: BetForumHomeView?,
                     app: App,
                     private val betForumStreamType: BetForumStreamType= BetForumStreamType.DEFAULT) : BaseVM(app),BetForumStreamViewModel {

    /**
     * Only the DEFAULT stream offers actions; MY_POSTS turns them off.
     */
    override val isActionsEnabled: Boolean
        get() = betForumStreamType == BetForumStreamType.DEFAULT

    /**
     * Zero-based page to fetch next, set to the response page number plus one: receiving page 2
     * makes it 3.
     */
    private var nextPageNumber = 0
    private val pageSize = 10
    /**
     * Once a response reports the last page, initial and further loads return early; refresh does
     * not check it.
     */
    private var lastPage = false
    /**
     * Set before each subscribe and cleared in both callbacks before the caller's callback runs.
     */
    private var isLoading: AtomicBoolean = AtomicBoolean(false)

    private var betForumStreamItems: MutableList<BetForumStreamItem> = mutableListOf()

    fun initialize(){
        loadBetForumPosts()
    }

    fun createPost() {
        if(!application.session.isLoggedIn()){
            view?.showLoginDialog()
            return
        }
        view?.gotoCreatePost()
    }

    val streamItemCount: Int
        get() = betForumStreamItems.size

    /**
     * The position must lie within streamItemCount.
     */
    fun getContentTypeAt(position: Int): BetForumStreamContentType {
        return betForumStreamItems[position].type
    }

    override fun openAd(ad: Advert) {
        view?.openAd(ad.advertUrl)
    }


    /**
     * Appends a LOADING placeholder and shows it before fetching; success and error both remove
     * it. If a fetch is already running, the error path removes it at once.
     */
    fun loadMoreFeedItems() {
        if (lastPage) return

        betForumStreamItems.add(
            BetForumStreamItem(
                BetForumStreamContentType.LOADING,
                "loading"
            )
        )
        view?.reloadBetForumPosts()
        getFeedItems({ getBetForumPostsResponse: GetBetForumPostsResponse ->
            removeLoadingStreamItem()
            processBetForumResponse(getBetForumPostsResponse)
        }) { throwable: Throwable? -> removeLoadingStreamItem() }
    }

    private fun removeLoadingStreamItem() {
        // Scans from the end and stops at the first match, so only the newest placeholder is
        // removed per call.
        for (i in betForumStreamItems.indices.reversed()) {
            if (betForumStreamItems[i].type == BetForumStreamContentType.LOADING) {
                betForumStreamItems.removeAt(i)
                break
            }
        }
        view?.reloadBetForumPosts()
    }


    /**
     * Each post becomes a BET_FORUM item appended after the existing ones; ads come later, when
     * addAverts runs after onSuccess.
     */
    private  fun processBetForumResponse(getBetForumPostsResponse: GetBetForumPostsResponse){
        val items = getBetForumPostsResponse.responseBody
            .content
            .map {
                BetForumStreamItem(
                    BetForumStreamContentType.BET_FORUM,
                    it
                )
            }
        betForumStreamItems.addAll(items)
        // lastPage was set from this same response before onSuccess, so the scroll listener is
        // added only while more pages remain.
        if (!lastPage) {
            view?.addScrollListener()
        }
        view?.reloadBetForumPosts()
    }

    /**
     * The first load shows progress through the swipe indicator, not a placeholder row, and turns
     * it off on success and on error.
     */
    private fun loadBetForumPosts() {
        if (lastPage) {
            return
        }
        view?.toggleSwipeLoading(true)
        getFeedItems({ getBetForumPostsResponse: GetBetForumPostsResponse ->
            processBetForumResponse(getBetForumPostsResponse)
            view?.toggleSwipeLoading(false)
        }) { throwable -> view?.toggleSwipeLoading(false) }
    }

    private fun getDefaultFeedItems(
        onSuccess: (getBetForumPostsResponse: GetBetForumPostsResponse) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        // A request made while another is running reaches onError without touching the cursor, so
        // callers still run their cleanup.
        if (isLoading.get()) {
            onError(Exception("already loading"))
            return
        }
        isLoading.set(true)
        compositeDisposable += client.getBetForumPosts(nextPageNumber,
            pageSize).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({ response ->
            lastPage = response.responseBody.last
            nextPageNumber = response.responseBody.number + 1
            isLoading.set(false)
            onSuccess(response)
            // Runs after onSuccess so ad slots are placed around the posts just appended.
            addAverts()
        }, { e ->
            isLoading.set(false)
            onError(e)
        })
    }

    private fun addAverts() {
        if(betForumStreamType != BetForumStreamType.DEFAULT) return
        // Works on a copy with ads stripped, so earlier ads are dropped and recomputed for the new
        // item count; LOADING items stay.
        val postItems = betForumStreamItems.filter {
            it.type != BetForumStreamContentType.LOCAL_AD && it.type != BetForumStreamContentType.UNIFIED_NATIVE_AD
        }.toMutableList()
        // ads are only inserted once there are enough items
        if (postItems.size >= 5){
            val adStartPosition = 1
            // Indexes are used in order against the list as it grows, so each insert shifts the
            // items after it.
            val adIndexes = AdManager.getInstance().calculateAdIndexes(adStartPosition, postItems.size)
            // With no ads ready, it registers a callback that runs addAverts again after AdManager
            // refreshes, and leaves the list as it is.
            if(adIndexes.isEmpty()){
                // no ads available yet, retry once they are refreshed
                AdManager.getInstance().setAdMangerCallback(object : AdMangerCallback{
                    override fun onAdRefreshed() {
                        Log.e("UNIFIED", "reloading ads")
                        addAverts()
                    }
                })
                return
            }

            adIndexes.forEach { adIndex ->
                postItems.add(
                    adIndex.index, BetForumStreamItem(
                        if (adIndex.adType == AdType.LOCAL) BetForumStreamContentType.LOCAL_AD
                        else  BetForumStreamContentType.UNIFIED_NATIVE_AD, "ad"
                    )
                )
            }
        }

        // Also runs with fewer than five items, where the copy holds no ads, so old ads are
        // removed.
        betForumStreamItems = postItems
        view?.reloadBetForumPosts()

    }

    private fun getFeedItems(
        onSuccess: (getBetForumPostsResponse: GetBetForumPostsResponse) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        // The when covers both enum values, so every request reaches one of the two fetch methods.
        when (betForumStreamType) {
            BetForumStreamType.DEFAULT -> getDefaultFeedItems(onSuccess, onError)
            BetForumStreamType.MY_POSTS -> getMyPosts(onSuccess, onError)
        }
    }


    /**
     * Restarts at page zero but keeps the shown items until the new first page arrives, then
     * replaces them. On any failure, including the already-loading case, the old cursor comes back
     * so paging resumes where it was.
     */
    fun refresh() {
        view?.toggleSwipeLoading(true)
        val previousPageNumber = nextPageNumber
        this.nextPageNumber = 0
        getFeedItems({ getBetForumPostsResponse: GetBetForumPostsResponse ->
            betForumStreamItems = mutableListOf()
            processBetForumResponse(getBetForumPostsResponse)
            view?.toggleSwipeLoading(false)
        }) { throwable: Throwable? ->
            nextPageNumber = previousPageNumber
            view?.toggleSwipeLoading(false)
        }
    }

    /**
     * Same flow as getDefaultFeedItems against the user's own posts, sharing nextPageNumber,
     * lastPage and isLoading.
     */
    private fun getMyPosts(
        onSuccess: (getBetForumPostsResponse: GetBetForumPostsResponse) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        if (isLoading.get()) {
            onError(Exception("already loading"))
            return
        }
        isLoading.set(true)
        compositeDisposable += client.getMyBetForumPosts(nextPageNumber,
            pageSize).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({ response ->
            lastPage = response.responseBody.last
            nextPageNumber = response.responseBody.number + 1
            isLoading.set(false)
            onSuccess(response)
            addAverts()
        }, { e ->
            isLoading.set(false)
            onError(e)
        })
    }


    /**
     * The position must point at a BET_FORUM item; LOADING and ad items hold strings, and the cast
     * throws for those.
     */
    override fun getBetForumPostAt(position: Int): BetForumPost {
        return betForumStreamItems[position].data as BetForumPost
    }

    override fun openBetForumPostAt(position: Int) {
        view?.viewBetForumPost(getBetForumPostAt(position))
    }

    /**
     * Needs a login; shares the post's title and body through the view.
     */
    override fun shareBetForumPostAt(position: Int) {
        if(!application.session.isLoggedIn()){
            view?.showLoginDialog()
            return
        }

        val post = getBetForumPostAt(position)
        view?.sharePost(post.title, post.body)
    }

    /**
     * Needs a login. The returned counts go to the callback, and the new like count is written
     * back to the cached post so later binds show it; errors are only printed.
     */
    override fun likeBetForumPostAt(position: Int, onSuccess: (CurrentActivityCount) -> Unit){
        if(!application.session.isLoggedIn()){
            view?.showLoginDialog()
            return
        }

        val post = getBetForumPostAt(position)
        compositeDisposable += client.likeBetForumPost(post.postIdentifier)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({response->
                onSuccess(response.responseBody!!)
                post.likeCount = response.responseBody!!.likeCount
            }){
                it.printStackTrace()
            }
    }


}
