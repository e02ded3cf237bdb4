package com.zalvevia.app.main.modules.home.vm

import android.graphics.Bitmap
import android.util.Log

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.betforum.vm.BetForumStreamViewModel
import com.zalvevia.app.main.modules.comment.vm.CommentPostType
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.service.AdMangerCallback
import com.zalvevia.app.main.modules.commons.service.AdType
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.Advert
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.commons.web.data.NewsFeed
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.GetNewsFeedResponse
import com.zalvevia.app.main.modules.commons.web.data.response.SearchPostsResponse
import com.zalvevia.app.main.modules.gossip.vm.GossipStreamViewModel
import com.zalvevia.app.main.modules.hmi.vm.HmiStreamViewModel
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.home.model.StreamContentType
import com.zalvevia.app.main.modules.home.realm.FeaturedItemRealm
import com.zalvevia.app.main.modules.home.realm.FeaturedStreamItemRealm
import com.zalvevia.app.main.modules.home.ui.HomeSliderView
import com.zalvevia.app.main.modules.home.ui.HomeView
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.jokes.model.JokesType
import com.zalvevia.app.main.modules.jokes.vm.JokesStreamViewModel
import com.zalvevia.app.main.modules.search.vm.SearchResult
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.vm.VideosStreamViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm

/**
 * Home view model class for handling view controller operations
 */
