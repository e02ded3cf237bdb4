/*
 * Drives a screen that shows one meme and its comment stream, supplying the meme-specific parts
 * that BaseCommentEnabledViewModel calls: row factories, like and dislike requests, counters and
 * the post identifier. initialize first builds rows from the ZalveViaMeme already held, then
 * replaces them when client.getMemeDetails answers, and refresh repeats that fetch under the swipe
 * indicator. Every rebuild passes through reloadPage, which swaps in a new sections list, resets
 * the base comment data, adds one title or thumbnail row plus the comment rows, and asks the view
 * to redraw. Requests run on the io scheduler, deliver on the main thread and are all added to
 * compositeDisposable.
 */
package com.zalvevia.app.main.modules.memes.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.comment.vm.BaseCommentEnabledViewModel
import com.zalvevia.app.main.modules.comment.vm.CommentEnabledStreamItem
import com.zalvevia.app.main.modules.comment.vm.CommentPostType
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.web.data.Meme
import com.zalvevia.app.main.modules.commons.web.data.MemeDetails
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.PostActivityResponse
import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberCommentsPage
import com.zalvevia.app.main.modules.memes.model.ZalveViaMeme
import com.zalvevia.app.main.modules.memes.model.MemeType
import com.zalvevia.app.main.modules.memes.model.ViewMemeSectionType
import com.zalvevia.app.main.modules.memes.ui.ViewMemeItemView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.zalvevia.app.main.modules.commons.web.data.MemeType as MEME_TYPE

