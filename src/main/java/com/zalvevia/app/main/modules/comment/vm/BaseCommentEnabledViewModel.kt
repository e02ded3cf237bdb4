/*
 * Drives the comment section under a post by keeping one flat list of rows, sectionList, whose
 * references point into loaded comment data, and turning taps on those rows into requests through
 * client. Top-level comments live in subscriberComments and are addressed by their index as a
 * string. Replies live in per-comment CommentReplyState objects keyed by comment identifier and
 * are addressed by a "parent|reply|index" reference. Subclasses supply the post identity, page
 * size and factories for every row type. buildCommentSectionData lays out the title, ads and first
 * page, which paging, reply expansion and votes then look up by row position. Requests run on the
 * io scheduler, report on the main thread and join compositeDisposable, and likes, votes and loads
 * are gated by flags so repeat taps during a request are dropped.
 */
package com.zalvevia.app.main.modules.comment.vm

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.comment.ui.CommentViewModel
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.model.Comment
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.service.AdType
import com.zalvevia.app.main.modules.commons.ui.CommentEnabledView
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.Advert
import com.zalvevia.app.main.modules.commons.web.data.CommentRequest
import com.zalvevia.app.main.modules.commons.web.data.SubscriberComment
import com.zalvevia.app.main.modules.commons.web.data.SubscriberCommentReply
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.GetCommentRepliesResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetPostCommentsResponse
import com.zalvevia.app.main.modules.commons.web.data.response.PostActivityResponse
import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberCommentsPage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The view is nullable, and every UI call goes through view?., so with no view the data state
 * still changes and the UI calls are skipped.
 */
