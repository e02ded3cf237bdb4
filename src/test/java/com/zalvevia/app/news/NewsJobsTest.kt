/*
 * Runs the Gossip tab, the tag stream, the news reader and the video page against the local
 * server. It also defines the package-level list helpers that HomeJobsTest uses. scrollToEnd
 * imitates a user's scroll so paging listeners fire, and holdingRequests swaps the RxJava io
 * scheduler to show whether a scroll asks for another page. readNewsItem chains openGossipTab, a
 * row click and a build of ReadNewsItemActivity from the recorded intent, so each reader test
 * opens the item as a user would.
 */
package com.zalvevia.app.news

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvevia.app.R
import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.idleFrames
import com.zalvevia.app.main.MainActivity
import com.zalvevia.app.main.modules.commons.view.SignInDialog
import com.zalvevia.app.main.modules.commons.web.data.CommentRequest
import com.zalvevia.app.main.modules.gossip.ui.ReadNewsItemActivity
import com.zalvevia.app.main.modules.gossip.ui.TagNewsFeedActivity
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.videos.ui.ViewVideoPostActivity
import com.zalvevia.app.pullToRefresh
import com.zalvevia.app.rowAt
import com.zalvevia.app.texts
import com.zalvevia.app.textsAt
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The positions of the rows drawn with [layout]. */
fun RecyclerView.rowsOf(layout: Int) = (0 until adapter!!.itemCount).filter { adapter!!.getItemViewType(it) == layout }

/** Scrolls the list from its top down to its last row, as a user does. */
fun RecyclerView.scrollToEnd() {
    // Starting from the top makes the smooth scroll pass every row, so scroll listeners see the
    // list reach its end as they would during a real scroll.
    scrollToPosition(0)
    // Frames run between the two scrolls so the jump to the top is laid out before the smooth
    // scroll starts.
    idleFrames()
    // The target is itemCount - 1, so the list is expected to hold at least one row.
    smoothScrollToPosition(adapter!!.itemCount - 1)
    idleFrames()
}

/** Runs [block] with every network request held back unanswered, then lets requests run at once again. */
fun holdingRequests(block: () -> Unit) {
    // The handler is applied whenever code asks for Schedulers.io(). Every request started in
    // block therefore lands on a fresh TestScheduler that is never triggered and never answers.
    RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
    block()
    // Trampoline runs scheduled work at once on the calling thread, which is how requests run
    // outside block.
    RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
}

class NewsJobsTest : ServerBackedTest() {

