/*
 * Drives a video post screen by plugging ViewVideoItemSection rows and video-specific network
 * calls into the comment handling inherited from BaseCommentEnabledViewModel. initialize first
 * shows a page built from the already-held YoutubeVideo, then fetches full details from the client
 * and rebuilds the page when they arrive; refresh repeats that fetch behind the swipe indicator.
 * Every rebuild goes through reloadPage, which replaces sections and asks the view to redraw.
 * Network work subscribes on the io scheduler, delivers on the main thread and is tracked in
 * compositeDisposable. Because view is nullable, each view call is skipped while it is null.
 */
package com.zalvevia.app.main.modules.videos.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.comment.vm.BaseCommentEnabledViewModel
import com.zalvevia.app.main.modules.comment.vm.CommentEnabledStreamItem
import com.zalvevia.app.main.modules.comment.vm.CommentPostType
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.web.data.VideoPost
import com.zalvevia.app.main.modules.commons.web.data.VideoPostDetails
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.PostActivityResponse
import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberCommentsPage
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.ui.ViewVideoPostView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ViewVideoPostVM(var view: ViewVideoPostView?, var youtubeVideo: YoutubeVideo, app: App) : BaseCommentEnabledViewModel(view, app) {

    override val commentPageSize: Int get() {
        return 10
    }

    var videoPostDetails: VideoPostDetails? = null
    var sections: MutableList<ViewVideoItemSection> = mutableListOf()
    /**
     * Exposes sections to the base class through unchecked casts; generics are erased, so a list
     * holding other CommentEnabledStreamItem types is accepted here and only fails later when an
     * element is read as ViewVideoItemSection, for example in getSectionTypeAt.
     */
    override var sectionList: MutableList<CommentEnabledStreamItem>
        get() = sections as MutableList<CommentEnabledStreamItem>
        set(list) {
            sections = list as MutableList<ViewVideoItemSection>
        }

    override fun addCommentReplyLoadingToSectionListAt(position: Int, commentIdentifier: String) {
        // position must lie in 0..sections.size, otherwise add throws IndexOutOfBoundsException.
        sections.add(position, ViewVideoItemSection(commentIdentifier, ViewVideoPostSectionType.COMMENT_REPLY_LOADING))
    }

    override fun createReplySection(sectionReference: String): CommentEnabledStreamItem {
        return ViewVideoItemSection(sectionReference, ViewVideoPostSectionType.COMMENT_REPLY)
    }

    override fun createLocalAdSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewVideoItemSection(sectionReference, ViewVideoPostSectionType.LOCAL_ADD)
    }

    override fun createNativeAdSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewVideoItemSection(sectionReference, ViewVideoPostSectionType.UNIFIED_NATIVE_AD)
    }

    override fun createCommentSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewVideoItemSection(sectionReference, ViewVideoPostSectionType.COMMENT_ITEM)
    }

    override fun createCommentLoadingSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewVideoItemSection(sectionReference, ViewVideoPostSectionType.COMMENT_LOADING)
    }

    override fun createCommentTitle(): CommentEnabledStreamItem {
        // Unlike the other factories, the header uses one fixed reference, so every header row
        // carries the same key.
        return ViewVideoItemSection("comment_header", ViewVideoPostSectionType.COMMENT_HEADER)
    }

    override fun createReplyLoadMoreSection(sectionReference: String): CommentEnabledStreamItem {
        return ViewVideoItemSection(sectionReference, ViewVideoPostSectionType.COMMENT_REPLY_LOAD_MORE)
    }

    override fun callLikeSelectedItemOnline(onSuccess: (PostActivityResponse) -> Unit, onFail: () -> Unit) {

        // The response is passed on to onSuccess, while any error reaches onFail with the
        // throwable dropped.
        compositeDisposable += client.likeVideo(postIdentifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess(it)

                }, { onFail() })
    }

    /**
     * Does nothing when videoPostDetails is still null, so counters only change once a page has
     * been loaded.
     */
    override fun updatePostActivityCounters(currentActivityCount: CurrentActivityCount) {
        videoPostDetails?.videoPost?.dislikeCount = currentActivityCount.dislikeCount
        videoPostDetails?.videoPost?.likeCount = currentActivityCount.likeCount
        videoPostDetails?.videoPost?.likedByYou = currentActivityCount.likedByYou
    }

    override fun callDisLikeSelectedItemOnline(onSuccess: () -> Unit, onFail: () -> Unit) {

        // Unlike the like call, the server response is discarded and onSuccess gets no arguments.
        compositeDisposable += client.dislikeVideo(postIdentifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess()

                }, { onFail() })
    }

    override val commentPostType: CommentPostType get() {
        return CommentPostType.VIDEO
    }

    /**
     * The same reference is used to fetch details, so likes, dislikes and comments all target the
     * post that was loaded.
     */
    override val postIdentifier: String get() {
        return youtubeVideo.reference
    }

    /**
     * Uses the server count once videoPostDetails exists; since initialize builds it from the
     * cache first, the raw youtubeVideo string is only returned before initialize runs.
     */
    override fun getCommentCount(): String {
        return videoPostDetails?.let {
            videoPostDetails!!.videoPost.commentCount.toString()
        } ?: run {
            youtubeVideo.commentCount
        }
    }

    override fun getLikeCount(): String {
        return videoPostDetails?.let {
            // These returns leave getLikeCount directly rather than yielding from let or run; the
            // result is the same.
            return videoPostDetails!!.videoPost.likeCount.toString()
        } ?: run {
            return youtubeVideo.likeCount
        }
    }

    /**
     * The indicator is cleared on both outcomes; on failure the current sections stay on screen.
     */
    override fun refresh() {
        view?.toggleSwipeLoading(true)
        getVideoPostDetails(
                {
                    reloadPage(it)
                    view?.toggleSwipeLoading(false)
                },
                {
                    view?.showMessage("service currently unavailable")
                    view?.toggleSwipeLoading(false)
                }
        )
    }

    private fun getVideoPostDetails(onSuccess: (VideoPostDetails) -> Unit, onError: (Throwable) -> Unit) {
        compositeDisposable += client.getVideoPostDetails(youtubeVideo.reference)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { onSuccess(it.responseBody!!) },
                        { onError(it) })
    }

    private fun setUserLoggedIn(isLoggedIn: Boolean) {
        userLoggedIn.value = isLoggedIn
    }

    /**
     * The cached page is built before the request starts, so the screen has content while the
     * network call is pending; the login flag is set only after the request has been issued.
     */
    fun initialize() {
        buildVideoPostDetailsFromCache()
        getVideoPostDetails({
            reloadPage(it)
        }, {
            view?.showMessage("service currently unavailable")

        })
        setUserLoggedIn(view?.isUserLoggedIn() ?: false)
    }

    /**
     * Copies the held video fields into a fresh VideoPost and adds an empty comment page marked
     * last; source and postedOn keep whatever defaults VideoPost() gives them when updateMeta
     * reads them.
     */
    private fun buildVideoPostDetailsFromCache() {
        val details = VideoPostDetails()
        val post = VideoPost()
        // toLong throws NumberFormatException if the cached counts are not plain integer strings.
        post.commentCount = youtubeVideo.commentCount.toLong()
        post.likeCount = youtubeVideo.likeCount.toLong()
        post.youtubeVideoId = youtubeVideo.youtubeVideoId
        post.url = youtubeVideo.URL
        post.videoIdentifier = youtubeVideo.reference
        post.title = youtubeVideo.name
        post.likedByYou = youtubeVideo.likedByMe
        details.videoPost = post
        val page = SubscriberCommentsPage()
        page.content = mutableListOf()
        page.last = true
        details.comments = page
        reloadPage(details)
    }

    /**
     * A new empty list and reset comment state come first, so the first redraw clears old rows;
     * the second redraw shows the rows that buildSectionData adds.
     */
    private fun reloadPage(videoPostDetails: VideoPostDetails) {
        sections = mutableListOf()
        this.videoPostDetails = videoPostDetails
        resetCommentData()
        view?.reloadRecyclerView()
        buildSectionData(videoPostDetails)
        view?.reloadRecyclerView()
    }

    private fun buildSectionData(videoPostDetails: VideoPostDetails) {

        this.videoPostDetails = videoPostDetails
        // Video metadata is pushed to the view before the comment rows are built.
        view?.updateMeta(videoPostDetails.videoPost.source, videoPostDetails.videoPost.postedOn)
        val comments = videoPostDetails.comments
        buildCommentSectionData(comments, videoPostDetails.videoPost.likeCount, videoPostDetails.videoPost.commentCount, 0, videoPostDetails.videoPost.likedByYou)
    }

    fun getSectionTypeAt(position: Int): ViewVideoPostSectionType {
        // position indexes sections directly and throws if it is outside 0 until
        // getSectionCount().
        return sections[position].type
    }

    fun getSectionCount(): Int {
        return sections.size
    }

    fun getTitle(): String {
        return youtubeVideo.name
    }
}