abstract class BaseCommentEnabledViewModel(private var view: CommentEnabledView?, app: App) : BaseVM(app),
        CommentViewModel {

    /**
     * Row positions handed in by the view index straight into this list, so each insert or removal
     * is followed by view?.reloadRecyclerView() to keep adapter positions in step. hideReplies and
     * deleteComments assign a new list rather than editing the old one.
     */
    abstract var sectionList: MutableList<CommentEnabledStreamItem>
    abstract val postIdentifier: String
    abstract val commentPostType: CommentPostType
    /**
     * The same size is used for the page-0 reload and for every loadMoreComments page.
     */
    abstract val commentPageSize: Int

    /**
     * Guards the single "comments-loading" row so repeated load requests add only one.
     */
    private var commentLoading = false
    /**
     * True while getCommentsFromService has a request in flight. A call made meanwhile returns
     * without invoking either callback.
     */
    var getCommentsLoading = false
    /**
     * Set by addCommentReplyLoading and cleared by removeCommentReplyLoading. While it is true,
     * getReplies and hideReplies return at once.
     */
    private var getReliesLoading = false
    /**
     * Shared by likePost and dislikePost, so only one post-level like or dislike runs at a time.
     */
    private var likeActionsLoading = false
    /**
     * Copied from the server's last flag. loadMoreComments stops once it is true, and reloadPage
     * clears it.
     */
    private var isLastCommentPage = false

    /**
     * Counts automatic scrolls made by buildCommentSectionData, which stops scrolling after two.
     */
    private var scrollActionsHandled = 0

    /**
     * whether a user is logged in
     */
    override var userLoggedIn = MutableLiveData<Boolean>()

    companion object {
        /**
         * Keyed by CommentPostType name. This path is the endpoint for posting a comment, and
         * getCommentsURL derives the list endpoint from it, CommentReplyViewModel the reply one.
         */
        internal val targets = mutableMapOf<String, String>().apply {
            put(CommentPostType.GOSSIP.name, "/api/v1/news-feed/comment")
            put(CommentPostType.VIDEO.name, "/api/v1/video-post/comment")
            put(CommentPostType.MEME.name, "/api/v1/meme/comment")
            put(CommentPostType.HMI_POST.name, "/api/v1/hmi/comment")
            put(CommentPostType.BET_FORUM_POST.name, "/api/v1/bet-forum/comment")
        }
    }

    /**
     * A comment row's reference is its index in this list, so the list is only appended to or
     * replaced whole, never reordered.
     */
    private var subscriberComments = mutableListOf<SubscriberComment>()
    /**
     * Holds one entry per comment or reply identifier. Each entry records whether that item's
     * replies are expanded, its paging position and the replies loaded so far.
     */
    private var commentReplyStates = mutableMapOf<String, CommentReplyState>()
    /**
     * Set by replyComment. reloadCommentReplies does nothing until it is non-null.
     */
    private var selectedCommentPosition: Int? = null
    /**
     * Identifiers with a vote request pending. A second up or down vote on the same comment is
     * ignored until the first one answers.
     */
    private val commentsDisabledFromActions = mutableSetOf<String>()
    /**
     * The zero-based page to request next, always the last received page number plus one.
     */
    private var nextCommentPage = 0
    /**
     * Filled by deleteCommentAt before the confirmation dialog opens, and read by
     * deleteSelectedComment after the user confirms.
     */
    var commentToDelete: Comment? = null

    /**
     * Keyed by row reference. hideReplies removes the entry for each row it collapses.
     */
    private var subComments = mutableMapOf<String, Comment>()

    /**
     * Called by reloadPage after the paging flag is cleared, so the subclass rebuilds the page
     * from a fresh first request.
     */
    abstract fun refresh()

    /**
     * The !! throws if the subclass's commentPostType has no entry in targets.
     */
    private fun getPostCommentURL() = targets[commentPostType.name]!!

    /**
     * Appends "s" to the post endpoint, so for GOSSIP "/api/v1/news-feed/comment" becomes
     * "/api/v1/news-feed/comments".
     */
    private fun getCommentsURL() = "${targets[commentPostType.name]!!}s"

    override fun isSubComment(position: Int): Boolean = sectionList[position].isReply

    /**
     * Called by likePost with the counts from a successful like response.
     */
    abstract fun updatePostActivityCounters(currentActivityCount: CurrentActivityCount)

    /**
     * likePost reads responseBody with !!, so onSuccess must deliver a response whose body is
     * present.
     */
    abstract fun callLikeSelectedItemOnline(onSuccess: (PostActivityResponse) -> Unit, onFail: () -> Unit)

    /**
     * On success, dislikePost reloads the whole page rather than updating counters.
     */
    abstract fun callDisLikeSelectedItemOnline(onSuccess: () -> Unit, onFail: () -> Unit)

    /**
     * Comment holds counts and flags as strings, so each number or boolean is converted with
     * toString. For example, likeCount 3 becomes "3" and likedByYou true becomes "true". The reply
     * count comes from the reply's own replyCount.
     */
    private fun toComment(fromSubscriberCommentReply: SubscriberCommentReply): Comment {
        return Comment().apply {
            commentBody = fromSubscriberCommentReply.comment
            commentReference = fromSubscriberCommentReply.commentIdentifier
            postedBy = fromSubscriberCommentReply.postedBy
            likeCount = fromSubscriberCommentReply.likeCount.toString()
            dislikeCount = fromSubscriberCommentReply.dislikeCount.toString()
            postedOn = fromSubscriberCommentReply.postedOn
            disliked = fromSubscriberCommentReply.dislikedByYou.toString()
            liked = fromSubscriberCommentReply.likedByYou.toString()
            replyCount = fromSubscriberCommentReply.replyCount.toString()
            notificationEnabled = fromSubscriberCommentReply.notificationEnabled.toString()
            posterAvatar = fromSubscriberCommentReply.posterAvatar
        }
    }

    /**
     * The reply count is the totalElements of the embedded replies page, so it counts every reply
     * on the server, not only the loaded ones.
     */
    private fun toComment(fromSubscriberComment: SubscriberComment): Comment {
        return Comment().apply {
            commentBody = fromSubscriberComment.comment
            commentReference = fromSubscriberComment.commentIdentifier
            postedBy = fromSubscriberComment.postedBy
            likeCount = fromSubscriberComment.likeCount.toString()
            dislikeCount = fromSubscriberComment.dislikeCount.toString()
            replyCount = fromSubscriberComment.replies.totalElements.toString()
            postedOn = fromSubscriberComment.postedOn
            disliked = fromSubscriberComment.dislikedByYou.toString()
            liked = fromSubscriberComment.likedByYou.toString()
            notificationEnabled = fromSubscriberComment.notificationEnabled.toString()
            posterAvatar = fromSubscriberComment.posterAvatar
        }
    }


    /**
     * Clears the last-page flag and re-adds the scroll listener before refresh, so paging resumes
     * after the rebuild. Used after a dislike and after a delete.
     */
    override fun reloadPage() {
        isLastCommentPage = false
        view?.addScrollListener()
        refresh()
    }

    override fun loadImageCacheFirst(imageUrl: String, imageView: ImageView) {
        application.loadImageCacheFirst(imageUrl, imageView, true)
    }

    override fun openAd(ad: Advert) {
        view?.openAd(ad.advertUrl)
    }

    /**
     * getReliesLoading is set before the isLoading check, so a repeated call still marks a load as
     * running. The placeholder row goes directly under the comment, and the state is stored so
     * removeCommentReplyLoading can reset it.
     */
    private fun addCommentReplyLoading(currentState: CommentReplyState, originalCommentPosition: Int) {
        getReliesLoading = true
        if (currentState.isLoading) return
        currentState.isLoading = true
        commentReplyStates[currentState.commentIdentifier] = currentState
        addCommentReplyLoadingToSectionListAt(originalCommentPosition + 1, currentState.commentIdentifier)
    }

    /**
     * The inserted row needs reference equal to commentIdentifier and isCommentReplyLoading true,
     * because removeCommentReplyLoading matches on both to remove it.
     */
    abstract fun addCommentReplyLoadingToSectionListAt(position: Int, commentIdentifier: String)

    /**
     * Only the two data stores are replaced; sectionList and nextCommentPage keep their values, so
     * the caller rebuilds the rows before any position lookup.
     */
    override fun resetCommentData() {
        subscriberComments = mutableListOf()
        commentReplyStates = mutableMapOf()
    }

    /**
     * Fetches one page of replies for a comment identifier and hands the response or error to the
     * callbacks on the main thread.
     */
    private fun getCommentReplies(commentIdentifier: String,
                                  page: Int,
                                  size: Int,
                                  onSuccess: (GetCommentRepliesResponse) -> Unit,
                                  onError: (Throwable) -> Unit) {
        compositeDisposable += client.getReplies(commentIdentifier, page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { onSuccess(it) },
                        { onError(it) }
                )
    }


    /**
     * Replies are appended to currentState.replies, so indexes continue across pages: a first page
     * of ten gets indexes 0 to 9 and the second page gets 10 to 19. Then the paging state is
     * recorded, the loader row is removed and the new rows are inserted in one batch.
     */
    private fun addCommentReplies(currentState: CommentReplyState,
                                  replyPage: SubscriberComment.SubscriberCommentReplyPage,
                                  commentReference: String,
                                  originalLoadingPosition: Int,
                                  attachmentPosition: Int) {
        val newReplies = mutableListOf<CommentEnabledStreamItem>()

        for (reply in replyPage.content) {
            currentState.replies.add(reply)
            // reply reference format: parentCommentId|replyId|replyIndex, the index into every
            // loaded page, so later pages do not point back at the first page's replies
            val replySection = createReplySection("$commentReference|${reply.commentIdentifier}|${currentState.replies.lastIndex}")
            newReplies.add(replySection)
            // A reply that was expanded before this reload starts out collapsed, because its own
            // nested rows are not rebuilt here.
            commentReplyStates[reply.commentIdentifier]?.showReplies = false
        }
        // The load-more row carries the parent's reference, which loadMoreReplies later uses both
        // as the state key and as the request identifier.
        if (!replyPage.last)
            newReplies.add(createReplyLoadMoreSection(commentReference))
        currentState.isLastPage = replyPage.last
        // For example, server page 0 sets nextPage to 1.
        currentState.nextPage = replyPage.number + 1
        commentReplyStates[commentReference] = currentState
        // attachmentPosition was computed while the loader still sat at comment+1. Removing the
        // loader first makes the insert land exactly where the loader was.
        removeCommentReplyLoading(currentState, originalLoadingPosition)
        sectionList.addAll(attachmentPosition, newReplies)
        view?.reloadRecyclerView()
    }

    /**
     * Scans forward from the given position for this comment's loader row and removes the first
     * match; if none is found the list is left unchanged. The flags are reset either way.
     */
    private fun removeCommentReplyLoading(currentState: CommentReplyState, originalCommentPosition: Int) {
        for (index in originalCommentPosition until sectionList.size) {
            if (sectionList[index].reference == currentState.commentIdentifier && sectionList[index].isCommentReplyLoading) {
                sectionList.removeAt(index)
                break
            }
        }
        currentState.isLoading = false
        commentReplyStates[currentState.commentIdentifier] = currentState
        getReliesLoading = false
        view?.reloadRecyclerView()
    }

    /**
     * position is the load-more row, and the row above it is the last reply already shown. That
     * row is found again by identity after the response, so the new page lands right after it even
     * if the list has shifted meanwhile.
     */
    override fun loadMoreReplies(position: Int) {
        val selectedSection = sectionList[position]
        val originalCommentSection = sectionList[position - 1]
        // The !! holds because load-more rows are only created by addCommentReplies, which stores
        // the state under the same reference first.
        val replyState = commentReplyStates[selectedSection.reference]!!
        if (replyState.isLastPage) return
        sectionList.removeAt(position)
        // The loader takes over the slot at position that the removed load-more row left.
        addCommentReplyLoading(replyState, position - 1)
        // Replies are requested ten per page, both here and in getReplies.
        getCommentReplies(
                commentIdentifier = selectedSection.reference,
                page = replyState.nextPage,
                size = 10,
                onSuccess = {
                    addCommentReplies(
                            currentState = replyState,
                            commentReference = selectedSection.reference,
                            replyPage = it.responseBody,
                            originalLoadingPosition = position - 1,
                            attachmentPosition = getSectionPosition(originalCommentSection) + 1
                    )
                },
                onError = {
                    view?.showMessage(it.extractApiError())
                    removeCommentReplyLoading(replyState, position - 1)
                }
        )
    }

    /**
     * The tapped row is captured before the request, so its position can be found again by
     * identity when the response arrives. An existing state is reused, otherwise a new one is
     * made.
     */
    private fun getReplies(position: Int, comment: Comment) {
        val selectedSection = sectionList[position]
        if (getReliesLoading) return
        val replyState = commentReplyStates[comment.commentReference] ?: CommentReplyState(comment.commentReference)
        addCommentReplyLoading(replyState, position)
        // On success the stored replies are cleared before page 0 is added, so reopening a comment
        // does not duplicate replies and reply indexes restart at 0.
        getCommentReplies(
                commentIdentifier = comment.commentReference,
                page = 0,
                size = 10,
                onSuccess = {
                    replyState.replies = mutableListOf()
                    addCommentReplies(
                            currentState = replyState,
                            commentReference = comment.commentReference,
                            replyPage = it.responseBody,
                            originalLoadingPosition = position,
                            attachmentPosition = getSectionPosition(selectedSection) + 1
                    )
                },
                onError = {
                    view?.showMessage(it.extractApiError())
                    removeCommentReplyLoading(replyState, position)
                }
        )
    }

    /**
     * A linear search using isEqualTo. If the row is absent it returns sectionList.size rather
     * than -1.
     */
    private fun getSectionPosition(sectionToFind: CommentEnabledStreamItem): Int {
        sectionList.forEachIndexed { index, commentEnabledStreamItem -> if (commentEnabledStreamItem.isEqualTo(sectionToFind)) return index }
        return sectionList.size
    }

    abstract fun createReplyLoadMoreSection(sectionReference: String): CommentEnabledStreamItem

    abstract fun createReplySection(sectionReference: String): CommentEnabledStreamItem

    /**
     * Only comment rows qualify, since the reference is parsed as an index: "5" gives the sixth
     * stored comment, while a reply reference such as "a|b|0" fails toInt. Each call builds a new
     * Comment, so edits to the returned object are not kept; updates go to subscriberComments
     * instead.
     */
    override fun getCommentAt(position: Int): Comment {
        val section = sectionList[position]
        val comment = toComment(subscriberComments[section.reference.toInt()])
        val replyState = commentReplyStates[comment.commentReference] ?: CommentReplyState(comment.commentReference)
        // With no stored state, replies count as collapsed.
        comment.showReplies = if (replyState.showReplies) "true" else "false"
        return comment
    }

    /**
     * The expanded flag is stored before the fetch starts, so rows rebuilt while replies are
     * loading already show the comment as open.
     */
    override fun showReplies(position: Int) {
        val comment = if (sectionList[position].isComment) getCommentAt(position) else getSubCommentAt(position)
        val replyState = commentReplyStates[comment.commentReference] ?: CommentReplyState(comment.commentReference)
        replyState.showReplies = true
        commentReplyStates[comment.commentReference] = replyState
        getReplies(position, comment)
    }

    override fun loggedInUser(): String? = application.userPreferences?.screenName

    /**
     * Does nothing while a reply load is running or when the comment has no replies. Input is
     * disabled while the list is rewritten.
     */
    override fun hideReplies(position: Int) {
        if (getReliesLoading) return
        val comment = if (sectionList[position].isComment) getCommentAt(position) else getSubCommentAt(position)
        // replyCount is a string here, so "0" is parsed and returns early.
        if (comment.replyCount.toInt() < 1) return
        val replyState = commentReplyStates[comment.commentReference] ?: CommentReplyState(comment.commentReference)
        view?.disableInput()
        replyState.showReplies = false
        commentReplyStates[comment.commentReference] = replyState

        val sectionsToRemove = mutableListOf<String>()
        var i = position + 1
        // Starts the subtree with the tapped comment. For example, collapsing reply B under A
        // removes "B|C|0", adds C, then removes "C|D|0". It stops at "A|E|1", because A is not in
        // the set.
        val subtreeIds = mutableSetOf(comment.commentReference)
        // A top-level comment never hits the break below, so its whole run up to the next comment
        // is removed.
        val isNestedReply = !sectionList[position].isComment

        // Collects every non-comment section after the tapped row up to the next top-level comment
        // or the end of the list, so nested replies, loaders and ads in that run all go. For a
        // reply row, collection stops at the first section that does not belong under that reply.
        while (i != sectionList.size && !sectionList[i].isComment) {
            val currentReplySection = sectionList[i]
            val referenceParts = currentReplySection.reference.split("|")
            if (isNestedReply && !subtreeIds.contains(referenceParts[0])) break
            // Loader and load-more rows carry a bare identifier with no "|", so only reply rows
            // extend the subtree.
            if (currentReplySection.isReply && referenceParts.size > 1) subtreeIds.add(referenceParts[1])
            subComments.remove(currentReplySection.reference)
            sectionsToRemove.add(currentReplySection.reference)
            i++
        }

        // Rows are matched by reference string, not by position.
        val newSectionList = sectionList.filter { !sectionsToRemove.contains(it.reference) }

        sectionList = newSectionList.toMutableList()

        view?.reloadRecyclerView()

        view?.enableInput()
    }

    /**
     * Requires a logged-in user and allows one like or dislike at a time. On success the counts go
     * to the caller's callback and then to the subclass's counter update.
     */
    override fun likePost(onComplete: (CurrentActivityCount) -> Unit) {
        if (view?.isUserLoggedIn() != true) {
            showLoginModal()
            return
        }
        if (likeActionsLoading) return
        likeActionsLoading = true
        view?.toggleSwipeLoading(true)
        callLikeSelectedItemOnline(
                onSuccess = {

                    onComplete(it.responseBody!!)

                    updatePostActivityCounters(it.responseBody!!)

                    likeActionsLoading = false
                    view?.toggleSwipeLoading(false)
                },
                onFail = {
                    view?.toggleSwipeLoading(false)
                    likeActionsLoading = false
                }
        )
    }

    /**
     * Same gating as likePost, but success reloads the whole page through reloadPage.
     */
    override fun dislikePost() {
        if (view?.isUserLoggedIn() != true) {
            showLoginModal()
            return
        }
        if (likeActionsLoading) return
        likeActionsLoading = true
        view?.toggleSwipeLoading(true)
        callDisLikeSelectedItemOnline(
                onSuccess = {
                    reloadPage()
                    likeActionsLoading = false
                    view?.toggleSwipeLoading(false)
                },
                onFail = {
                    view?.toggleSwipeLoading(false)
                    likeActionsLoading = false
                }
        )
    }

    /**
     * Parses "parent|reply|index" and reads the parent's stored reply at that index. For example,
     * "A|B|12" reads replies[12] from A's state. The expanded flag comes from B's own state.
     */
    override fun getSubCommentAt(position: Int): Comment {
        val sectionSplit = sectionList[position].reference.split("|")
        val replyState = commentReplyStates[sectionSplit[0]]!!
        val replyPosition = sectionSplit[2].toInt()
        val comment = toComment(replyState.replies[replyPosition])
        val commentReplyState = commentReplyStates[comment.commentReference] ?: CommentReplyState(comment.commentReference)
        comment.repyButtonEnabled = "true"
        comment.showReplies = if (commentReplyState.showReplies) "true" else "false"
        return comment
    }

    /**
     * Writes the server's counts into the stored reply, so the next getSubCommentAt call reflects
     * them.
     */
    private fun updateSubCommentAtPosition(position: Int, likeCount: Long, dislikeCount: Long, likedByYou: Boolean, dislikedByYou: Boolean) {
        val sectionSplit = sectionList[position].reference.split("|")
        val replyState = commentReplyStates[sectionSplit[0]]!!
        val replyPosition = sectionSplit[2].toInt()
        replyState.replies[replyPosition].apply {
            this.dislikeCount = dislikeCount
            this.likeCount = likeCount
            this.likedByYou = likedByYou
            this.dislikedByYou = dislikedByYou
        }

    }

    /**
     * Non-comment rows are ignored, and the stored SubscriberComment is changed in place.
     */
    private fun updateCommentAtPosition(position: Int, notificationEnabled: Boolean) {
        val selectedSection = sectionList[position]
        if (!selectedSection.isComment) return
        val comment = subscriberComments[selectedSection.reference.toInt()]
        comment.notificationEnabled = notificationEnabled
    }

    /**
     * Changes the stored reply found through the row's "parent|reply|index" reference.
     */
    private fun updateSubCommentAtPosition(position: Int, notificationEnabled: Boolean) {
        val sectionSplit = sectionList[position].reference.split("|")
        val replyState = commentReplyStates[sectionSplit[0]]!!
        val replyPosition = sectionSplit[2].toInt()
        replyState.replies[replyPosition].apply {
            this.notificationEnabled = notificationEnabled
        }

    }

    /**
     * Writes the server's counts into the stored top-level comment; other rows are ignored.
     */
    private fun updateCommentAtPosition(position: Int, likeCount: Long, dislikeCount: Long, likedByYou: Boolean, dislikedByYou: Boolean) {
        val selectedSection = sectionList[position]
        if (!selectedSection.isComment) return
        val comment = subscriberComments[selectedSection.reference.toInt()]
        comment.dislikeCount = dislikeCount
        comment.likeCount = likeCount
        comment.likedByYou = likedByYou
        comment.dislikedByYou = dislikedByYou
    }

    /**
     * Only comment and reply rows can be voted on, and only by a logged-in user. position is
     * captured at tap time and reused when the response arrives. onToggle receives likedByYou,
     * likeCount, dislikedByYou and dislikeCount, in that order.
     */
    override fun toggleUpVote(position: Int, onToggle: (Boolean, Long, Boolean, Long) -> Unit) {
        if (view?.isUserLoggedIn() != true) {
            showLoginModal()
            return
        }
        val selectedSection = sectionList[position]
        if (!selectedSection.isComment && !selectedSection.isReply) return
        val isComment = selectedSection.isComment
        val comment = if (isComment) getCommentAt(position) else getSubCommentAt(position)
        // Blocks a second vote on this comment until the pending one answers; both callbacks
        // remove the identifier again.
        if (commentsDisabledFromActions.contains(comment.commentReference)) return
        commentsDisabledFromActions.add(comment.commentReference)
        view?.toggleSwipeLoading(true)
        compositeDisposable += client.likeComment(comment.commentReference)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            commentsDisabledFromActions.remove(comment.commentReference)
                            if (isComment)
                                updateCommentAtPosition(position, it.responseBody!!.likeCount, it.responseBody!!.dislikeCount, it.responseBody!!.likedByYou, it.responseBody!!.dislikedByYou)
                            else
                                updateSubCommentAtPosition(position, it.responseBody!!.likeCount, it.responseBody!!.dislikeCount, it.responseBody!!.likedByYou, it.responseBody!!.dislikedByYou)
                            onToggle(it.responseBody!!.likedByYou, it.responseBody!!.likeCount, it.responseBody!!.dislikedByYou, it.responseBody!!.dislikeCount)
                            view?.toggleSwipeLoading(false)
                        },
                        {
                            commentsDisabledFromActions.remove(comment.commentReference)
                            view?.toggleSwipeLoading(false)
                            view?.showMessage(it.extractApiError())
                        }
                )
    }

    /**
     * Mirrors toggleUpVote, calling the dislike endpoint and passing the same argument order to
     * onToggle.
     */
    override fun toggleDownVote(position: Int, onToggle: (Boolean, Long, Boolean, Long) -> Unit) {
        if (view?.isUserLoggedIn() != true) {
            showLoginModal()
            return
        }
        val selectedSection = sectionList[position]
        if (!selectedSection.isComment && !selectedSection.isReply) return
        val isComment = selectedSection.isComment
        val comment = if (isComment) getCommentAt(position) else getSubCommentAt(position)
        if (commentsDisabledFromActions.contains(comment.commentReference)) return
        commentsDisabledFromActions.add(comment.commentReference)
        view?.toggleSwipeLoading(true)
        compositeDisposable += client.dislikeComment(comment.commentReference)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            commentsDisabledFromActions.remove(comment.commentReference)
                            if (isComment)
                                updateCommentAtPosition(position, it.responseBody!!.likeCount, it.responseBody!!.dislikeCount, it.responseBody!!.likedByYou, it.responseBody!!.dislikedByYou)
                            else
                                updateSubCommentAtPosition(position, it.responseBody!!.likeCount, it.responseBody!!.dislikeCount, it.responseBody!!.likedByYou, it.responseBody!!.dislikedByYou)
                            onToggle(it.responseBody!!.likedByYou, it.responseBody!!.likeCount, it.responseBody!!.dislikedByYou, it.responseBody!!.dislikeCount)
                            view?.toggleSwipeLoading(false)
                        },
                        {
                            commentsDisabledFromActions.remove(comment.commentReference)
                            view?.toggleSwipeLoading(false)
                            view?.showMessage(it.extractApiError())
                        }
                )
    }

    /**
     * Reloads every comment from page 0, not only the replies, and only after replyComment has
     * recorded a position.
     */
    override fun reloadCommentReplies() {
        if (selectedCommentPosition != null) {
            reloadComments()
        }
    }

    /**
     * Appends a loader row with the fixed reference that removeCommentLoadingAnimation searches
     * for.
     */
    private fun addCommentLoadingAnimation() {
        if (commentLoading) return
        commentLoading = true
        sectionList.add(createCommentLoadingSection("comments-loading"))
        view?.reloadRecyclerView()
    }

    abstract fun createCommentLoadingSection(sectionReference: String): CommentEnabledStreamItem

    /**
     * Searches from the end because the loader is appended last. Only the last matching row is
     * removed.
     */
    private fun removeCommentLoadingAnimation() {
        for (index in sectionList.size - 1 downTo 0) {
            if (sectionList[index].reference == "comments-loading") {
                sectionList.removeAt(index)
                break
            }
        }
        commentLoading = false
        view?.reloadRecyclerView()
    }

    /**
     * Requests nextCommentPage. On success the loader is removed before the new rows are appended,
     * so they follow the last comment, and the scroll listener is re-added only while more pages
     * remain.
     */
    override fun loadMoreComments() {
        if (isLastCommentPage) return
        addCommentLoadingAnimation()
        getCommentsFromService(
                page = nextCommentPage,
                size = commentPageSize,
                onGetCommentsResponse = {
                    isLastCommentPage = it.responseBody.last
                    removeCommentLoadingAnimation()
                    addSubscriberComments(it)
                    if (!isLastCommentPage) view?.addScrollListener()
                    view?.reloadRecyclerView()
                },
                onError = {
                    removeCommentLoadingAnimation()
                    view?.showMessage(it.extractApiError())
                }
        )
    }

    /**
     * Acts only once deleteCommentAt has set commentToDelete. Success rebuilds the page through
     * reloadPage.
     */
    override fun deleteSelectedComment() {
        if (commentToDelete != null) {
            view?.toggleSwipeLoading(true)
            compositeDisposable += client.deleteComment(commentToDelete!!.commentReference)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {
                                view?.toggleSwipeLoading(true)
                                reloadPage()
                            },
                            {
                                view?.toggleSwipeLoading(false)
                                view?.showMessage(it.extractApiError())
                            }
                    )
        }
    }

    /**
     * isEnabled selects the enable or disable endpoint. The stored comment changes only after the
     * server succeeds, followed by onComplete and a message whose wording follows isEnabled.
     */
    override fun toggleNotificationState(position: Int, isEnabled: Boolean, onComplete: (Boolean) -> Unit) {
        val isComment = sectionList[position].isComment
        val selectedComment = if (isComment) getCommentAt(position) else getSubCommentAt(position)
        view?.toggleSwipeLoading(true)
        if (isEnabled) {
            compositeDisposable += client.enableNotifications(selectedComment.commentReference)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {
                                view?.toggleSwipeLoading(false)
                                if (isComment) updateCommentAtPosition(position, isEnabled)
                                else updateSubCommentAtPosition(position, isEnabled)
                                onComplete(isEnabled)
                                view?.showMessage("Notifications have been ${if (isEnabled) "Enabled" else "Disabled"} for this comment")
                            },
                            {
                                view?.toggleSwipeLoading(false)
                                view?.showMessage(it.extractApiError())
                            }
                    )
        } else {
            compositeDisposable += client.disableNotifications(selectedComment.commentReference)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {
                                view?.toggleSwipeLoading(false)
                                if (isComment) updateCommentAtPosition(position, isEnabled)
                                else updateSubCommentAtPosition(position, isEnabled)
                                onComplete(isEnabled)
                                view?.showMessage("Notifications have been ${if (isEnabled) "Enabled" else "Disabled"} for this comment")
                            },
                            {
                                view?.toggleSwipeLoading(false)
                                view?.showMessage(it.extractApiError())
                            }
                    )
        }
    }

    /**
     * Stores a snapshot of the tapped comment or reply. Deletion waits for the dialog to call
     * deleteSelectedComment.
     */
    override fun deleteCommentAt(position: Int) {
        val selectedSection = sectionList[position]
        commentToDelete = if (selectedSection.isComment) getCommentAt(position) else getSubCommentAt(position)
        view?.showDeleteDialog()
    }

    /**
     * Passes the post type, post identifier, target comment identifier and author to the view. It
     * also records the position that reloadCommentReplies checks.
     */
    override fun replyComment(position: Int) {
        if (view?.isUserLoggedIn() != true) {
            showLoginModal()
            return
        }
        val isComment = sectionList[position].isComment
        val selectedComment = if (isComment) getCommentAt(position) else getSubCommentAt(position)
        val replyData = CommentReplyData(commentPostType, postIdentifier, selectedComment.commentReference, selectedComment.postedBy)
        selectedCommentPosition = position
        view?.replyComment(replyData)
    }

    override fun showLoginModal() {
        view?.showLoginDialog()
    }

    /**
     * Keeps the rows before the first comment row, such as the leading ad and the title, and drops
     * everything after. It also empties subscriberComments so indexes restart at 0. For example,
     * [ad, title, "0", "1", ad] becomes [ad, title].
     */
    private fun deleteComments() {
        val newSectionList = mutableListOf<CommentEnabledStreamItem>()
        for (section in sectionList) {
            if (section.isComment) break
            newSectionList.add(section)
        }
        sectionList = newSectionList
        subscriberComments = mutableListOf()
    }

    /**
     * Drops the call while one is in flight. isLastCommentPage is set before the callback runs,
     * and the loading flag is cleared after it.
     */
    private fun getCommentsFromService(page: Int, size: Int,
                                       onGetCommentsResponse: (GetPostCommentsResponse) -> Unit,
                                       onError: (Throwable) -> Unit) {
        if (getCommentsLoading) return
        getCommentsLoading = true

        compositeDisposable += client.getPostComments(getCommentsURL(), postIdentifier, page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            isLastCommentPage = it.responseBody.last
                            onGetCommentsResponse(it)
                            getCommentsLoading = false
                        },
                        {
                            onError(it)
                            getCommentsLoading = false
                        }
                )
    }

    /**
     * Appends the page to subscriberComments without clearing it first, then records paging. It
     * adds an ad slot and the title, pushes the post's counters to the new-comment widget, and
     * adds one row per stored comment.
     */
    override fun buildCommentSectionData(commentsPage: SubscriberCommentsPage,
                                         likeCount: Long,
                                         commentCount: Long,
                                         dislikeCount: Long,
                                         likedByYou: Boolean) {
        subscriberComments.addAll(commentsPage.content)
        isLastCommentPage = commentsPage.last
        nextCommentPage = commentsPage.number + 1
        addRandomAddToSection(sectionList)
        sectionList.add(createCommentTitle())
        val updateLikeCountSectionPosition = sectionList.size - 1
        view?.updateNewCommentWidgetCounter(likeCount, commentCount, dislikeCount, likedByYou)
        for (position in subscriberComments.indices) {
            sectionList.add(createCommentSection(position.toString()))
            // Position 0 is excluded, so with 20 comments an ad follows rows 7 and 14: rows 0 to
            // 7, ad, rows 8 to 14, ad, rows 15 to 19.
            if (position % 7 == 0 && position > 0)
                addRandomAddToSection(sectionList)
        }
        view?.reloadRecyclerView()
        // Scrolls only when the view asks, and at most twice. The target is the title row plus up
        // to four comments: with the title at index 3, ten comments give 7 and two comments give
        // 5.
        if (scrollActionsHandled < 2 && view?.shouldScrollToCommentSection() == true) {
            scrollActionsHandled++
            val scrollAmount = if (subscriberComments.size < 4) subscriberComments.size else 4
            view?.scrollToPosition(updateLikeCountSectionPosition + scrollAmount)
        }
    }

    /**
     * Asks the AdManager singleton for the next ad type, and a null type adds nothing. Ad rows use
     * the fixed references "local" and "native".
     */
    private fun addRandomAddToSection(sections: MutableList<CommentEnabledStreamItem>) {
        val adManager = AdManager.getInstance()
        val nextAdType = adManager.nextAdType
        if (nextAdType != null) {
            sections.add(if (nextAdType == AdType.LOCAL) createLocalAdSection("local") else createNativeAdSection("native"))
        }
    }

    abstract fun createCommentTitle(): CommentEnabledStreamItem

    abstract fun createCommentSection(sectionReference: String): CommentEnabledStreamItem

    abstract fun createNativeAdSection(sectionReference: String): CommentEnabledStreamItem

    abstract fun createLocalAdSection(sectionReference: String): CommentEnabledStreamItem

    /**
     * Row references continue from the current list size and are built before the content is
     * appended, so they match indexes after the append. An ad follows every position divisible by
     * 7, including 0. For example, 10 stored comments plus 10 new ones give rows 10 to 19 with an
     * ad after 14.
     */
    private fun addSubscriberComments(getPostCommentsResponse: GetPostCommentsResponse) {
        val newSections = mutableListOf<CommentEnabledStreamItem>()
        nextCommentPage = getPostCommentsResponse.responseBody.number + 1
        isLastCommentPage = getPostCommentsResponse.responseBody.last
        var position = subscriberComments.size
        // Counts by numberOfElements, so it assumes that equals the size of content.
        val totalPosition = subscriberComments.size + getPostCommentsResponse.responseBody.numberOfElements
        while (position < totalPosition) {
            newSections.add(createCommentSection(position.toString()))
            if (position % 7 == 0)
                addRandomAddToSection(newSections)
            position++
        }
        subscriberComments.addAll(getPostCommentsResponse.responseBody.content)
        sectionList.addAll(newSections)
    }


    /**
     * The rows are wiped and rebuilt only inside the success callback, so a failed request leaves
     * the current list in place.
     */
    private fun reloadComments() {
        getCommentsFromService(
                0,
                commentPageSize,
                onGetCommentsResponse = {
                    deleteComments()
                    addSubscriberComments(it)
                    view?.reloadRecyclerView()
                },
                onError = {
                    view?.showMessage(it.extractApiError())
                }
        )
    }

    /**
     * Posts to the endpoint for this post type. On success it clears the input and reloads
     * comments from page 0 so the new comment shows.
     */
    override fun sendComment(comment: String) {
        val commentRequest = CommentRequest().apply {
            this.comment = comment
            this.postIdentifier = this@BaseCommentEnabledViewModel.postIdentifier
        }
        view?.hideKeyboard()
        view?.toggleNewCommentLoading(true)
        compositeDisposable += client.postComment(getPostCommentURL(), commentRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            view?.showMessage("Comment successfully posted")
                            view?.toggleNewCommentLoading(false)
                            view?.clearEnteredComment()
                            view?.hideKeyboard()
                            reloadComments()
                        },
                        {
                            view?.showMessage(it.extractApiError())
                            view?.toggleNewCommentLoading(false)
                        }
                )
    }

    /**
     * One object per comment is shared between commentReplyStates and the pending request
     * callbacks, so changes made in a callback reach the stored state.
     */
    private class CommentReplyState(var commentIdentifier: String,
                                    var isLoading: Boolean = false,
                                    var isLastPage: Boolean = false,
                                    var showReplies: Boolean = false,
                                    var nextPage: Int = 0,
                                    var replies: MutableList<SubscriberCommentReply> = mutableListOf())

}
