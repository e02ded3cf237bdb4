/*
 * Exercises the comment jobs of the HMI story page against the local server. Data is seeded
 * straight through app.client as the signed-in account, and openStory then builds
 * ViewHmiPostActivity with the post fetched from the server. The UI is driven through comments():
 * row scrolls until a row holding a text is attached and returns that view, which the list may
 * later rebind to another item. rows and has read every adapter position through rowAt, while
 * server state after a click is read back with getPostComments or getHmiPostDetails.
 */
package com.zalvevia.app.posts

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvevia.app.R
import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.main.modules.comment.ui.COMMENT_REPLY_DATA
import com.zalvevia.app.main.modules.comment.ui.CommentReplyActivity
import com.zalvevia.app.main.modules.comment.vm.CommentReplyData
import com.zalvevia.app.main.modules.commons.view.DeleteCommentDialog
import com.zalvevia.app.main.modules.commons.view.SCROLL_TO_COMMENT_SECTION_KEY
import com.zalvevia.app.main.modules.commons.view.SignInDialog
import com.zalvevia.app.main.modules.commons.web.data.CommentRequest
import com.zalvevia.app.main.modules.commons.web.data.ReplyCommentRequest
import com.zalvevia.app.main.modules.hmi.ui.ViewHmiPostActivity
import com.zalvevia.app.pullToRefresh
import com.zalvevia.app.rowAt
import com.zalvevia.app.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The comment jobs of a post page, run on the HMI story page (the other post types differ only in
 * their endpoints' paths).
 */
class CommentJobsTest : ServerBackedTest() {

    // region helpers

    private fun RecyclerView.shown(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** Scrolls the page until a row holding [text] is on screen. */
    private fun RecyclerView.row(text: String): View {
        // Visits positions in order and checks the attached rows before each scroll, so it stops
        // at the first scroll that brings the text on screen.
        for (position in 0 until adapter!!.itemCount) {
            shown().firstOrNull { row -> row.texts().any { it.contains(text) } }?.let { return it }
            scrollToPosition(position)
            idle()
        }
        // A last check after the final scroll; first throws NoSuchElementException when no
        // attached row holds the text.
        return shown().first { row -> row.texts().any { it.contains(text) } }
    }

    /** The texts of every row of the page, in order. */
    private fun RecyclerView.rows(): List<String> = (0 until adapter!!.itemCount).map { rowAt(it).texts().joinToString(" ") }

    /**
     * Matches substrings, so has("Reply number 1") is also true for Reply number 10, 11 and 12.
     */
    private fun RecyclerView.has(text: String) = rows().any { it.contains(text) }

    /** The story page as a stream row opens it: the row's post under "hmiPostKey". */
    private fun openStory(id: String, scrollToComments: Boolean? = null): ViewHmiPostActivity {
        // Only the first 50 posts are searched; first throws when the id is not among them.
        val post = app.client.getHmiPosts(0, 50).blockingFirst().responseBody.content.first { it.postIdentifier == id }
        val intent = Intent(app, ViewHmiPostActivity::class.java).putExtra("hmiPostKey", post)
        // A null argument leaves the extra out entirely, which differs from putting false.
        scrollToComments?.let { intent.putExtra(SCROLL_TO_COMMENT_SECTION_KEY, it) }
        val page = Robolectric.buildActivity(ViewHmiPostActivity::class.java, intent).setup().get()
        idle()
        return page
    }

    private fun ViewHmiPostActivity.comments() = findViewById<RecyclerView>(R.id.main_recycler_view)

    private fun comment(post: String, text: String) {
        app.client.postComment("/api/v1/hmi/comment", CommentRequest().apply {
            comment = text
            postIdentifier = post
        }).blockingFirst()
    }

    /**
     * Returns the first of the post's first 50 comments with exactly this text; each test seeds
     * distinct texts so the match is unique.
     */
    private fun commentId(post: String, text: String) =
        app.client.getPostComments("/api/v1/hmi/comments", post, 0, 50).blockingFirst().responseBody.content.first { it.comment == text }.commentIdentifier

    private fun loginDialogShown(): Boolean {
        val shown = ShadowDialog.getLatestDialog()
        val isLogin = shown is SignInDialog && shown.isShowing
        // Dismissing means a later check sees a showing dialog only if a new click opened one.
        shown?.dismiss()
        return isLogin
    }

    // endregion

    @Test
    fun likeThePostFromTheCommentWidgetHeart() {
        signIn()
        val page = openStory("hmi-2")
        val widget = page.findViewById<View>(R.id.comment_widget)

        widget.findViewById<View>(R.id.like_state).performClick()
        idle()

        // The heart's new count, 12, is checked both on screen and in the server's stored post,
        // which must also be marked liked.
        assertEquals("12", widget.findViewById<TextView>(R.id.like_count).text.toString())
        val post = app.client.getHmiPostDetails("hmi-2").blockingFirst().responseBody!!.hmiPost
        assertEquals(12L, post.likeCount)
        assertTrue(post.likedByYou)
    }

    @Test
    fun commentsArriveAPageAtATimeAsTheListScrollsAndSwipeReloads() {
        signIn()
        (1..14).forEach { comment("hmi-2", "Paged comment $it") }
        val page = openStory("hmi-2")
        val list = page.comments()
        // Of the 14 seeded comments, only the first page of 10 is bound.
        assertEquals(10, list.rows().count { it.contains("Paged comment") })

        // Jumping to the last row and nudging one pixel fires the scroll listener that asks for
        // the next page. A second of looper time lets that page arrive, giving all 14.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        list.smoothScrollBy(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(14, list.rows().count { it.contains("Paged comment") })

        comment("hmi-2", "Arrived while reading")
        // A comment posted after the page loaded appears only once pull to refresh reloads the
        // list.
        page.findViewById<SwipeRefreshLayout>(R.id.swipe_container).pullToRefresh()
        idle()
        assertTrue(list.has("Arrived while reading"))
    }

    @Test
    fun sendingACommentPostsItAndTheListShowsIt() {
        signIn()
        val page = openStory("hmi-2")
        val widget = page.findViewById<View>(R.id.comment_widget)

        widget.findViewById<EditText>(R.id.comment_et).setText("Send flowers on a normal day")
        widget.findViewById<View>(R.id.send_comment_btn).performClick()
        idle()

        // Sending clears the input.
        assertEquals("", widget.findViewById<EditText>(R.id.comment_et).text.toString())
        assertTrue(page.comments().has("Send flowers on a normal day"))
        // Page 0 with size 1 returns the newest comment, so the sent text must be the latest one
        // on the server.
        assertEquals("Send flowers on a normal day", app.client.getPostComments("/api/v1/hmi/comments", "hmi-2", 0, 1)
            .blockingFirst().responseBody.content[0].comment)
    }

    @Test
    fun repliesShowHideAndLoadMore() {
        signIn()
        comment("hmi-1", "Has many replies")
        val parent = commentId("hmi-1", "Has many replies")
        (1..12).forEach { n ->
            app.client.replyComment("/api/v1/hmi/comment/reply", ReplyCommentRequest().apply {
                comment = "Reply number $n"
                postIdentifier = "hmi-1"
                referencedCommentIdentifier = parent
            }).blockingFirst()
        }
        val list = openStory("hmi-1").comments()

        // Expanding shows the first 10 of the 12 replies.
        list.row("Has many replies").findViewById<View>(R.id.reply_layout).performClick()
        idle()
        assertTrue(list.has("Reply number 10"))
        assertFalse(list.has("Reply number 11"))

        list.row("Load more replies").findViewById<View>(R.id.load_more_layout).performClick()
        idle()
        val rows = list.rows()
        // Each reply's number is the word after Reply number, so the list must read 1 through 12
        // in posting order.
        val replies = rows.filter { it.contains("Reply number") }.map { it.substringAfter("Reply number ").substringBefore(" ") }
        assertEquals((1..12).map { it.toString() }, replies)
        // With every reply loaded, the load more row is gone.
        assertFalse(rows.any { it.contains("Load more replies") })

        list.row("Has many replies").findViewById<View>(R.id.reply_layout).performClick()
        idle()
        // Collapsing hides every reply. Because has matches substrings, this one check covers
        // replies 1 and 10 to 12.
        assertFalse(list.has("Reply number 1"))
    }

    @Test
    fun replyingOpensTheReplyScreenAndTheRepliesReloadOnReturn() {
        signIn()
        comment("hmi-2", "Ask me anything")
        val page = openStory("hmi-2")
        page.comments().row("Ask me anything").findViewById<View>(R.id.reply_btn).performClick()

        // The reply screen is started for a result and carries the comment's identifier as
        // commentReference.
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(CommentReplyActivity::class.java.name, started.intent.component!!.className)
        val data = started.intent.getSerializableExtra(COMMENT_REPLY_DATA) as CommentReplyData
        assertEquals(commentId("hmi-2", "Ask me anything"), data.commentReference)
        val reply = Robolectric.buildActivity(CommentReplyActivity::class.java, started.intent).setup().get()
        // The header names the author of the comment being answered.
        assertEquals("Reply to ada", reply.findViewById<TextView>(R.id.header).text.toString())
        reply.findViewById<EditText>(R.id.comment_et).setText("Here is my question")
        reply.findViewById<View>(R.id.reply_btn).performClick()
        idle()
        assertTrue(reply.isFinishing)

        // The result comes back canceled and with no data, and the page still reloads the
        // comment's replies, so the count reads Replies 1.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        idle()
        val row = page.comments().row("Ask me anything")
        assertEquals("Replies 1", row.findViewById<TextView>(R.id.replies_count).text.toString())
    }

    @Test
    fun votingUpAndDownOnACommentChangesCountsAndStates() {
        signIn()
        comment("hmi-2", "Vote on me")
        val list = openStory("hmi-2").comments()
        val row = list.row("Vote on me")

        row.findViewById<View>(R.id.like_state).performClick()
        idle()
        // An up vote on a fresh comment gives it one like.
        assertEquals("1", row.findViewById<TextView>(R.id.like_count).text.toString())

        row.findViewById<View>(R.id.dislike_state).performClick()
        idle()
        // A down vote replaces the up vote: likes fall to 0 and dislikes rise to 1, and the
        // server's two flags switch.
        assertEquals("0", row.findViewById<TextView>(R.id.like_count).text.toString())
        assertEquals("1", row.findViewById<TextView>(R.id.dislike_count).text.toString())
        val stored = app.client.getPostComments("/api/v1/hmi/comments", "hmi-2", 0, 50).blockingFirst().responseBody.content
            .first { it.comment == "Vote on me" }
        assertTrue(stored.dislikedByYou)
        assertFalse(stored.likedByYou)
    }

    @Test
    fun replyNotificationsOnMyOwnCommentTurnOffAndOn() {
        signIn()
        comment("hmi-2", "Tell me when someone answers")
        val row = openStory("hmi-2").comments().row("Tell me when someone answers")
        val bell = row.findViewById<View>(R.id.notification_icon)
        // The bell shows on the signed-in account's own comment.
        assertEquals(View.VISIBLE, bell.visibility)

        bell.performClick()
        idle()
        assertEquals("Notifications have been Disabled for this comment", ShadowToast.getTextOfLatestToast())
        // Declared as a local function, so each call fetches the stored flag afresh.
        fun stored() = app.client.getPostComments("/api/v1/hmi/comments", "hmi-2", 0, 50).blockingFirst().responseBody.content
            .first { it.comment == "Tell me when someone answers" }.notificationEnabled
        assertFalse(stored())

        bell.performClick()
        idle()
        // A second tap turns notifications back on.
        assertTrue(stored())
    }

    @Test
    fun deletingMyCommentThroughTheDialogTakesItOffTheList() {
        signIn()
        comment("hmi-2", "Posted by mistake")
        val page = openStory("hmi-2")
        page.comments().row("Posted by mistake").findViewById<View>(R.id.delete_btn).performClick()

        // The row's delete button opens a DeleteCommentDialog, whose own delete button confirms.
        val dialog = ShadowDialog.getLatestDialog() as DeleteCommentDialog
        dialog.findViewById<View>(R.id.delete_btn).performClick()
        idle()

        assertFalse(dialog.isShowing)
        assertFalse(page.comments().has("Posted by mistake"))
        // Checked on the server too, so the comment is gone there and not merely hidden on screen.
        assertTrue(app.client.getPostComments("/api/v1/hmi/comments", "hmi-2", 0, 50).blockingFirst().responseBody.content
            .none { it.comment == "Posted by mistake" })
    }

    @Test
    fun onlyTheAuthorSeesTheBellAndDeleteOnAComment() {
        signIn("tipster@example.com", "tipster123")
        comment("hmi-2", "Written by the tipster")
        // signIn() with no arguments switches back to the default account, so the page is viewed
        // by that account with one comment by each author.
        signIn()
        comment("hmi-2", "Written by ada")

        val list = openStory("hmi-2").comments()

        val others = list.row("Written by the tipster")
        assertEquals(View.GONE, others.findViewById<View>(R.id.notification_icon).visibility)
        assertEquals(View.GONE, others.findViewById<View>(R.id.delete_btn).visibility)
        val mine = list.row("Written by ada")
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.notification_icon).visibility)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.delete_btn).visibility)
    }

    @Test
    fun aRowRecycledFromMyCommentShowsNoBellOrDeleteOnAnotherAuthors() {
        signIn("tipster@example.com", "tipster123")
        (1..9).forEach { comment("hmi-2", "Tipster note $it") }
        signIn()
        // Posted last, this comment is the newest and is followed in the list by the nine comments
        // of the other account.
        comment("hmi-2", "Written by ada")
        val list = openStory("hmi-2").comments()
        val mine = list.row("Written by ada")
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.delete_btn).visibility)

        // Scrolling a row at a time hands the row's view on to a later comment.
        for (step in 1..9) {
            // Checks the held view itself, not a position: once the list rebinds it to another
            // author's comment, the loop stops.
            if (mine.texts().any { it.startsWith("Tipster note") }) break
            // Scrolling one row height at a time, up to 9 times, moves the row off screen so its
            // view is reused for a later comment.
            list.scrollBy(0, mine.height)
            idle()
        }
        assertTrue(mine.texts().any { it.startsWith("Tipster note") })
        assertEquals(View.GONE, mine.findViewById<View>(R.id.notification_icon).visibility)
        // The rebound view must hide the bell and delete instead of keeping them from the author's
        // own row.
        assertEquals(View.GONE, mine.findViewById<View>(R.id.delete_btn).visibility)
    }

    @Test
    fun aSignedOutReaderIsAskedToSignInToLikeCommentVoteOrReply() {
        val page = openStory("hmi-1")
        val widget = page.findViewById<View>(R.id.comment_widget)
        val overlay = widget.findViewById<View>(R.id.comment_overlay_layer)
        // Signed out, an overlay covers the comment widget.
        assertEquals(View.VISIBLE, overlay.visibility)

        overlay.performClick()
        assertTrue(loginDialogShown())
        widget.findViewById<View>(R.id.like_state).performClick()
        assertTrue(loginDialogShown())
        val row = page.comments().row("Talk about it openly")
        row.findViewById<View>(R.id.like_state).performClick()
        assertTrue(loginDialogShown())
        row.findViewById<View>(R.id.reply_btn).performClick()
        assertTrue(loginDialogShown())
        // No reply screen or other activity is started.
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun theScrollExtraOpensThePageAtItsComments() {
        val page = openStory("hmi-1", scrollToComments = true)
        val list = page.comments()

        // A first visible position above 0 shows the page opened scrolled down rather than at its
        // top.
        assertTrue((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        assertTrue(list.shown().any { row -> row.texts().any { it.contains("Talk about it openly") } })
    }
}