class HomeViewModel(private val homeView: HomeView, application: App)
    : BaseVM(application)
        , GossipStreamViewModel
        , VideosStreamViewModel
        , JokesStreamViewModel
        , HmiStreamViewModel
        , BetForumStreamViewModel {

    // Slider reloads are skipped while this is null. Featured items still accumulate and show once
    // the slider reads them.
    var homeSliderView: HomeSliderView? = null

    //next paging parameter
    private var lastPage = false
    private var nextPage: Int = 0

    //holds the featured items for the current session
    private var featuredItems = mutableListOf<NewsFeedItem>()

    //holds the stream items for the current session
    private var streamItems = mutableListOf<StreamItem>()

    private var tags = mutableListOf<HomePageTagMenu>()
    private val featuredRefreshing: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val streamRefreshing: BehaviorSubject<Boolean> = BehaviorSubject.create()
    // 10 matches the page size used for refresh's first page, so later pages continue at the same
    // offset step.
    private var pageSize: Int = 10

    /**
     * Method to initialize the view, to set up the content
     */
    fun initialize() {
        //setup the observables
        setupRefreshObservable()

        //activate the swipe refresh
        homeView.toggleSwipeLoading(true)

        //load view contents
        loadFeaturedStreamFromCache()
        loadTags()
        refresh()
    }

    /**
     * Method to set the up refresh observable.
     * The swipe to refresh animation should be disabled after the completion of the refresh
     * operations
     */
    private fun setupRefreshObservable() {
        val subjects = mutableListOf<BehaviorSubject<Boolean>>()
        subjects.add(featuredRefreshing)
        subjects.add(streamRefreshing)

        // combineLatest emits only after both subjects have emitted at least once. It then yields
        // true while either the featured or the stream load is still running. Neither subject has
        // a default value, so nothing reaches the view until refresh() has pushed both.
        compositeDisposable.add(Observable.combineLatest(subjects) { args ->
            (args[0] as Boolean) || (args[1] as Boolean)
        }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshing ->
                    if (!refreshing) {
                        // This subscriber only ever hides the spinner, and refreshing is always
                        // false here. Showing it is left to initialize().
                        homeView.toggleSwipeLoading(refreshing)
                    }
                }))
    }

    // The typed getters cast the item data. Callers must pass a position whose
    // getStreamContentType matches, or the cast throws ClassCastException.
    override fun getHmiPostAt(position: Int) = streamItems[position].data as HmiPost

    override fun openHmiPostAt(position: Int) {
        val hmiPost = getHmiPostAt(position)
        homeView.viewHmiPost(hmiPost)
    }

    override fun shareHmiPostAt(position: Int) {
        // Sharing and liking need a logged-in session; otherwise only the login dialog is shown
        // and nothing is sent. Opening items has no such check.
        if (!application.session.isLoggedIn()) {
            homeView.showLoginDialog()
            return
        }

        val hmiPost = getHmiPostAt(position)
        homeView.sharePost(hmiPost.title, hmiPost.body)
    }

    override fun likeHmiPostAt(position: Int, onSuccess: (CurrentActivityCount) -> Unit) {
        if (!application.session.isLoggedIn()) {
            homeView.showLoginDialog()
            return
        }

        // like the post
        val hmiPost = getHmiPostAt(position)
        compositeDisposable += client.likeHmiPost(hmiPost.postIdentifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    onSuccess(response.responseBody!!)
                    // The callback runs first, then the local count is overwritten with the
                    // server's value.
                    hmiPost.likeCount = response.responseBody!!.likeCount
                }, Throwable::printStackTrace)
    }

    override fun openAd(ad: Advert) {
        homeView.openAd(ad.advertUrl)
    }

    /**
     * Method to open the news stream item content in a page
     */
    fun openStreamItemAt(position: Int) {
        homeView.gotoNewsFeedReader(getStreamContentAt(position))
    }

    /**
     * Method to convert a news feed into a news feed item
     */
    private fun convert(newsFeed: NewsFeed) = NewsFeedItem.convert(newsFeed)

    /**
     * Method to load more stream items
     */
    fun loadMoreFeedItems() {
        // An indicator at the tail means a page request is already in flight. This check, together
        // with lastPage, keeps a scroll from firing a second request.
        if (streamItems[streamItems.size - 1].type != StreamContentType.LOADING
                && !lastPage) {
            loadHomeFeedItems()
        }
    }

    /**
     * Method to add the loading indicator item
     */
    private fun setStreamLoading() {
        // The placeholder carries a string as data. Views must branch on getStreamContentType
        // before calling any typed getter at this position.
        streamItems.add(StreamItem("loading", StreamContentType.LOADING))
        homeView.reloadStream()
    }

    /**
     * Method to remove the streams loading indicator
     */
    private fun removeStreamLoading() {
        // The indicator is removed only when it is still the last item. Ads for the new page are
        // added afterwards in addAverts.
        if (streamItems[streamItems.size - 1].type == StreamContentType.LOADING) {
            // remove the loading indicator
            streamItems.removeAt(streamItems.size - 1)
        }
        homeView.reloadStream()
    }

    /**
     * Method to retrieve the home feed items
     */
    private fun getHomeFeedItems(pageNumber: Int, size: Int, onSuccess: (response: SearchPostsResponse) -> Unit, onError: (Throwable) -> Unit) {
        compositeDisposable += client.getHomePosts(pageNumber, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->

                    onSuccess(response)
                    // Ads are recomputed after onSuccess has appended the new page, so placement
                    // covers the whole stream, not just the old items.
                    addAverts()
                }, { onError(it) })
    }

    /**
     * Method to load stream items from cache
     */
    private fun loadFeaturedStreamFromCache() {
        // The cached stream is shown until refresh() succeeds and swaps in a fresh list. lastPage
        // is set so loadMoreFeedItems stays idle until refresh() clears it.
        val featuredStreamRealmModels = Realm.getDefaultInstance()
                .where(FeaturedStreamItemRealm::class.java)
                .findAll()

        // add the items to stream items
        for (featuredStreamItemRealm: FeaturedStreamItemRealm in featuredStreamRealmModels) {
            // add the items
            streamItems.add(StreamItem(FeaturedStreamItemRealm.toNewsFeedItem(featuredStreamItemRealm), StreamContentType.NEWS_STREAM_ITEM))
        }

        // reload the stream
        lastPage = true // set to last page to avoid further load
        homeView.reloadStream()
    }

    /**
     * Method to process the list of response items to be added to the stream
     */
    private fun processFeedItems(searchPostsResponse: SearchPostsResponse) {

        // process the posts to add to view items
        for (searchResult: SearchResult in searchPostsResponse.responseBody.content) {

            // Only the listed post types add an item; others are skipped. Each branch asserts its
            // matching payload is present, so a post without it throws.
            when (searchResult.getPostType()) {
                CommentPostType.MEME -> {
                    // get the meme
                    val meme = ZalveViaJoke.convert(searchResult.meme!!)
                    val memeType: StreamContentType = if (meme.type == JokesType.IMAGE) StreamContentType.MEME_IMAGE_STREAM_ITEM else StreamContentType.MEME_TEXT_STREAM_ITEM
                    streamItems.add(StreamItem(meme, memeType))
                }

                CommentPostType.VIDEO -> {
                    // get the video post
                    val videoPost = YoutubeVideo.convert(searchResult.videoPost!!)
                    streamItems.add(StreamItem(videoPost, StreamContentType.VIDEO_POST_STREAM_ITEM))
                }

                CommentPostType.GOSSIP -> {
                    // get the news feed or gossip post
                    val gossipPost = NewsFeedItem.convert(searchResult.newsFeed!!)
                    streamItems.add(StreamItem(gossipPost, StreamContentType.NEWS_STREAM_ITEM))
                }

                CommentPostType.HMI_POST -> {
                    // get the hmi post
                    val hmiPost = searchResult.hmiPost!!
                    streamItems.add(StreamItem(hmiPost, StreamContentType.HMI_POST_STREAM_ITEM))
                }

                CommentPostType.BET_FORUM_POST -> {
                    // get the bet forum post
                    val betForumPost = searchResult.betForumPost!!
                    streamItems.add(StreamItem(betForumPost, StreamContentType.BET_FORUM_POST_STREAM_ITEM))
                }
            }

        }

        // The server's last flag alone decides whether more pages are requested.
        lastPage = searchPostsResponse.responseBody.last
        this.nextPage++ //increase the current page

        // add scroll listeners to detect the next page
        if (!lastPage) {
            homeView.addScrollListener()
        }

        // reload the streams
        homeView.reloadStream()
    }

    /**
     * Method to load feed items for display in the stream
     */
    private fun loadHomeFeedItems(showLoadingAnimation: Boolean = true) {
        if (showLoadingAnimation) {
            setStreamLoading() // set indicator for loading
        }

        // This pairs with the spinner observable. The stream flag goes false only after a page has
        // been processed.
        streamRefreshing.onNext(true)

        // fetch feeds from server
        // start fetching feed items
        getHomeFeedItems(nextPage, pageSize,
                {
                    if (showLoadingAnimation) {
                        removeStreamLoading()
                    }

                    // add the feed items
                    processFeedItems(it)
                    streamRefreshing.onNext(false)
                },
                {
                    it.printStackTrace()
                    if (showLoadingAnimation) {
                        removeStreamLoading()
                    }
                    streamRefreshing.onNext(false)
                })
    }

    /**
     * Method to add advert items to the stream
     */
    private fun addAverts() {
        //copy all the regular stream items
        var regularStreamItems = streamItems.filter { streamItem ->
            streamItem.type != StreamContentType.LOCAL_ADD
                    && streamItem.type != StreamContentType.UNIFIED_NATIVE_AD
        }.toMutableList()

        //at least 5 or more is needed to set an ad insert limit
        if (regularStreamItems.size >= 5) {
            //get the positions at which ads may be inserted
            val positions = AdManager.getInstance().calculateAdIndexes(1, regularStreamItems.size)
            // An empty position list means no ad can be placed yet. A callback is registered to
            // rerun addAverts when ads refresh. Returning here leaves streamItems, and any ads
            // already in it, unchanged.
            if (positions.isEmpty()) {
                //there was no insertion made. Lets keep checking
                AdManager.getInstance().setAdMangerCallback(object : AdMangerCallback {
                    override fun onAdRefreshed() {

                        Log.e("UNIFIED", "reloading ads")
                        //re add adverts as we have just refreshed ads
                        addAverts()
                    }

                })

                //insert nothing
                return
            }

            //insert the ads at the indicated positions
            for (adIndex in positions) {
                // Each insert shifts later entries right by one, so an index is applied to the
                // list as built by the earlier inserts in this loop.
                regularStreamItems.add(adIndex.index, StreamItem("ad-" + (adIndex.index),
                        if (adIndex.adType == AdType.LOCAL)
                            StreamContentType.LOCAL_ADD else StreamContentType.UNIFIED_NATIVE_AD))
            }
        }

        // The list reference is replaced rather than edited. Ads are filtered out first, so
        // rerunning addAverts never stacks duplicate ads. With fewer than 5 regular items, this
        // assignment drops all ads.
        streamItems = regularStreamItems // we have set the new items
        homeView.reloadStream() // lets reload the display
    }

    /**
     * Method to refresh the view contents
     */
    fun refresh() {
        //refresh the featured items
        featuredRefreshing.onNext(true)
        // Both flags go true before the nested fetches. Every success and error path below sets
        // both back to false, so the combined spinner always clears after a refresh.
        streamRefreshing.onNext(true)

        //call the service to fetch new items
        getTrending({ trendingResponse ->
            getHomeFeedItems(0, 10, { homeFeedItemsResponse ->
                featuredItems = mutableListOf()
                // The new lists are built only once both the trending and page-0 responses arrive.
                // If either call fails, the old featured and stream items, cached ones included,
                // stay on screen.
                streamItems = mutableListOf()
                featuredItems = mutableListOf() // clear the featured items
                // Paging restarts at page 0 because that page was just fetched here.
                // processFeedItems then bumps nextPage to 1, so the next scroll load asks for page
                // 1.
                nextPage = 0
                pageSize = 10
                lastPage = false

                // The view is told the list was replaced before it is refilled, so it never reads
                // positions from the discarded list.
                homeView.reloadStream()

                // process the items
                processFeaturedItems(trendingResponse)
                // The trending slider heads the stream, and the trending items are kept for the
                // next start's loadFeaturedStreamFromCache.
                if (featuredItems.isNotEmpty()) {
                    streamItems.add(StreamItem("slider", StreamContentType.SLIDER))
                }
                cacheFeaturedStreamItemsResponse(trendingResponse)
                processFeedItems(homeFeedItemsResponse)

                featuredRefreshing.onNext(false)
                streamRefreshing.onNext(false)
            }, {
                featuredRefreshing.onNext(false)
                streamRefreshing.onNext(false)
            })
        }, {
            featuredRefreshing.onNext(false)
            streamRefreshing.onNext(false)
        })
    }

    /**
     * Method to get the trending news stories
     */
    private fun getTrending(onSuccess: (response: GetNewsFeedResponse) -> Unit, onError: (throwable: Throwable) -> Unit) {
        // Trending always requests page 0 with 5 items. It is fetched before the home feed so both
        // can be swapped in together.
        compositeDisposable += client.getTrending(0, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ onSuccess(it) },
                        {
                            onError(it)
                        })
    }

    /**
     * Method to load stored featured items from cache, for quicker load times
     */
    private fun loadFeaturedFromCache() {
        // Cached items are appended, not swapped in, so any items already in featuredItems remain.
        for (featuredItemRealm in Realm.getDefaultInstance().where(FeaturedItemRealm::class.java).findAll()) {
            featuredItems.add(FeaturedItemRealm.toNewsFeedItem(featuredItemRealm))
        }

        // reload the view
        homeSliderView?.reloadFeaturedSlider()
    }

    /**
     * Method to cache the GetNewsFeedResponse response items
     */
    private fun cacheFeaturedStreamItemsResponse(getNewsFeedResponse: GetNewsFeedResponse) {
        val realms: Realm = Realm.getDefaultInstance()
        // The delete and inserts run in one transaction, so the cache ends up holding only this
        // response's items.
        realms.beginTransaction()

        //delete all existing featured items
        for (featuredItem: FeaturedStreamItemRealm in realms.where(FeaturedStreamItemRealm::class.java).findAll()) {
            featuredItem.deleteFromRealm()
        }

        for (featuredItem: NewsFeedItem in getNewsFeedResponse.responseBody.content.map { newsFeed -> convert(newsFeed) }) {
            FeaturedStreamItemRealm.copyFrom(featuredItem, realms.createObject(FeaturedStreamItemRealm::class.java))
        }

        // commit the transaction
        realms.commitTransaction()
    }

    /**
     * Method to cache the GetNewsFeedResponse response items
     */
    private fun cacheFeaturedItemsResponse(getNewsFeedResponse: GetNewsFeedResponse) {
        val realms: Realm = Realm.getDefaultInstance()
        // Same pattern as the stream cache: existing rows are cleared and replaced within one
        // transaction.
        realms.beginTransaction()

        //delete all existing featured items
        for (featuredItem: FeaturedItemRealm in realms.where(FeaturedItemRealm::class.java).findAll()) {
            featuredItem.deleteFromRealm()
        }

        for (featuredItem: NewsFeedItem in getNewsFeedResponse.responseBody.content.map { newsFeed -> convert(newsFeed) }) {
            FeaturedItemRealm.copyFrom(featuredItem, realms.createObject(FeaturedItemRealm::class.java))
        }

        // commit the transaction
        realms.commitTransaction()
    }

    /**
     * Method to process the featured stream items
     */
    private fun processFeaturedItems(getNewsFeedResponse: GetNewsFeedResponse) {
        // Items are appended; refresh() empties featuredItems before calling this, which keeps the
        // slider free of duplicates.
        featuredItems.addAll(getNewsFeedResponse.responseBody.content
                .map { newsFeed -> convert(newsFeed) })

        //reload the view
        homeSliderView?.reloadFeaturedSlider()
    }

    /**
     * Method to generate the default menus for the home view
     */
    private fun getDefaultMenus(): MutableList<HomePageTagMenu> {
        val tags = mutableListOf<HomePageTagMenu>()
        this.tags.add(HomePageTagMenu("Earn Money", TagType.EARN_MONEY))
        tags.add(HomePageTagMenu("Football Predictions", TagType.FOOTBALL_PREDICTIONS))
        tags.add(HomePageTagMenu("Love Matters", TagType.LOVE_MATTERS))
        tags.add(HomePageTagMenu("My Profile", TagType.MY_PROFILE))
        return tags
    }

    /**
     * Method for loading the tags menu
     */
    private fun loadTags() {
        // addAll appends, so calling loadTags more than once repeats the menu entries.
        tags.addAll(getDefaultMenus())
        homeView.reloadTags()
    }

    fun getStreamCount() = streamItems.size

    override fun getVideoAt(position: Int) = streamItems[position].data as YoutubeVideo

    override fun getJokeAt(position: Int) = streamItems[position].data as ZalveViaJoke

    override fun likeVideoAt(position: Int, onSuccess: (currentActivityCount: CurrentActivityCount) -> Unit) {
        if (!application.session.isLoggedIn()) {
            homeView.showLoginDialog()
            return
        }

        // like the video post
        val video = getVideoAt(position)
        compositeDisposable += client.likeVideo(video.reference)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    onSuccess(response.responseBody!!)
                    // Videos and memes keep likeCount as a string, so the server's number is
                    // converted here.
                    video.likeCount = response.responseBody!!.likeCount.toString()
                }, Throwable::printStackTrace)
    }

    override fun likeJokeAt(position: Int, onSuccess: (currentActivityCount: CurrentActivityCount) -> Unit) {
        if (!application.session.isLoggedIn()) {
            homeView.showLoginDialog()
            return
        }

        // like the meme
        val meme = getJokeAt(position)
        compositeDisposable += client.likeMeme(meme.reference)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    onSuccess(response.responseBody!!)
                    meme.likeCount = response.responseBody!!.likeCount.toString()
                }, Throwable::printStackTrace)
    }

    override fun openJokeAt(position: Int) {
        // open the meme
        homeView.viewMeme(getJokeAt(position))
    }

    override fun shareJokeAt(position: Int, bitmap: Bitmap?) {
        if (!application.session.isLoggedIn()) {
            homeView.showLoginDialog()
            return
        }

        val joke = getJokeAt(position)
        // An image meme is shared only when the caller supplies a rendered bitmap; a null bitmap
        // shares nothing.
        if (joke.type == JokesType.IMAGE) {
            //share the meme
            if (bitmap != null) {
                homeView.shareImageMeme(bitmap)
            }
        } else {
            homeView.sharePost(joke.title, joke.description)
        }
    }

    override fun getBetForumPostAt(position: Int) = streamItems[position].data as BetForumPost

    override fun openBetForumPostAt(position: Int) {
        // open the bet forum post
        homeView.viewBetForumPost(getBetForumPostAt(position))
    }

    override fun shareBetForumPostAt(position: Int) {
        if (!application.session.isLoggedIn()) {
            homeView.showLoginDialog()
            return
        }

        // share this post
        val betForumPost = getBetForumPostAt(position)
        homeView.sharePost(betForumPost.title, betForumPost.body)
    }

    override fun likeBetForumPostAt(position: Int, onSuccess: (currentActivityCount: CurrentActivityCount) -> Unit) {
        if (!application.session.isLoggedIn()) {
            homeView.showLoginDialog()
            return
        }

        // like the post
        val betForumPost = getBetForumPostAt(position)
        compositeDisposable += client.likeBetForumPost(betForumPost.postIdentifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    onSuccess(response.responseBody!!)
                    betForumPost.likeCount = response.responseBody!!.likeCount
                }, Throwable::printStackTrace)
    }

    override fun openVideoAt(position: Int) {
        // open the video
        val video = getVideoAt(position)
        homeView.viewVideoPost(video)
    }

    override fun shareVideoAt(position: Int) {
        if (!application.session.isLoggedIn()) {
            homeView.showLoginDialog()
            return
        }

        // share this video
        val video = getVideoAt(position)
        homeView.sharePost(video.name, video.URL)
    }

    // Actions are always enabled in the home stream.
    override val isActionsEnabled = true

    override fun getStreamContentAt(position: Int) = streamItems[position].data as NewsFeedItem

    fun getTagsCount() = tags.size

    fun getFeaturedItemsCount() = featuredItems.size

    fun getFeaturedItemAt(position: Int) = featuredItems[position]

    /**
     * Method to go to the featured item page
     */
    fun goToFeaturedItemAt(position: Int) {
        homeView.gotoNewsFeedReader(getFeaturedItemAt(position))
    }

    /**
     * Method to open the tag menu
     */
    fun openTagMenuAt(position: Int) {
        // Tag types without a branch do nothing when tapped.
        when (tags[position].type) {
            TagType.MY_PROFILE -> {
                homeView.openMyProfile()
            }

            TagType.LOVE_MATTERS -> {
                homeView.openLoveMatters()
            }

            TagType.FOOTBALL_PREDICTIONS -> {
                homeView.openFootballPredictions()
            }

            TagType.EARN_MONEY -> {
                homeView.openEarnMoney()
            }

            else -> {
            }
        }
    }

    /**
     * Method to get the tag menu title
     */
    fun getTagTitleAtPosition(position: Int) = tags[position].title

    /**
     * Method to get the type of stream to display
     */
    fun getStreamContentType(position: Int): StreamContentType {
        return streamItems[position].type
    }
}
