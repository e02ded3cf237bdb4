/*
 * Drives the screen for one joke or meme by keeping a flat, ordered list of typed sections that
 * the view reads by position, and by sending like, dislike, comment-notification and detail
 * requests through the client. Each request runs on the io scheduler, its callbacks run on the
 * main thread, and its subscription is added to compositeDisposable. initialize first renders a
 * page built from the joke's own fields, then replaces it when the server details arrive. Every
 * render goes through reloadPage, which swaps in a new section list, resets the comment data and
 * asks the view to reload its recycler.
 */
package com.zalvevia.app.main.modules.jokes.vm

import android.graphics.Bitmap

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.betforum.vm.UserCreatedCommentEnabledPost
import com.zalvevia.app.main.modules.comment.vm.CommentEnabledStreamItem
import com.zalvevia.app.main.modules.comment.vm.CommentPostType
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.web.data.Meme
import com.zalvevia.app.main.modules.commons.web.data.MemeDetails
import com.zalvevia.app.main.modules.commons.web.data.MemeType
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.PostActivityResponse
import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberCommentsPage
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.jokes.model.JokesType
import com.zalvevia.app.main.modules.jokes.model.ViewJokesSectionType
import com.zalvevia.app.main.modules.jokes.ui.ViewMemeItemView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * currentMode is matched only against "online", which adds comment sections, and "offline", which
 * disables the comment widget; any other value gets neither.
 */
class ViewMemeViewModel(var view: ViewMemeItemView?, var zalveViaJoke: ZalveViaJoke, private val currentMode: String, app: App) : UserCreatedCommentEnabledPost(zalveViaJoke.notifyOwnerSubscriberOnComment, view, app) {
    /**
     * Stays null until the first reloadPage; while it is null, the count getters fall back to the
     * joke's own string fields.
     */
    var memeDetails: MemeDetails? = null
    var sections = mutableListOf<ViewMemeItemSection>()
    /**
     * Exposes sections to the base class through unchecked generic casts, so every element handed
     * to the setter must really be a ViewMemeItemSection or a later read will fail with a
     * ClassCastException.
     */
    override var sectionList: MutableList<CommentEnabledStreamItem>
        get() = sections as MutableList<CommentEnabledStreamItem>
        set(list) {
            sections = list as MutableList<ViewMemeItemSection>
        }

    /**
     * Inserting shifts every later section down by one; position must lie in 0..sections.size or
     * add throws.
     */
    override fun addCommentReplyLoadingToSectionListAt(position: Int, commentIdentifier: String) {
        sections.add(position, ViewMemeItemSection(commentIdentifier, ViewJokesSectionType.COMMENT_REPLY_LOADING))
    }

    /**
     * Each create* factory only wraps the given reference in a ViewMemeItemSection of a fixed
     * type; the base class decides where the result is placed.
     */
    override fun createReplySection(sectionReference: String): CommentEnabledStreamItem {
        return ViewMemeItemSection(sectionReference, ViewJokesSectionType.COMMENT_REPLY)
    }

