/*
 * Backs the post search screen. search() starts a new query at page 0 and replaces the listed
 * results, while loadMoreResults() appends the next page below them. Both go through searchPosts,
 * which runs the request on an IO thread and handles the reply on the main thread. That reply
 * records whether the server marked the page as last and which page to ask for next. A generation
 * counter, bumped by each search(), makes replies to an earlier query be ignored. The view reads
 * the list through the count, type and item getters, and a tapped result opens a screen chosen by
 * its post type.
 */
package com.zalvevia.app.main.modules.search.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.comment.vm.CommentPostType
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.response.SearchPostsResponse
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.search.ui.SearchPostsView
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchPostsVM(val view: SearchPostsView?, app: App): BaseVM(app) {
    /**
     * Number of results requested for each page.
     */
    private val pageSize = 15

    /**
     * Starts true, so loadMoreResults does nothing until a reply reports that more pages exist.
     */
    private var lastPage = true

    /**
     * Set from each reply as its page number plus one; a reply for page 0 makes it 1.
     */
    private var nextPageNumber = 0

    private var searchResults: MutableList<SearchResultSection> = mutableListOf()

    private var query = ""

    /**
     * Blocks a second page request while one is pending; either callback clears it.
     */
    private var loadingMore = false

    /**
     * Each request captures this value, and its callbacks run only if no later search() has
     * changed it.
     */
    private var searchGeneration = 0

    fun initialize() {}

    fun loadMoreResults() {
        if (lastPage || loadingMore) {
            return
        } else {
            // The next page of the query shown is added below the results already listed.
            loadingMore = true
            searchPosts(query, nextPageNumber, {
                loadingMore = false
                it.responseBody.content.forEach { searchResult ->
                    searchResults += SearchResultSection(SearchResultSectionType.RESULT_ITEM, searchResult)
                }
                view?.reloadSearchResults()
            }, {
                loadingMore = false
            })
        }
    }

    private fun searchPosts(query: String,
                            pageNumber: Int,
                            onSuccess: ((SearchPostsResponse) -> Unit),
                            onError: ((Throwable) -> Unit)) {

        // If a reply for generation 2 arrives after search() has raised the counter to 3, it
        // returns before touching lastPage, nextPageNumber or the list.
        val generation = searchGeneration
        compositeDisposable += client
            .searchPosts(query, pageNumber, pageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(result@{
                if (generation != searchGeneration) return@result
                lastPage = it.responseBody.last
                nextPageNumber = it.responseBody.number + 1

                if (!lastPage) {
                    // Asked for only when the server reports more pages remain.
                    view?.addScrollListener()
                }
                onSuccess(it)
            }, {
                if (generation == searchGeneration) onError(it)
            })
    }

    fun search(search: String) {
        query = search
        // Raising the generation discards replies still pending for the old query. Resetting
        // loadingMore lets paging start for the new query even if an old page request never called
        // back.
        searchGeneration++
        loadingMore = false
        searchPosts(search, 0, {
            var tempList: MutableList<SearchResultSection> = mutableListOf()
            it.responseBody.content.forEach{searchResult ->
                tempList += SearchResultSection(SearchResultSectionType.RESULT_ITEM, searchResult)
            }
            // The old results are cleared only once the new first page has arrived, so they stay
            // listed until then; a failed search leaves them as they were.
            searchResults.removeAll{true}
            searchResults += tempList
            view?.reloadSearchResults()
        }, {

        })
    }

    /**
     * BET_FORUM_POST opens nothing here, so such a result only hides the keyboard.
     */
    fun openSearchResultAt(position: Int) {
        // Throws if the position is out of range or if that row's data is not a SearchResult.
        val searchResult = getSearchResultAt(position)
        view?.hideKeyboard()
        when (searchResult.getPostType()) {
            CommentPostType.MEME -> openMemePost(searchResult)
            CommentPostType.GOSSIP -> openGossipPost(searchResult)
            CommentPostType.VIDEO -> openVideoPost(searchResult)
            CommentPostType.HMI_POST -> openHmiPost(searchResult)
            CommentPostType.BET_FORUM_POST -> {}
        }
    }

    private fun openVideoPost(searchResult: SearchResult) {
        // Each open method does nothing when the payload for its post type is null.
        if (searchResult.videoPost != null) {
            searchResult.videoPost?.let {
                view?.viewVideoPost(YoutubeVideo.convert(it))
            }
        }
    }

    private fun openHmiPost(searchResult: SearchResult) {
        if (searchResult.hmiPost != null) {
            searchResult.hmiPost?.let {
                view?.viewHmiPost(it)
            }
        }
    }

    private fun openMemePost(searchResult: SearchResult) {
        if (searchResult.meme != null) {
            searchResult.meme?.let {
                view?.viewMeme(ZalveViaJoke.convert(it))
            }
        }
    }

    private fun openGossipPost(searchResult: SearchResult) {
        if (searchResult.newsFeed != null) {
            searchResult.newsFeed?.let {
                view?.gotoNewsFeedReader(NewsFeedItem.convert(it))
            }
        }
    }

    fun getSearchResultCount(): Int {
        return searchResults.size
    }

    fun getContentTypeAt(position: Int): SearchResultSectionType {
        return searchResults[position].type
    }

    fun getSearchResultAt(position: Int): SearchResult {
        // Every row this class adds holds a SearchResult, so the cast holds for its own rows.
        return searchResults[position].data as SearchResult
    }
}