    private fun openGossipTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the bottom navigation item shows the Gossip tab, and idle() lets its first
        // load run.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_gossip
        idle()
        return main
    }

    private fun gossipRowTitles(stream: RecyclerView) =
        stream.rowsOf(R.layout.gossip_stream_item).map { stream.rowAt(it).findViewById<TextView>(R.id.title).text.toString() }

    /** Opens the news item the way a Gossip row does and returns the started reader. */
    private fun readNewsItem(title: String): ReadNewsItemActivity {
        val main = openGossipTab()
        val stream = main.findViewById<RecyclerView>(R.id.gossip_recycler)
        // At least 10 gossip rows means the first page has been bound, so any title on it can be
        // found.
        idleUntil { stream.rowsOf(R.layout.gossip_stream_item).size >= 10 }
        // first throws NoSuchElementException when no row on the loaded page has the title.
        val row = stream.rowsOf(R.layout.gossip_stream_item).first { stream.rowAt(it).findViewById<TextView>(R.id.title).text.toString() == title }
        stream.rowAt(row).findViewById<View>(R.id.wrapper_card).performClick()
        val intent = shadowOf(app).nextStartedActivity
        // The reader is built from the intent the row click recorded, so it gets the same
        // NEWS_FEED_KEY item. idle() lets its details request finish.
        return Robolectric.buildActivity(ReadNewsItemActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun gossipTabPagesRefreshesAndOpensANewsItem() {
        val main = openGossipTab()
        val stream = main.findViewById<RecyclerView>(R.id.gossip_recycler)
        // The Gossip tab pages 10 items first; scrolling to the end adds the 11th and last, whose
        // title ends the list.
        idleUntil { stream.rowsOf(R.layout.gossip_stream_item).size == 10 }
        assertEquals("City marathon draws record crowd", gossipRowTitles(stream).first())

        stream.scrollToEnd()
        idleUntil { stream.rowsOf(R.layout.gossip_stream_item).size == 11 }
        assertEquals("Museum extends its opening hours", gossipRowTitles(stream).last())
        // The last page asks for no more: no loading row waits on a held-back request.
        holdingRequests { stream.scrollToEnd() }
        assertTrue(stream.rowsOf(R.layout.stream_item_loading_view).isEmpty())

        // The SwipeRefreshLayout is the stream's direct parent.
        val swipe = stream.parent as SwipeRefreshLayout
        swipe.pullToRefresh()
        idleUntil { !swipe.isRefreshing }
        // Refresh drops the second page, so the count returns from 11 to 10.
        assertEquals(10, stream.rowsOf(R.layout.gossip_stream_item).size)
        // A second refresh before the end still leaves one listener, which the last page ends.
        swipe.pullToRefresh()
        idleUntil { !swipe.isRefreshing }
        stream.scrollToEnd()
        idleUntil { stream.rowsOf(R.layout.gossip_stream_item).size == 11 }
        holdingRequests { stream.scrollToEnd() }
        assertTrue(stream.rowsOf(R.layout.stream_item_loading_view).isEmpty())

        stream.rowAt(0).findViewById<View>(R.id.wrapper_card).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReadNewsItemActivity::class.java.name, started.component!!.className)
        // Position 0 holds the first gossip item, which the reader receives under NEWS_FEED_KEY.
        assertEquals("news-1", (started.getSerializableExtra("NEWS_FEED_KEY") as NewsFeedItem).identifier)
    }

    @Test
    fun aRotatedGossipTabStillRefreshes() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_gossip
        idle()
        // recreate() replaces the activity with a new instance, so the stream and swipe layout are
        // looked up on the new one. A refresh there must still end and reload 10 rows.
        val stream = controller.recreate().get().findViewById<RecyclerView>(R.id.gossip_recycler)
        val swipe = stream.parent as SwipeRefreshLayout
        swipe.pullToRefresh()
        idleUntil { !swipe.isRefreshing }
        assertEquals(10, stream.rowsOf(R.layout.gossip_stream_item).size)
    }

    @Test
    fun tagStreamListsThatTagsNewsAndClosesWithoutATag() {
        val intent = Intent(app, TagNewsFeedActivity::class.java).putExtra("tag", "entertainment")
        val tagged = Robolectric.buildActivity(TagNewsFeedActivity::class.java, intent).setup().get()
        val stream = tagged.findViewById<RecyclerView>(R.id.gossip_recycler)
        // The entertainment tag holds 3 items, and the custom action bar title shows the tag after
        // a hash sign.
        idleUntil { stream.adapter!!.itemCount == 3 }
        assertEquals("#entertainment", tagged.supportActionBar!!.customView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(
            listOf("New album tops the charts in its first week", "Film festival announces its opening film", "Theatre season opens with a comedy"),
            gossipRowTitles(stream)
        )

        val untagged = Robolectric.buildActivity(TagNewsFeedActivity::class.java, Intent(app, TagNewsFeedActivity::class.java)).setup().get()
        // Without a tag extra the activity finishes during setup.
        assertTrue(untagged.isFinishing)
    }

    @Test
    fun newsItemShowsItsSectionsAndOpensASimilarItem() {
        val reader = readNewsItem("City marathon draws record crowd")
        val page = reader.findViewById<RecyclerView>(R.id.main_recycler_view)
        // Every text of every page row is collected in one flat list, so each check can find its
        // section wherever that section sits.
        val shown = (0 until page.adapter!!.itemCount).flatMap { page.textsAt(it) }

        // Each expected string need only be contained in one shown text, so a text joined with
        // other words still matches.
        listOf(
            "City marathon draws record crowd", "A record morning",
            "More than twenty thousand runners lined up before dawn for the annual city marathon.",
            "Runners crossing the bridge at the 10 km mark.", "Winners", "Full results are posted at the finish line.",
            "M7lc1UVf-VE", "What a race!"
        ).forEach { assertTrue("$it not in $shown", shown.any { text -> text.contains(it) }) }

        // single() fails unless the page has exactly one recommended section. Its nested list
        // loads similar items separately, hence the wait.
        val more = page.rowAt(page.rowsOf(R.layout.news_feed_recommended_section).single()).findViewById<RecyclerView>(R.id.more_like_this_recycler)
        idleUntil { more.adapter!!.itemCount > 0 }
        val firstSimilar = more.rowAt(0)
        val similarTitle = firstSimilar.findViewById<TextView>(R.id.title).text.toString()
        firstSimilar.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReadNewsItemActivity::class.java.name, started.component!!.className)
        // A similar item opens another reader with that item under NEWS_FEED_KEY.
        assertEquals(similarTitle, (started.getSerializableExtra("NEWS_FEED_KEY") as NewsFeedItem).title)
    }

    @Test
    fun newsItemEmbedsAndVideoSectionsAreShown() {
        val reader = readNewsItem("New album tops the charts in its first week")
        val page = reader.findViewById<RecyclerView>(R.id.main_recycler_view)
        val embeds = page.rowsOf(R.layout.news_feed_embeded_section)
        // This item holds two embed sections, each rendered in a WebView.
        assertEquals(2, embeds.size)
        embeds.forEach { assertNotNull(page.rowAt(it).findViewById<WebView>(R.id.web_view)) }

        val film = readNewsItem("Film festival announces its opening film")
        val filmPage = film.findViewById<RecyclerView>(R.id.main_recycler_view)
        // The film item has one video section and one paragraph header containing Opening night.
        assertEquals(1, filmPage.rowsOf(R.layout.news_feed_video_section).size)
        assertTrue(filmPage.textsAt(filmPage.rowsOf(R.layout.news_feed_paragraph_header_section).single()).contains("Opening night"))
    }

    @Test
    fun newsItemHeartAsksLoggedOutUsersToSignInAndLikesForSignedInOnes() {
        val reader = readNewsItem("City marathon draws record crowd")
        reader.findViewById<View>(R.id.comment_widget).findViewById<View>(R.id.like_state).performClick()
        idle()
        // Signed out, the heart opens the sign-in dialog; the latest dialog is checked for its
        // type and for still being shown.
        assertTrue(ShadowDialog.getLatestDialog() is SignInDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        signIn()
        // The item is opened again after sign-in so the reader loads with the session; its like
        // count moves from 12 to 13.
        val signedIn = readNewsItem("City marathon draws record crowd")
        val widget = signedIn.findViewById<View>(R.id.comment_widget)
        val likeCount = widget.findViewById<TextView>(R.id.like_count)
        assertEquals("12", likeCount.text.toString())
        widget.findViewById<View>(R.id.like_state).performClick()
        idleUntil { likeCount.text.toString() == "13" }
    }

    @Test
    fun shareIconOpensATextShareChooser() {
        val reader = readNewsItem("City marathon draws record crowd")
        reader.findViewById<View>(R.id.share_icon).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("City marathon draws record crowd", share.getStringExtra(Intent.EXTRA_SUBJECT))
        // The shared text is the item's web address, built from the server's base URL and the item
        // identifier.
        assertEquals("${server.baseUrl}/news/news-1", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun failedDetailsCallShowsAMessageAndKeepsTheScreen() {
        // The server has no details for this identifier, so the details call fails.
        val missing = NewsFeedItem("news-gone").apply { title = "A removed story" }
        val intent = Intent(app, ReadNewsItemActivity::class.java).putExtra("NEWS_FEED_KEY", missing)
        val reader = Robolectric.buildActivity(ReadNewsItemActivity::class.java, intent).setup().get()
        idle()
        assertEquals("service currently unavailable", ShadowToast.getTextOfLatestToast())
        assertFalse(reader.isFinishing)
        val page = reader.findViewById<RecyclerView>(R.id.main_recycler_view)
        // The first row still shows the title carried in the intent's item, so the screen keeps
        // what it was given.
        assertTrue(page.textsAt(0).contains("A removed story"))
    }

    @Test
    fun readerModeToggleSwitchesToTheWebPageAndFollowsThePreference() {
        // Signed out, the item's own default decides: news-3 opens on its web page.
        val film = readNewsItem("Film festival announces its opening film")
        val filmWeb = film.findViewById<WebView>(R.id.web_view)
        assertEquals(View.VISIBLE, filmWeb.visibility)
        // The web view loads the item's own page on the server.
        assertEquals("${server.baseUrl}/news/news-3", shadowOf(filmWeb).lastLoadedUrl)
        assertEquals("Screen Example", film.findViewById<TextView>(R.id.current_reader_mode).text.toString())

        // Toggling hides the web view and switches the mode label to the reader_mode string.
        film.findViewById<View>(R.id.toggle_reader_mode_btn).performClick()
        assertEquals(View.GONE, filmWeb.visibility)
        assertEquals(film.getString(R.string.reader_mode), film.findViewById<TextView>(R.id.current_reader_mode).text.toString())

        // Signed in, the subscriber's reader-mode preference (on) wins over the item's default.
        signIn()
        val signedIn = readNewsItem("Film festival announces its opening film")
        assertEquals(View.GONE, signedIn.findViewById<WebView>(R.id.web_view).visibility)
        signedIn.findViewById<View>(R.id.toggle_reader_mode_btn).performClick()
        assertEquals(View.VISIBLE, signedIn.findViewById<WebView>(R.id.web_view).visibility)
    }

    @Test
    fun videoPostShowsThePlayerCommentsAndTogglesItsLike() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.findViewById<RecyclerView>(R.id.main_recycler_view)
        idleUntil { home.rowsOf(R.layout.video_recycler_item).isNotEmpty() }
        home.rowAt(home.rowsOf(R.layout.video_recycler_item).first()).findViewById<View>(R.id.wrapper_card).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ViewVideoPostActivity::class.java.name, intent.component!!.className)
        // The comment is posted through the client before the video page is built, so the page's
        // first comment load already includes it.
        app.client.postComment("/api/v1/video-post/comment", CommentRequest().apply {
            comment = "Great skills"
            postIdentifier = "video-1"
        }).blockingFirst()

        val video = Robolectric.buildActivity(ViewVideoPostActivity::class.java, intent).setup().get()
        idle()
        // The player fragment shows the video id, and the details view names YouTube.
        assertTrue(video.findViewById<View>(R.id.youtube_player_fragment).texts().contains("M7lc1UVf-VE"))
        assertTrue(video.findViewById<View>(R.id.video_details).texts().contains("YouTube"))
        val page = video.findViewById<RecyclerView>(R.id.main_recycler_view)
        assertTrue((0 until page.adapter!!.itemCount).flatMap { page.textsAt(it) }.contains("Great skills"))

        val widget = video.findViewById<View>(R.id.comment_widget)
        val likeCount = widget.findViewById<TextView>(R.id.like_count)
        // The like toggles: one click raises the count from 15 to 16 and a second click lowers it
        // back.
        assertEquals("15", likeCount.text.toString())
        widget.findViewById<View>(R.id.like_state).performClick()
        idleUntil { likeCount.text.toString() == "16" }
        widget.findViewById<View>(R.id.like_state).performClick()
        idleUntil { likeCount.text.toString() == "15" }
    }
}
