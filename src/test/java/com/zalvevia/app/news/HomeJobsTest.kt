/*
 * Drives MainActivity's home stream and its search screen against the local server. openHome
 * builds the activity and waits for the first page; tests then click rows, scroll, pull to refresh
 * and read the activities Robolectric records as started. Rows are told apart by view type, which
 * the adapter sets to the row's layout id, and are counted with the package-level rowsOf. Network
 * work is held back with holdingRequests, or with an io scheduler handler that returns a
 * TestScheduler, so the screen can be checked before any response arrives.
 */
package com.zalvevia.app.news

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.zalvevia.app.R
import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.main.MainActivity
import com.zalvevia.app.main.modules.betforum.ui.ViewBetForumPostActivity
import com.zalvevia.app.main.modules.commons.view.SignInDialog
import com.zalvevia.app.main.modules.gossip.ui.ReadNewsItemActivity
import com.zalvevia.app.main.modules.hmi.ui.ViewHmiPostActivity
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.jokes.ui.ViewMemeItemActivity
import com.zalvevia.app.main.modules.localad.LocalWebAdActivity
import com.zalvevia.app.main.modules.profile.ui.ProfileActivity
import com.zalvevia.app.main.modules.search.ui.SearchPostsActivity
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.ui.ViewVideoPostActivity
import com.zalvevia.app.main.modules.wallet.ui.EarnMoneyActivity
import com.zalvevia.app.pullToRefresh
import com.zalvevia.app.rowAt
import com.zalvevia.app.textsAt
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeJobsTest : ServerBackedTest() {

    /**
     * The six post layouts. Summing rowsOf over them counts posts only and leaves out the slider,
     * advert and loading rows.
     */
    private val kinds = listOf(
        R.layout.gossip_stream_item, R.layout.meme_image_recycler_item, R.layout.meme_text_recycler_item,
        R.layout.video_recycler_item, R.layout.hmi_post_recycler_item, R.layout.bet_forum_post_recycler_item
    )

    private fun openHome(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.findViewById<RecyclerView>(R.id.main_recycler_view)
        // Three gossip rows mark that the first page has been bound.
        idleUntil { home.rowsOf(R.layout.gossip_stream_item).size >= 3 }
        // Forgets MainActivity's storage permission request.
        shadowOf(app).clearNextStartedActivities()
        return main to home
    }

    /**
     * Takes the first position drawn with that layout and returns its view through rowAt; first()
     * throws NoSuchElementException when the stream has no such row.
     */
    private fun RecyclerView.firstRow(layout: Int) = rowAt(rowsOf(layout).first())

    /**
     * The first page holds 10 posts covering all six kinds. Scrolling to the end loads the last
     * page, giving 19 posts of which 11 are gossip rows.
     */
    @Test
    fun homeStreamMixesEveryKindWithAdvertsPagesRefreshesAndOpensPosts() {
        val (main, home) = openHome()
        kinds.forEach { assertTrue("no row of layout $it", home.rowsOf(it).isNotEmpty()) }
        assertEquals(10, kinds.sumOf { home.rowsOf(it).size })

        home.scrollToEnd()
        idleUntil { kinds.sumOf { home.rowsOf(it).size } == 19 }
        assertEquals(11, home.rowsOf(R.layout.gossip_stream_item).size)
        // The last page asks for no more: no loading row waits on a held-back request.
        holdingRequests { home.scrollToEnd() }
        assertTrue(home.rowsOf(R.layout.stream_item_loading_view).isEmpty())

        // Waits for an advert row to be bound before clicking its stream_ad view.
        idleUntil { home.rowsOf(R.layout.stream_ad_view).isNotEmpty() }
        home.rowAt(home.rowsOf(R.layout.stream_ad_view).first()).findViewById<View>(R.id.stream_ad).performClick()
        val ad = shadowOf(app).nextStartedActivity
        assertEquals(LocalWebAdActivity::class.java.name, ad.component!!.className)
        // AdManager is one object for the whole test process, so it may hand out an advert of an
        // earlier test class's server.
        val adUrl = ad.getStringExtra("LOCAL_AD_KEY")!!
        assertTrue(adUrl, adUrl.matches(Regex("http://127\\.0\\.0\\.1:\\d+/ads/ad-[12]")))

        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        swipe.pullToRefresh()
        idleUntil { !swipe.isRefreshing }
        // A refresh keeps only the first page, so the count drops from 19 back to 10.
        assertEquals(10, kinds.sumOf { home.rowsOf(it).size })

        mapOf(
            R.layout.gossip_stream_item to ReadNewsItemActivity::class.java,
            R.layout.meme_image_recycler_item to ViewMemeItemActivity::class.java,
            R.layout.meme_text_recycler_item to ViewMemeItemActivity::class.java,
            R.layout.video_recycler_item to ViewVideoPostActivity::class.java,
            R.layout.hmi_post_recycler_item to ViewHmiPostActivity::class.java,
            R.layout.bet_forum_post_recycler_item to ViewBetForumPostActivity::class.java
        ).forEach { (layout, page) ->
            home.firstRow(layout).findViewById<View>(R.id.wrapper_card).performClick()
            // nextStartedActivity takes the recorded intent off the queue, so each pass sees only
            // the page its own click started. Image and text memes both open the same viewer.
            assertEquals(page.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun rowLikeAndShareAskLoggedOutUsersToSignIn() {
        val (_, home) = openHome()
        listOf(
            R.layout.video_recycler_item to R.id.like_state, R.layout.video_recycler_item to R.id.share_icon,
            R.layout.meme_text_recycler_item to R.id.like_state_image, R.layout.meme_text_recycler_item to R.id.share_icon,
            R.layout.hmi_post_recycler_item to R.id.like_icon_image, R.layout.hmi_post_recycler_item to R.id.share_icon,
            R.layout.bet_forum_post_recycler_item to R.id.like_state, R.layout.bet_forum_post_recycler_item to R.id.share_icon
        ).forEach { (layout, button) ->
            ShadowDialog.reset()
            home.firstRow(layout).findViewById<View>(button).performClick()
            idle()
            // ShadowDialog.reset() before each click makes the latest dialog the one this click
            // opened, not one left from the previous pair.
            assertTrue(ShadowDialog.getLatestDialog() is SignInDialog)
            // A null intent shows that share opened no chooser before sign-in.
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    @Test
    fun signedInRowLikeAndShareReachTheServerAndTheShareSheet() {
        // Signing in before openHome builds the stream with a session, so like reaches the server
        // instead of the sign-in dialog.
        signIn()
        val (_, home) = openHome()
        val video = home.firstRow(R.layout.video_recycler_item)
        video.findViewById<View>(R.id.like_state).performClick()
        // The row is looked up again inside the condition because a rebind may hand the row to a
        // new view; the server-backed count of this first video row reaches 16.
        idleUntil { home.firstRow(R.layout.video_recycler_item).findViewById<TextView>(R.id.like_count).text.toString() == "16" }

        home.firstRow(R.layout.hmi_post_recycler_item).findViewById<View>(R.id.share_icon).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent under EXTRA_INTENT, and its subject is the HMI
        // post's title.
        assertEquals(
            "My partner forgets every anniversary",
            chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_SUBJECT)
        )
    }

    @Test
    fun quickMenuOpensEarnMoneyFootballPredictionsLoveMattersAndProfile() {
        val (main, _) = openHome()
        val tags = main.findViewById<RecyclerView>(R.id.tags_recycler_view)
        val pager = main.findViewById<ViewPager>(R.id.viewpager)
        // Each tag row must hold exactly one text; single() fails if a row shows none or more.
        assertEquals(listOf("Earn Money", "Football Predictions", "Love Matters", "My Profile"),
            (0 until tags.adapter!!.itemCount).map { tags.textsAt(it).single() })

        tags.rowAt(0).performClick()
        assertEquals(EarnMoneyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The second and third tags switch the main ViewPager to pages 3 and 4 instead of starting
        // an activity. A back press follows each before the next tag is tried.
        tags.rowAt(1).performClick()
        idle()
        assertEquals(3, pager.currentItem)
        main.onBackPressed()
        idle()
        tags.rowAt(2).performClick()
        idle()
        assertEquals(4, pager.currentItem)
        main.onBackPressed()
        idle()
        tags.rowAt(3).performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun trendingSliderShowsTrendingItemsAndASlideOpensIt() {
        val (_, home) = openHome()
        // Position 0 is the trending slider, whose view type is the featured_slider layout.
        assertEquals(R.layout.featured_slider, home.adapter!!.getItemViewType(0))
        val slide = home.rowAt(0)
        val title = slide.findViewById<TextView>(R.id.title).text.toString()
        // Which trending item the slider shows is not fixed, so either title passes. The same
        // title must then arrive in the started reader's NEWS_FEED_KEY item.
        assertTrue(title in listOf("City marathon draws record crowd", "New album tops the charts in its first week"))

        slide.findViewById<View>(R.id.image_thumbnail).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReadNewsItemActivity::class.java.name, started.component!!.className)
        assertEquals(title, (started.getSerializableExtra("NEWS_FEED_KEY") as NewsFeedItem).title)
    }

    @Test
    fun trendingItemsCachedOnOneStartAreShownFirstOnTheNext() {
        // The first start lets the app fetch and store the trending items.
        openHome()

        // Holds back every request of the next start, so only what the app had stored shows.
        val network = TestScheduler()
        // Unlike holdingRequests, the handler returns one shared scheduler, so the queued requests
        // can be released later with triggerActions.
        RxJavaPlugins.setIoSchedulerHandler { network }
        val (_, home) = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .let { it to it.findViewById<RecyclerView>(R.id.main_recycler_view) }
        idle()
        // With every request queued, the two gossip rows can only come from what the first start
        // stored.
        assertEquals(listOf("City marathon draws record crowd", "New album tops the charts in its first week"),
            home.rowsOf(R.layout.gossip_stream_item).map { home.rowAt(it).findViewById<TextView>(R.id.title).text.toString() })

        idleUntil {
            // Triggering inside the condition also releases requests queued after an earlier
            // trigger, until the stream holds its first page of 10 posts.
            network.triggerActions()
            kinds.sumOf { home.rowsOf(it).size } == 10
        }
    }

    private fun openSearch(): SearchPostsActivity {
        val (main, _) = openHome()
        // Clicking click_trapper starts SearchPostsActivity. The activity is then built from that
        // recorded intent, so it receives the same extras.
        main.findViewById<View>(R.id.click_trapper).performClick()
        return Robolectric.buildActivity(SearchPostsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun SearchPostsActivity.type(query: String, resultCount: Int): RecyclerView {
        // Setting the text is what starts the search; the helper then passes idleUntil a check for
        // exactly resultCount rows.
        findViewById<TextView>(R.id.search_edit_text).text = query
        val results = findViewById<RecyclerView>(R.id.search_recycler)
        idleUntil { results.adapter!!.itemCount == resultCount }
        return results
    }

    @Test
    fun searchShowsResultsAsTheUserTypesAndAResultOpensItsPost() {
        val search = openSearch()
        assertEquals("City marathon draws record crowd", search.type("marathon", 1).textsAt(0).first())

        val results = search.type("skills", 1)
        assertEquals("Street football skills", results.textsAt(0).first())
        results.rowAt(0).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ViewVideoPostActivity::class.java.name, started.component!!.className)
        // The result's YoutubeVideo reaches the video page under the VIDEO_POST extra.
        assertEquals("M7lc1UVf-VE", (started.getSerializableExtra("VIDEO_POST") as YoutubeVideo).youtubeVideoId)
    }

    @Test
    fun searchResultsOpenThePageOfTheirKindAndBetForumResultsOpenNothing() {
        val search = openSearch()
        mapOf(
            "marathon" to ReadNewsItemActivity::class.java, "scarecrow" to ViewMemeItemActivity::class.java,
            "anniversary" to ViewHmiPostActivity::class.java
        ).forEach { (query, page) ->
            search.type(query, 1).rowAt(0).performClick()
            assertEquals(page.name, shadowOf(app).nextStartedActivity.component!!.className)
        }

        // This query matches two bet forum posts, and clicking the first records no started
        // activity.
        search.type("derby", 2).rowAt(0).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun scrollingToTheEndOfTheResultsLoadsTheNextPageAndANewQueryStartsOver() {
        val search = openSearch()
        // A one-letter query matches many posts: the first page holds 15 results, and scrolling to
        // its end adds the last 4, for 19.
        val results = search.type("e", 15)
        results.scrollToEnd()
        idleUntil { results.adapter!!.itemCount == 19 }
        assertEquals("Museum extends its opening hours", results.textsAt(18).first())
        // A new query replaces the list instead of appending to it, so the count drops from 19 to
        // 1.
        assertEquals(1, search.type("marathon", 1).adapter!!.itemCount)
    }
}
