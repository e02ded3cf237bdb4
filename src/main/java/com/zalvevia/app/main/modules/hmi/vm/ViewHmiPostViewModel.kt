/*
 * Backs a screen that shows one post: it turns post details into an ordered list of typed sections
 * that the view renders by position, such as title, an optional ad, body and, in online mode, a
 * share action, suggested posts and the comment stream. initialize first builds the page from the
 * post already held so it can be shown at once, then starts network loads for similar posts and
 * full details; each successful details load rebuilds the whole list through reloadPage. Every
 * network call subscribes on the io scheduler, delivers on the main thread and is added to
 * compositeDisposable. Like, dislike and comment-notification toggles pass postIdentifier to the
 * client and report back only through the callbacks they are given.
 */
package com.zalvevia.app.main.modules.hmi.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.betforum.vm.UserCreatedCommentEnabledPost
import com.zalvevia.app.main.modules.comment.vm.CommentEnabledStreamItem
import com.zalvevia.app.main.modules.comment.vm.CommentPostType
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.service.AdType
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.commons.web.data.HmiPostDetails
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.PostActivityResponse
import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberCommentsPage
import com.zalvevia.app.main.modules.gossip.vm.OnRecommendedDataChanged
import com.zalvevia.app.main.modules.hmi.model.ViewHmiPostSectionType
import com.zalvevia.app.main.modules.hmi.ui.ViewHmiPostView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The view is nullable and can be reassigned, so every call into it goes through ?. and is dropped
 * while no view is set. currentMode is compared with the literal strings "online" and "offline";
 * any other value gives title and body only, without disabling the comment widget.
 */