class ViewMemeViewModel(
    var view: ViewMemeItemView?,
    var zalveViaMeme: ZalveViaMeme,
    app: App
) : BaseCommentEnabledViewModel(view, app) {

    var memeDetails: MemeDetails? = null
    /**
     * Backing list for every row on the screen; getSectionTypeAt and getSectionCount index into
     * it, so a row's position means its index here.
     */
    var sections = mutableListOf<ViewMemeItemSection>()

    override var sectionList: MutableList<CommentEnabledStreamItem>
        get() {
        // The getter returns this same list object, so rows the base class inserts through
        // sectionList land in sections.
        return sections as MutableList<CommentEnabledStreamItem>
    }

        set(list) {
        sections = list as MutableList<ViewMemeItemSection>
    }

    override fun createReplySection(sectionReference: String): CommentEnabledStreamItem {
        return ViewMemeItemSection(sectionReference, ViewMemeSectionType.COMMENT_REPLY)
    }

    override fun createCommentSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewMemeItemSection(sectionReference, ViewMemeSectionType.COMMENT_ITEM)
    }

    override fun createLocalAdSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewMemeItemSection(sectionReference, ViewMemeSectionType.LOCAL_ADD)
    }

    override fun createNativeAdSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewMemeItemSection(sectionReference, ViewMemeSectionType.UNIFIED_NATIVE_AD)
    }

    override fun createCommentTitle(): CommentEnabledStreamItem {
        // The header row uses the meme title as its key instead of a section reference.
        return ViewMemeItemSection(zalveViaMeme.title, ViewMemeSectionType.COMMENT_HEADER)
    }

    override fun createCommentLoadingSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewMemeItemSection(sectionReference, ViewMemeSectionType.COMMENT_LOADING)
    }

    override fun createReplyLoadMoreSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewMemeItemSection(sectionReference, ViewMemeSectionType.COMMENT_REPLY_LOAD_MORE)
    }

    override fun addCommentReplyLoadingToSectionListAt(position: Int, commentIdentifier: String) {
        // add shifts later rows down by one and throws IndexOutOfBoundsException unless position
        // is within 0..sections.size.
        sections.add(position, ViewMemeItemSection(commentIdentifier, ViewMemeSectionType.COMMENT_REPLY_LOADING))
    }

    override fun callLikeSelectedItemOnline(onSuccess: (PostActivityResponse) -> Unit, onFail: () -> Unit) {
        // The request runs on the io scheduler and both callbacks fire on the main thread; any
        // error reaches onFail without its Throwable.
        compositeDisposable += client.likeMeme(postIdentifier)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    onSuccess(it)
                },
                {
                    onFail()
                }
            )
    }

    override fun callDisLikeSelectedItemOnline(onSuccess: () -> Unit, onFail: () -> Unit) {
        // Unlike the like call, success here passes nothing on to the caller.
        compositeDisposable += client.dislikeMeme(postIdentifier)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    onSuccess()
                },
                {
                    onFail()
                }
            )
    }

    override val postIdentifier: String
        get() {
        return zalveViaMeme.reference
    }

    override fun getLikeCount(): String {
        // initialize sets memeDetails from the cache before any fetch, so the raw zalveViaMeme
        // string is only returned before initialize has run.
        return if (memeDetails != null) {
            memeDetails!!.meme.likeCount.toString()
        } else {
            zalveViaMeme.likeCount
        }
    }

    override fun updatePostActivityCounters(currentActivityCount: CurrentActivityCount) {
        // While memeDetails is null these updates are dropped, and the comment count is never
        // touched here.
        memeDetails?.meme?.dislikeCount = currentActivityCount.dislikeCount
        memeDetails?.meme?.likeCount = currentActivityCount.likeCount
        memeDetails?.meme?.likedByYou = currentActivityCount.likedByYou
    }

    override fun getCommentCount(): String {
        return if (memeDetails != null) {
            memeDetails!!.meme.commentCount.toString()
        } else {
            zalveViaMeme.commentCount
        }
    }

    override fun refresh() {
        // Both the success and the error path switch the indicator off again.
        view?.toggleSwipeLoading(true)
        this.getMemeDetails(
            onSuccess = {
                reloadPage(it)
                view?.toggleSwipeLoading(false)
            },
            onError = {
                view?.showMessage("service currently unavailable")
                view?.toggleSwipeLoading(false)
            }
        )
    }

    override val commentPostType: CommentPostType
        get() {
        return CommentPostType.MEME
    }


    private fun getMemeDetails(onSuccess: (memeDetails: MemeDetails) -> Unit, onError: (error: Throwable) -> Unit) {
        compositeDisposable += client.getMemeDetails(zalveViaMeme.reference)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // onSuccess gets the unwrapped body, and the !! requires the response to carry
                    // one.
                    onSuccess(it.responseBody!!)
                },
                {
                    onError(it)
                }
            )
    }

    private fun setUserLoggedIn(isUserLoggedIn: Boolean) {
        userLoggedIn.value = isUserLoggedIn
    }

    fun initialize() {
        // The cached rows are built synchronously first, so the list already has rows while the
        // fetch is pending; a later reloadPage replaces them.
        buildMemeDetailsFromCache()
        this.getMemeDetails(
            onSuccess = {
                reloadPage(it)
            },
            onError = {
                view?.showMessage("service currently unavailable")
            }
        )
        // With no view attached, the user counts as logged out.
        setUserLoggedIn(view?.isUserLoggedIn() ?: false)
    }


    private fun reloadPage(memeDetails: MemeDetails) {
        // A new list is assigned rather than clearing the old one, and memeDetails is set before
        // buildSectionData so the rows read the new counts.
        sections = mutableListOf()
        this.memeDetails = memeDetails
        resetCommentData()
        buildSectionData(memeDetails)
        view?.reloadRecyclerView()
    }

    // Shows the cached meme right away while the full details are being loaded
    private fun buildMemeDetailsFromCache() {
        val details = MemeDetails()
        details.meme = Meme()
        // String.toLong throws NumberFormatException if the cached count is not a plain integer,
        // for example "1.2k".
        details.meme.commentCount = zalveViaMeme.commentCount.toLong()
        details.meme.likeCount = zalveViaMeme.likeCount.toLong()
        details.meme.mediaUrl = zalveViaMeme.imageURL
        details.meme.memeIdentifier = zalveViaMeme.reference
        details.meme.title = zalveViaMeme.title
        details.meme.likedByYou = zalveViaMeme.likedByMe
        // Every local type other than TEXT maps to IMAGE.
        details.meme.type = if (zalveViaMeme.type == MemeType.TEXT) {
            MEME_TYPE.TEXT
        } else {
            MEME_TYPE.IMAGE
        }
        // The cached details carry an empty comments page with last set to true, so no comment
        // rows come from the cache.
        details.comments = SubscriberCommentsPage()
        details.comments.content = mutableListOf()
        details.comments.last = true
        this.reloadPage(details)
    }

    private fun buildSectionData(memeDetails: MemeDetails) {

        // Exactly one leading row is added, TITLE for text memes and THUMBNAIL for all others; the
        // comment rows follow it.
        if (memeDetails.meme.type == MEME_TYPE.TEXT) {
            sections.add(ViewMemeItemSection("title", ViewMemeSectionType.TITLE))
        } else {
            sections.add(ViewMemeItemSection("thumbnail", ViewMemeSectionType.THUMBNAIL))
        }

        buildCommentSectionData(
            commentsPage = memeDetails.comments,
            likeCount = memeDetails.meme.likeCount,
            commentCount = memeDetails.meme.commentCount,
            dislikeCount = 0L,
            likedByYou = memeDetails.meme.likedByYou
        )
    }

    fun getSectionTypeAt(position: Int): ViewMemeSectionType {
        // An out-of-range position throws IndexOutOfBoundsException.
        return sections[position].type
    }

    fun getSectionCount(): Int {
        return sections.size
    }

    fun getTitle(): String {
        return zalveViaMeme.title
    }

    override val commentPageSize: Int
        get() {
        // Fixed at 10 comments per page.
        return 10
    }

}
