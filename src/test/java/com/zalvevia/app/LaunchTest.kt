/*
 * Robolectric launch checks run against the local API server. Each test builds a real activity,
 * idles the main looper so posted work and server results are applied, then asserts on pager and
 * navigation state or on the intent the app tried to start. Activities are not really started:
 * shadowOf(app).nextStartedActivity takes one recorded intent off the list, so each check reads
 * the intent the action just before it produced.
 */
package com.zalvevia.app

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvevia.app.main.MainActivity
import com.zalvevia.app.main.modules.commons.view.SplashScreenActivity
import com.zalvevia.app.main.modules.jokes.ui.CreateJokesActivity
import com.zalvevia.app.main.modules.profile.ui.ProfileActivity
import com.zalvevia.app.main.modules.search.ui.SearchPostsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LaunchTest : ServerBackedTest() {

    @Test
    fun splashOpensMainActivityAfterItsDelay() {
        // setup drives the splash through create, start, postCreate, resume and visible, so its
        // timer is already running when this returns.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // The timer starts MainActivity, then finishes the splash.
        idleUntil { splash.isFinishing }

        // component is non-null because MainActivity is started by explicit class.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun tabsSwitchPagesAndBackReturnsHome() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val pager = main.findViewById<ViewPager>(R.id.viewpager)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // Lets work posted during creation run before any view is read.
        idle()

        val homeStream = main.findViewById<RecyclerView>(R.id.main_recycler_view)
        // Waiting for more than one row means the home stream has applied server content.
        idleUntil { homeStream.adapter!!.itemCount > 1 }

        // Tabs are listed in pager order with home at page 0, so tab index i must show page i + 1;
        // navigation_memes, index 1, must show page 2.
        listOf(R.id.navigation_gossip, R.id.navigation_memes, R.id.navigation_football_predictions, R.id.navigation_hmi)
            .forEachIndexed { index, tab ->
                nav.selectedItemId = tab
                idle()
                assertEquals(index + 1, pager.currentItem)
                assertEquals(tab, nav.selectedItemId)
            }

        // From a page other than home, the first back returns to page 0 and keeps the activity
        // open.
        main.onBackPressed()
        idle()
        assertEquals(0, pager.currentItem)
        assertFalse(main.isFinishing)

        main.onBackPressed()
        // At home, the second back finishes the activity at once, so no idle is needed first.
        assertTrue(main.isFinishing)
    }

    @Test
    fun selectingTheCurrentTabAgainScrollsItsStreamToTheTop() {
        // visible attaches the window, so the list gets a size and actually lays out rows.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val homeStream = main.findViewById<RecyclerView>(R.id.main_recycler_view)
        // More than five rows makes the list long enough to leave the top when scrolled.
        idleUntil { homeStream.adapter!!.itemCount > 5 }
        val layoutManager = homeStream.layoutManager as LinearLayoutManager

        homeStream.scrollToPosition(homeStream.adapter!!.itemCount - 1)
        // idleFor also moves the clock forward, letting the scroll and any timed work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Proves the list left the top before the reselect is tested.
        assertTrue(layoutManager.findFirstVisibleItemPosition() > 0)

        // Home is already the selected tab, so this reselects it, which must bring the stream back
        // to position 0.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_home
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, layoutManager.findFirstVisibleItemPosition())
    }

    @Test
    fun toolbarOpensSearchProfileAndCreatePost() {
        // Signs in before the activity is built, so MainActivity starts with a stored session.
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        main.findViewById<View>(R.id.click_trapper).performClick()
        assertEquals(SearchPostsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        main.findViewById<View>(R.id.profile_icon).performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // new_icon is checked on the memes tab, where it must be visible before it is clicked.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_memes
        idle()
        val newIcon = main.findViewById<View>(R.id.new_icon)
        assertEquals(View.VISIBLE, newIcon.visibility)
        newIcon.performClick()
        // Runs any posted work before the started intent is read.
        idle()
        assertEquals(CreateJokesActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