class ViewHmiPostViewModel(
    var view: ViewHmiPostView?,
    var hmiPost: HmiPost,
    private val currentMode: String,
    app: App
) : UserCreatedCommentEnabledPost(hmiPost.notifyOwnerSubscriberOnComment, view, app) {

    override val commentPageSize: Int = 10

    /**
     * Refreshed after the similar-posts load finishes, on success and on failure alike.
     */
    var onRecommendedDataChanged: OnRecommendedDataChanged? = null
    /**
     * Null only until the first reloadPage; initialize sets it synchronously from the cached post,
     * so afterwards it is non-null.
     */
    var hmiPostDetails: HmiPostDetails? = null

    /**
     * Index in this list is the adapter position used by getSectionTypeAt and getSectionCount.
     */
    var sections: MutableList<ViewHmiPostSection> = mutableListOf()
    var recommendedHmiPosts: MutableList<HmiPost> = mutableListOf()

    /**
     * Both accessors cast the same list object without copying, so inserts the parent makes
     * through sectionList change sections directly. The setter stores whatever list it is given,
     * and getSectionTypeAt later reads .type from its elements.
     */
    override var sectionList: MutableList<CommentEnabledStreamItem>
        get() {
        return sections as MutableList<CommentEnabledStreamItem>
    }
        set(list) {
        sections = list as MutableList<ViewHmiPostSection>
    }

    override fun getPosterIdentifier(): String {
        return hmiPost.appSubscriberIdentifier
    }

    /**
     * The loading indicator is shown before the request and hidden on both success and failure,
     * before the caller's callback runs.
     */
    override fun disableCommentNotificationsOnPost(onSuccess: () -> Unit, onFail: () -> Unit) {
        view?.toggleSwipeLoading(true)
        compositeDisposable.plusAssign(
            client.disableCommentNotificationsForHmi(
                postIdentifier
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    view?.toggleSwipeLoading(false)
                    onSuccess()
                }, {
                    view?.toggleSwipeLoading(false)
                    onFail()
                })
        )
    }

    override fun enableCommentNotificationsOnPost(onSuccess: () -> Unit, onFail: () -> Unit) {
        view?.toggleSwipeLoading(true)
        compositeDisposable.plusAssign(
            client.enableCommentNotificationsForHmi(
                postIdentifier
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    view?.toggleSwipeLoading(false)
                    onSuccess()
                }, {
                    view?.toggleSwipeLoading(false)
                    onFail()
                })
        )
    }

    fun sharePost() {
        view?.sharePost(hmiPost.title, hmiPost.body)
    }

    /**
     * Unlike the notification toggles, this shows no loading indicator; the server's
     * PostActivityResponse goes straight to onSuccess.
     */
    override fun callLikeSelectedItemOnline(
        onSuccess: (PostActivityResponse) -> Unit,
        onFail: () -> Unit
    ) {
        compositeDisposable.plusAssign(
            client.likeHmiPost(
                postIdentifier
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess(it)
                }, {
                    onFail()
                })
        )
    }

    /**
     * Writes only into hmiPostDetails and does nothing while it is null. After the cached build,
     * its hmiPost is the same object as the hmiPost field, so the counts reach both until a
     * network load replaces the details.
     */
    override fun updatePostActivityCounters(currentActivityCount: CurrentActivityCount) {
        hmiPostDetails?.hmiPost?.dislikeCount = currentActivityCount.dislikeCount
        hmiPostDetails?.hmiPost?.likeCount = currentActivityCount.likeCount
        hmiPostDetails?.hmiPost?.likedByYou = currentActivityCount.likedByYou
    }

    /**
     * A failed load still calls refresh, so the list redraws with the previous recommendations,
     * which start empty.
     */
    private fun loadSimilarFeeds() {
        compositeDisposable.plusAssign(
            client.getSimilarHmiPosts(
                hmiPost.postIdentifier
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Replaces the list instead of mutating it, so any index previously taken from
                    // getRecommendedCount refers to the old list.
                    recommendedHmiPosts = it.responseBody.toMutableList()
                    onRecommendedDataChanged?.refresh()
                }, {
                    onRecommendedDataChanged?.refresh()
                })
        )
    }

    override fun callDisLikeSelectedItemOnline(onSuccess: () -> Unit, onFail: () -> Unit) {
        compositeDisposable.plusAssign(
            client.dislikeHmiPost(
                postIdentifier
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess()
                }, {
                    onFail()
                })
        )
    }

    override val commentPostType: CommentPostType
        get() {
        return CommentPostType.HMI_POST
    }

    override val postIdentifier: String
        get() {
        return hmiPost.postIdentifier
    }

    /**
     * Prefers the loaded details over the constructor post. For example, details with likeCount 12
     * return "12" whatever hmiPost holds.
     */
    override fun getLikeCount(): String {
        if (hmiPostDetails != null) {
            return hmiPostDetails!!.hmiPost.likeCount.toString()
        }
        return hmiPost.likeCount.toString()
    }

    override fun getCommentCount(): String {
        if (hmiPostDetails != null) {
            return hmiPostDetails!!.hmiPost.commentCount.toString()
        }
        return hmiPost.commentCount.toString()
    }

    /**
     * Pull-to-refresh path: the indicator is hidden only after reloadPage has rebuilt the
     * sections, or after the error message is shown.
     */
    override fun refresh() {
        view?.toggleSwipeLoading(true)
        getHmiPostDetails({
            reloadPage(it)
            view?.toggleSwipeLoading(false)
        }, {
            view?.showMessage("service currently unavailable")
            view?.toggleSwipeLoading(false)
        })
    }

    private fun getHmiPostDetails(onSuccess: (HmiPostDetails) -> Unit, onError: (Throwable) -> Unit) {
        compositeDisposable.plusAssign(
            client.getHmiPostDetails(
                hmiPost.postIdentifier
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess(it.responseBody!!)
                }, {
                    onError(it)
                })
        )
    }

    /**
     * Inserting at position shifts every later section down by one; for example, inserting at 5 in
     * a list of 8 moves the old item 5 to 6.
     */
    override fun addCommentReplyLoadingToSectionListAt(position: Int, commentIdentifier: String) {
        sections.add(
            position,
            ViewHmiPostSection(commentIdentifier, ViewHmiPostSectionType.COMMENT_REPLY_LOADING)
        )
    }

    private fun setUserLoggedIn(isUserLoggedIn: Boolean) {
        this.userLoggedIn.value = isUserLoggedIn
    }

    fun getRecommendedCount(): Int {
        return recommendedHmiPosts.size
    }

    /**
     * position must be in 0 until getRecommendedCount(); otherwise the list lookup throws.
     */
    fun openRecommendedItemAt(position: Int) {
        val recommendedPost = getRecommendedAtPosition(position)
        this.view?.gotoSimilarPost(recommendedPost)
    }

    fun getRecommendedAtPosition(position: Int): HmiPost {
        return recommendedHmiPosts[position]
    }

    /**
     * The cached build must run first so that sections and hmiPostDetails exist before any
     * asynchronous result arrives. The similar-posts and details loads may finish in either order.
     * Without a view, the user counts as logged out.
     */
    fun initialize() {
        buildHmiPostDetailsFromCache()
        loadSimilarFeeds()
        getHmiPostDetails({
            reloadPage(it)
        }, {
            view?.showMessage("service currently unavailable")
        })
        setUserLoggedIn(view?.isUserLoggedIn() ?: false)

        if (currentMode == "offline") {
            view?.disableCommentWidget()
        }
    }

    /**
     * Order matters: a fresh list is created so the builders append to an empty one, the details
     * are stored, and comment data is reset before the new sections are built. Only then is the
     * view told to redraw.
     */
    private fun reloadPage(hmiPostDetails: HmiPostDetails) {
        sections = mutableListOf()
        this.hmiPostDetails = hmiPostDetails
        resetCommentData()
        buildSectionData(hmiPostDetails)
        view?.reloadRecyclerView()
    }

    override fun createLocalAdSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewHmiPostSection(sectionReference, ViewHmiPostSectionType.LOCAL_ADD)
    }

    override fun createNativeAdSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewHmiPostSection(
            sectionReference,
            ViewHmiPostSectionType.UNIFIED_NATIVE_AD
        )
    }

    // Shows the post right away with an empty, final comment page until the details are loaded.
    private fun buildHmiPostDetailsFromCache() {
        // The details share the same hmiPost object. With no content and last set to true, the
        // comment builder has nothing to show and no further page to request.
        val hmiPostDetails = HmiPostDetails()
        hmiPostDetails.hmiPost = hmiPost
        val subscriberCommentsPage = SubscriberCommentsPage()
        subscriberCommentsPage.content = mutableListOf()
        subscriberCommentsPage.last = true
        hmiPostDetails.comments = subscriberCommentsPage
        reloadPage(hmiPostDetails)
    }

    override fun createReplySection(sectionReference: String): CommentEnabledStreamItem {
        return ViewHmiPostSection(sectionReference, ViewHmiPostSectionType.COMMENT_REPLY)
    }

    override fun createCommentSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewHmiPostSection(sectionReference, ViewHmiPostSectionType.COMMENT_ITEM)
    }

    override fun createCommentTitle(): CommentEnabledStreamItem {
        // Uses the post title as the section reference instead of a fixed key.
        return ViewHmiPostSection(hmiPost.title, ViewHmiPostSectionType.COMMENT_HEADER)
    }

    override fun createReplyLoadMoreSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewHmiPostSection(
            sectionReference,
            ViewHmiPostSectionType.COMMENT_REPLY_LOAD_MORE
        )
    }

    override fun createCommentLoadingSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewHmiPostSection(
            sectionReference,
            ViewHmiPostSectionType.COMMENT_LOADING
        )
    }

    /**
     * AdManager decides the next ad type. A null type adds no ad, LOCAL maps to LOCAL_ADD and any
     * other type maps to UNIFIED_NATIVE_AD, all under the reference "titleAd".
     */
    private fun addAdToSections() {
        val adType = AdManager.getInstance().getNextAdType()
        if (adType != null) {
            val sectionType = if (adType.equals(AdType.LOCAL)) {
                ViewHmiPostSectionType.LOCAL_ADD
            } else ViewHmiPostSectionType.UNIFIED_NATIVE_AD
            sections.add(ViewHmiPostSection("titleAd", sectionType))
        }
    }

    /**
     * Online mode yields title, an optional ad, body, share, suggested posts and the comment
     * stream. Any other mode yields just title and body, for example exactly 2 sections offline.
     */
    private fun buildSectionData(hmiPostDetails: HmiPostDetails) {
        sections.add(ViewHmiPostSection("title", ViewHmiPostSectionType.TITLE))
        if (currentMode == "online") {
            addAdToSections()
        }
        sections.add(ViewHmiPostSection("body", ViewHmiPostSectionType.BODY))
        if (currentMode == "online") {
            sections.add(
                ViewHmiPostSection(
                    "share_your_story",
                    ViewHmiPostSectionType.SHARE_YOUR_STORY_ACTION
                )
            )
            sections.add(
                ViewHmiPostSection(
                    "suggested_posts",
                    ViewHmiPostSectionType.SUGGESTED_POSTS
                )
            )
            // Counts come from the details being built, not from the hmiPost field, so a network
            // load's figures replace the cached ones.
            buildCommentSectionData(
                hmiPostDetails.comments,
                hmiPostDetails.hmiPost.likeCount,
                hmiPostDetails.hmiPost.commentCount,
                0,
                hmiPostDetails.hmiPost.likedByYou
            )
        }
    }

    /**
     * A missing view also counts as logged out, because the null check compares against true.
     */
    fun shareYourStory() {
        if (view?.isUserLoggedIn() != true) {
            showLoginModal()
        } else {
            view?.createHmiPost()
        }
    }

    /**
     * Reads sections directly, so position must be below getSectionCount().
     */
    fun getSectionTypeAt(position: Int): ViewHmiPostSectionType {
        return sections[position].type
    }

    fun getSectionCount(): Int {
        return sections.size

    }

    /**
     * Always comes from the constructor post, never from loaded details.
     */
    fun getTitle(): String {
        return hmiPost.title
    }

}