    override fun createCommentSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewMemeItemSection(sectionReference, ViewJokesSectionType.COMMENT_ITEM)
    }

    override fun createLocalAdSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewMemeItemSection(sectionReference, ViewJokesSectionType.LOCAL_ADD)
    }

    override fun createNativeAdSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewMemeItemSection(sectionReference, ViewJokesSectionType.UNIFIED_NATIVE_AD)
    }

    /**
     * The header is keyed by the joke title, not by a passed reference.
     */
    public override fun createCommentTitle(): CommentEnabledStreamItem {
        return ViewMemeItemSection(zalveViaJoke.title, ViewJokesSectionType.COMMENT_HEADER)
    }

    override fun createReplyLoadMoreSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewMemeItemSection(sectionReference, ViewJokesSectionType.COMMENT_REPLY_LOAD_MORE)
    }

    override fun createCommentLoadingSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewMemeItemSection(sectionReference, ViewJokesSectionType.COMMENT_LOADING)
    }

    override fun callLikeSelectedItemOnline(onSuccess: (PostActivityResponse) -> Unit, onFail: () -> Unit) {
        // The server's PostActivityResponse is passed to onSuccess; on error the throwable is
        // dropped and onFail is called without it.
        compositeDisposable += client.likeMeme(postIdentifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { response -> onSuccess(response) },
                        {
                            onFail()
                        }
                )
    }

    /**
     * Does nothing if memeDetails or its meme is null; the comment count is not touched here.
     */
    override fun updatePostActivityCounters(currentActivityCount: CurrentActivityCount) {
        memeDetails?.meme?.dislikeCount = currentActivityCount.dislikeCount
        memeDetails?.meme?.likeCount = currentActivityCount.likeCount
        memeDetails?.meme?.likedByYou = currentActivityCount.likedByYou
    }

    override fun callDisLikeSelectedItemOnline(onSuccess: () -> Unit, onFail: () -> Unit) {
        // The server's reply value is ignored; only success or failure reaches the caller.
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

    override val commentPostType: CommentPostType
        get() = CommentPostType.MEME

    override val postIdentifier: String
        get() {
        // The same reference is used by getMemeDetails, so every call targets one post.
        return zalveViaJoke.reference
    }

    override fun getLikeCount(): String {
        // Prefers server data: with a cached likeCount of "5" and loaded details reporting 7, this
        // returns "7".
        return if (memeDetails != null) {
            memeDetails!!.meme.likeCount.toString()
        } else {
            zalveViaJoke.likeCount
        }
    }

    override fun getCommentCount(): String {
        return if (memeDetails != null) {
            memeDetails!!.meme.commentCount.toString()
        } else {
            zalveViaJoke.commentCount
        }
    }

    /**
     * Comment pages are requested ten at a time.
     */
    override val commentPageSize: Int
        get() = 10

    public override fun getPosterIdentifier(): String {
        // Subscriber-created posts return the subscriber id, or "n/A" when it is null; all other
        // posts return "SYSTEM".
        return if (zalveViaJoke.subscriberCreated) {
            zalveViaJoke.appSubscriberIdentifier ?: "n/A"
        } else {
            "SYSTEM"
        }
    }

    fun sharePost(bitmap: Bitmap?) {
        // Sharing needs a login; otherwise only the login dialog is shown.
        if (!application.session.isLoggedIn()) {
            view?.showLoginDialog()
        } else {
            if (zalveViaJoke.type == JokesType.IMAGE) {
                // With a null bitmap an image joke shares nothing.
                bitmap?.let { view?.shareImage(it) }
            } else {
                view?.sharePost("", zalveViaJoke.description)
            }
        }
    }

    public override fun disableCommentNotificationsOnPost(onSuccess: () -> Unit, onFail: () -> Unit) {
        // Swipe loading is hidden on both success and failure, and always before the caller's
        // callback runs.
        view?.toggleSwipeLoading(true)
        compositeDisposable += client.disableCommentNotificationsForMeme(postIdentifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            view?.toggleSwipeLoading(false)
                            onSuccess()
                        }
                ) {
                    view?.toggleSwipeLoading(false)
                    onFail()
                }
    }

    public override fun enableCommentNotificationsOnPost(onSuccess: () -> Unit, onFail: () -> Unit) {
        view?.toggleSwipeLoading(true)
        compositeDisposable += client.enableCommentNotificationsForMeme(postIdentifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            view?.toggleSwipeLoading(false)
                            onSuccess()
                        }
                ) {
                    view?.toggleSwipeLoading(false)
                    onFail()
                }
    }

    override fun refresh() {
        // Unlike initialize, this shows the swipe indicator and clears it on either outcome.
        view?.toggleSwipeLoading(true)
        getMemeDetails({ details ->
            reloadPage(details)
            view?.toggleSwipeLoading(false)
        }) {
            view?.showMessage("service currently unavailable")
            view?.toggleSwipeLoading(false)
        }
    }

    /**
     * Shared by initialize and refresh; on success it passes the response body, asserted non-null,
     * to onSuccess.
     */
    private fun getMemeDetails(onSuccess: (MemeDetails) -> Unit, onError: (Throwable) -> Unit) {
        compositeDisposable += client.getMemeDetails(zalveViaJoke.reference)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { response -> onSuccess(response.responseBody!!) }
                ) { onError(it) }
    }

    private fun setUserLoggedIn(isUserLoggedIn: Boolean) {
        userLoggedIn.value = isUserLoggedIn
    }

    fun createPost() {
        if (!application.session.isLoggedIn()) {
            view?.showLoginDialog()
        } else {
            view?.gotoCreatePost()
        }
    }

    fun initialize() {
        buildMemeDetailsFromCache()
        getMemeDetails({ details ->
            reloadPage(details)
        }) { view?.showMessage("service currently unavailable") }
        // Reads login state from the view; with no view attached it is treated as logged out.
        setUserLoggedIn(view?.isUserLoggedIn() ?: false)
        if (currentMode == "offline") {
            view?.disableCommentWidget()
        }
    }

    private fun reloadPage(memeDetails: MemeDetails) {
        // A fresh list is needed because buildSectionData only appends; reusing the old list would
        // duplicate the title and create-post sections on each reload.
        sections = mutableListOf()
        this.memeDetails = memeDetails
        resetCommentData()
        buildSectionData(memeDetails)
        // The view is told to redraw only after the new sections are fully built.
        view?.reloadRecyclerView()
    }

    // Shows the locally known joke data until the server details arrive
    private fun buildMemeDetailsFromCache() {
        val details = MemeDetails()
        val meme = Meme()
        // toLong throws NumberFormatException if the joke's cached counts are not numeric strings,
        // which would stop initialize before the server fetch starts.
        meme.commentCount = zalveViaJoke.commentCount.toLong()
        meme.likeCount = zalveViaJoke.likeCount.toLong()
        meme.mediaUrl = zalveViaJoke.imageURL
        meme.memeIdentifier = zalveViaJoke.reference
        meme.title = zalveViaJoke.title
        meme.likedByYou = zalveViaJoke.likedByMe
        // Any joke type other than TEXT is rendered as an image.
        meme.type = if (zalveViaJoke.type == JokesType.TEXT) MemeType.TEXT else MemeType.IMAGE
        details.meme = meme
        // An empty comment page marked last, so the first render shows no comments.
        val page = SubscriberCommentsPage()
        page.content = ArrayList()
        page.last = true
        details.comments = page
        reloadPage(details)
    }

    private fun buildSectionData(memeDetails: MemeDetails) {
        // Order is fixed: TITLE for text memes, otherwise THUMBNAIL, then CREATE_POST, then
        // comments. For example, a text meme with currentMode "offline" yields [TITLE,
        // CREATE_POST], so getSectionCount returns 2.
        if (memeDetails.meme.type == MemeType.TEXT) {
            sections.add(ViewMemeItemSection("title", ViewJokesSectionType.TITLE))
        } else {
            sections.add(ViewMemeItemSection("thumbnail", ViewJokesSectionType.THUMBNAIL))
        }
        sections.add(ViewMemeItemSection("create-new-post", ViewJokesSectionType.CREATE_POST))
        // Comment sections are added only when currentMode is "online"; any other mode skips them.
        if (currentMode == "online") {
            buildCommentSectionData(memeDetails.comments, memeDetails.meme.likeCount, memeDetails.meme.commentCount, 0L, memeDetails.meme.likedByYou)
        }
    }

    fun getSectionTypeAt(position: Int): ViewJokesSectionType? {
        // position must be in 0 until getSectionCount() or the list access throws.
        return sections[position].type
    }

    fun getSectionCount(): Int {
        return sections.size
    }

    val title: String
        get() = zalveViaJoke.title
}
