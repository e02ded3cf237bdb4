/*
 * Backs the screen that shows one bet forum post. It holds the post, its fetched details, a flat
 * list of typed sections that the view renders by position, and a list of recommended posts.
 * initialize() first builds placeholder details from the post it was given, so the page can draw
 * at once, and then asks for similar posts and fresh details. Each set of details goes through
 * reloadPage, which rebuilds the sections from scratch and asks the view to redraw. Network calls
 * subscribe on the io scheduler, deliver on the main thread and are added to compositeDisposable.
 */
package com.zalvevia.app.main.modules.betforum.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.betforum.ui.ViewBetForumPostView
import com.zalvevia.app.main.modules.comment.vm.CommentEnabledStreamItem
import com.zalvevia.app.main.modules.comment.vm.CommentPostType
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.service.AdType
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost
import com.zalvevia.app.main.modules.commons.web.data.BetForumPostDetails
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.PostActivityResponse
import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberCommentsPage
import com.zalvevia.app.main.modules.gossip.vm.OnRecommendedDataChanged
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * currentMode is only compared with "online" and "offline". Any other value gets neither the
 * online-only sections nor the disabled comment widget.
 */
class ViewBetForumPostViewModel(
    var view: ViewBetForumPostView?,
    var betForumPost: BetForumPost,
    private val currentMode: String,
    app: App
) : UserCreatedCommentEnabledPost(
    betForumPost.notifyOwnerSubscriberOnComment,
    view,
    app
) {
    /**
     * Stays null until initialize() runs. The placeholder shares the same betForumPost object, so
     * the two copies only diverge once fetched details replace it.
     */
    var betForumPostDetails: BetForumPostDetails? = null
    /**
     * The order of this list is the display order: index n is the section that getSectionTypeAt(n)
     * reports for position n.
     */
    var sections = mutableListOf<ViewBetForumPostSection>()
    /**
     * Stays empty until loadSimilarFeeds succeeds, and is then replaced as a whole rather than
     * appended to.
     */
    var recommendedBetForumPosts = mutableListOf<BetForumPost>()
    var onRecommendedDataChanged: OnRecommendedDataChanged? = null
    override val commentPostType: CommentPostType
        get() = CommentPostType.BET_FORUM_POST
    override val postIdentifier: String
        get() = betForumPost.postIdentifier
    /**
     * Reads from the details first because updatePostActivityCounters writes only there, so a like
     * shows up here before the original post object changes.
     */
    override fun getLikeCount(): String = when {
            betForumPostDetails != null -> betForumPostDetails!!.betForumPost.likeCount.toString()
            else -> betForumPost.likeCount.toString()
        }
    override fun getCommentCount(): String = when {
            betForumPostDetails != null -> betForumPostDetails!!.betForumPost.commentCount.toString()
            else -> betForumPost.commentCount.toString()
        }

    /**
     * Each factory wraps the given reference, usually a comment identifier, in a section whose
     * type tells the view what to render there.
     */
    override fun createCommentSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewBetForumPostSection(sectionReference, ViewBetForumPostSectionType.COMMENT_ITEM)
    }

    /**
     * The post title is used as the header's reference in place of an identifier.
     */
    override fun createCommentTitle(): CommentEnabledStreamItem {
        return ViewBetForumPostSection(
            this.betForumPost.title,
            ViewBetForumPostSectionType.COMMENT_HEADER
        )
    }

    override fun createReplySection(sectionReference: String): CommentEnabledStreamItem {
        return ViewBetForumPostSection(sectionReference, ViewBetForumPostSectionType.COMMENT_REPLY)
    }

    override fun createNativeAdSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewBetForumPostSection(
            sectionReference,
            ViewBetForumPostSectionType.UNIFIED_NATIVE_AD
        )
    }

    override fun createLocalAdSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewBetForumPostSection(sectionReference, ViewBetForumPostSectionType.LOCAL_ADD)
    }

    override fun createCommentLoadingSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewBetForumPostSection(
            sectionReference,
            ViewBetForumPostSectionType.COMMENT_LOADING
        )
    }

    override fun createReplyLoadMoreSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewBetForumPostSection(
            sectionReference,
            ViewBetForumPostSectionType.COMMENT_REPLY_LOAD_MORE
        )
    }

    /**
     * Comments are requested ten per page.
     */
    override val commentPageSize: Int
        get() {
        return 10
    }

    override fun getPosterIdentifier(): String {
        return betForumPost.appSubscriberIdentifier
    }

    /**
     * Both accessors cast rather than copy, so the inherited comment logic and this class edit the
     * same list object.
     */
    override var sectionList: MutableList<CommentEnabledStreamItem>
        set(list) {
        sections = list as MutableList<ViewBetForumPostSection>
    }

        get() {
        return sections as MutableList<CommentEnabledStreamItem>
    }

    /**
     * Inserting at position moves every later section down by one index.
     */
    override fun addCommentReplyLoadingToSectionListAt(position: Int, commentIdentifier: String) {
        sections.add(
            position,
            ViewBetForumPostSection(
                commentIdentifier,
                ViewBetForumPostSectionType.COMMENT_REPLY_LOADING
            )
        )
    }

    override fun enableCommentNotificationsOnPost(
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        // The swipe loader is shown for the whole call and hidden on both success and failure,
        // before the caller's callback runs.
        view?.toggleSwipeLoading(true)
        compositeDisposable += client.enableCommentNotificationsForBetForum(
            postIdentifier
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view?.toggleSwipeLoading(false)
                onSuccess()
            }) {
                view?.toggleSwipeLoading(false)
                onFail()
            }
    }

    override fun disableCommentNotificationsOnPost(
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        view?.toggleSwipeLoading(true)
        compositeDisposable += client.disableCommentNotificationsForBetForum(
            postIdentifier
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view?.toggleSwipeLoading(false)
                onSuccess()
            }) {
                view?.toggleSwipeLoading(false)
                onFail()
            }
    }

    override fun callLikeSelectedItemOnline(
        onSuccess: (PostActivityResponse) -> Unit,
        onFail: () -> Unit
    ) {
        view?.toggleSwipeLoading(true)
        compositeDisposable += client.likeBetForumPost(this.postIdentifier)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view?.toggleSwipeLoading(false)
                onSuccess(it)
            }) {
                view?.toggleSwipeLoading(false)
                onFail()
            }

    }

    /**
     * Unlike liking, disliking leaves the swipe loader alone.
     */
    override fun callDisLikeSelectedItemOnline(
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        compositeDisposable += client.dislikeBetForumPost(this.postIdentifier)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                onSuccess()
            }) {
                onFail()
            }
    }

    /**
     * A pull-to-refresh fetches the details again; a failure shows a message and keeps the current
     * sections.
     */
    override fun refresh() {
        view?.toggleSwipeLoading(true)
        getBetForumPostDetails(onSuccess = {
            reloadPage(it)
            view?.toggleSwipeLoading(false)
        }) {
            view?.showMessage("service currently unavailable")
            view?.toggleSwipeLoading(false)
        }
    }

    private fun getBetForumPostDetails(onSuccess: (BetForumPostDetails) -> Unit, onError: (Throwable) -> Unit) {
        compositeDisposable += client.getBetForumPostDetails(this.betForumPost.postIdentifier)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                onSuccess(it.responseBody!!)
            }) { t ->
                onError(t)
            }
    }

    private fun setUserLoggedIn(userLoggedIn: Boolean) {
        this.userLoggedIn.value = userLoggedIn
    }

    /**
     * The cached page is built before any network call, so the title and body show while fresh
     * details and similar posts load in parallel.
     */
    fun initialize() {
        userCommentsNotificationEnabled = betForumPost.notifyOwnerSubscriberOnComment
        buildBetForumDetailsFromCache()
        loadSimilarFeeds()
        // getting recent updates
        getBetForumPostDetails(onSuccess = {
            reloadPage(it)
        }) {
            view?.showMessage(
                "service currently unavailable"
            )
        }
        // A null view counts as logged out.
        setUserLoggedIn(this.view?.isUserLoggedIn() ?: false)
        if (currentMode == "offline") {
            view?.disableCommentWidget()
        }
    }

    /**
     * A new list replaces the sections before anything is rebuilt, so rows from the previous build
     * don't survive. Comment data is reset before buildSectionData adds comment rows again.
     */
    private fun reloadPage(betForumPostDetails: BetForumPostDetails) {
        sections = mutableListOf()
        this.betForumPostDetails = betForumPostDetails
        resetCommentData()
        buildSectionData(this.betForumPostDetails!!)
        view?.reloadRecyclerView()
    }

    /**
     * The placeholder pairs the post it was given with an empty comments page marked as last.
     */
    private fun buildBetForumDetailsFromCache() {
        this.betForumPostDetails = BetForumPostDetails()
        betForumPostDetails!!.betForumPost = (this.betForumPost)
        val commentsPage = SubscriberCommentsPage()
        commentsPage.content = (mutableListOf())
        commentsPage.last = true
        betForumPostDetails!!.comments = commentsPage
        reloadPage(this.betForumPostDetails!!)
    }

    /**
     * Adds at most one ad section, and none when nextAdType is null. LOCAL maps to LOCAL_ADD; any
     * other type maps to UNIFIED_NATIVE_AD.
     */
    private fun adAddToSection() {
        // ad
        AdManager.getInstance().nextAdType?.let { adType ->
            val adTypeSection = when {
                adType == AdType.LOCAL -> ViewBetForumPostSectionType.LOCAL_ADD
                else -> ViewBetForumPostSectionType.UNIFIED_NATIVE_AD
            }
            sections.add(
                ViewBetForumPostSection(
                    "titleAd",
                    adTypeSection
                )
            )
        }
    }

    /**
     * Online mode with an ad available gives title, titleAd, body, create_post and
     * suggested_posts, followed by the comment sections. Offline mode gives only title and body.
     */
    private fun buildSectionData(betForumPostDetails: BetForumPostDetails) {
        sections.add(
            ViewBetForumPostSection(
                "title",
                ViewBetForumPostSectionType.TITLE
            )
        )
        if (currentMode == "online") {
            adAddToSection()
        }
        sections.add(
            ViewBetForumPostSection(
                "body",
                ViewBetForumPostSectionType.BODY
            )
        )

        if (currentMode == "online") {
            sections.add(
                ViewBetForumPostSection("create_post", type = ViewBetForumPostSectionType.MAKE_A_POST_ACTION)
            )
            // similar posts
            sections.add(
                ViewBetForumPostSection(
                    "suggested_posts",
                    ViewBetForumPostSectionType.SUGGESTED_POSTS
                )
            )
            // The dislike count is always passed as 0 here, whatever the details hold.
            buildCommentSectionData(
                commentsPage = betForumPostDetails.comments,
                likeCount = betForumPostDetails.betForumPost.likeCount,
                commentCount = betForumPostDetails.betForumPost.commentCount,
                dislikeCount = 0,
                likedByYou = betForumPostDetails.betForumPost.likedByYou
            )
        }

    }

    /**
     * The listener is refreshed on both outcomes. After a failure the recommended list keeps
     * whatever it held before.
     */
    private fun loadSimilarFeeds() {
        compositeDisposable += client.getSimilarBetForumPosts(
            this.betForumPost.postIdentifier
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                recommendedBetForumPosts = it.responseBody.toMutableList()
                onRecommendedDataChanged?.refresh()
            }) {
                onRecommendedDataChanged?.refresh()
            }
    }

    /**
     * Only the details copy is updated, and nothing changes while the details are null.
     */
    override fun updatePostActivityCounters(currentActivityCount: CurrentActivityCount) {
        ///update local counter
        betForumPostDetails?.betForumPost?.dislikeCount = currentActivityCount.dislikeCount
        betForumPostDetails?.betForumPost?.likeCount = currentActivityCount.likeCount
        betForumPostDetails?.betForumPost?.likedByYou = currentActivityCount.likedByYou
    }


    /**
     * A null view is treated like a logged-out user and shows the login modal.
     */
    fun createPost() {
        if (view == null || !view!!.isUserLoggedIn()) {
            showLoginModal()
        } else {
            view?.createBetForumPost()
        }
    }


    /**
     * A position outside 0 until getSectionCount() throws IndexOutOfBoundsException.
     */
    fun getSectionTypeAt(position: Int): ViewBetForumPostSectionType {
        return this.sections[position].type
    }

    fun getRecommendedCount(): Int {
        return this.recommendedBetForumPosts.size
    }

    fun getRecommendedAtPosition(position: Int): BetForumPost {
        return this.recommendedBetForumPosts[position]
    }

    /**
     * Same bounds as getRecommendedAtPosition: the position must be below getRecommendedCount().
     */
    fun openRecommendedItemAt(position: Int) {
        val item = getRecommendedAtPosition(position)
        view?.gotoSimilarPost(item)
    }

    /**
     * Shares the title and body of the post passed to the constructor, not those of the refreshed
     * details.
     */
    fun sharePost() {
        view?.sharePost(betForumPost.title, betForumPost.body)
    }

    fun getSectionCount(): Int {
        return sections.size
    }

    fun getTitle(): String {
        return betForumPost.title
    }


}
