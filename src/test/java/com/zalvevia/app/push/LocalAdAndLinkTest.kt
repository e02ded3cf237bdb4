/*
 * Drives the main screen and the shared-link screen under Robolectric against the test server.
 * home builds MainActivity and waits for its stream to fill. firstLocalAd finds a row whose view
 * type is the local advert layout, scrolls to it and idles the looper so the row is laid out
 * before its image is looked up. The advert test clicks that image and checks the page activity it
 * launches and the address that page loads against the server's list.
 */
package com.zalvevia.app.push

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvevia.app.R
import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.main.MainActivity
import com.zalvevia.app.main.SharedURIActivity
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.localad.LocalWebAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Local web adverts from the server in the streams and the shared-link screen. */
class LocalAdAndLinkTest : ServerBackedTest() {

    /** Opens the app's main screen and waits for its home stream. */
    private fun home(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val stream = main.findViewById<RecyclerView>(R.id.main_recycler_view)
        // Waits until the adapter holds at least two items, so the stream has loaded before its
        // rows are searched.
        idleUntil { stream.adapter!!.itemCount > 1 }
        return main to stream
    }

    /** Scrolls the stream to its first local advert row and gives that row's image, if any. */
    private fun firstLocalAd(stream: RecyclerView): View? {
        val adapter = stream.adapter!!
        // View types here are layout ids, so a local advert row is one whose type equals that
        // layout; the result is null when the stream has none.
        val row = (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == R.layout.stream_ad_view } ?: return null
        stream.scrollToPosition(row)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // firstNotNullOf throws when no attached child holds the advert view, so the row must be
        // on screen after the idle above.
        return (0 until stream.childCount).firstNotNullOf { stream.getChildAt(it).findViewById<View>(R.id.stream_ad) }
    }

    @Test
    fun streamAdvertOpensItsPage() {
        idleUntil { AdManager.getInstance().advertCount > 0 }
        var (main, stream) = home()
        if (firstLocalAd(stream) == null) {
            // Advert rows alternate between native and local ones across the whole process; the
            // next stream gets the other kind.
            AdManager.getInstance().nextAdType
            // Rebuilds home so that a fresh stream is filled after the alternation has moved on.
            home().let { main = it.first; stream = it.second }
        }

        firstLocalAd(stream)!!.performClick()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LocalWebAdActivity::class.java.name, intent.component!!.className)
        // The server gives its advert addresses without a scheme; the app adds http://.
        val served = app.client.getAdverts(0, 20).blockingFirst().responseBody.content.map { it.advertUrl }
        assertTrue(served.toString(), served.none { it.contains("://") })
        val url = intent.getStringExtra("LOCAL_AD_KEY")!!
        assertTrue(url, url in served.map { "http://$it" })
        val page = Robolectric.buildActivity(LocalWebAdActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun sharedLinkScreenOpensItsLayout() {
        // getActivityInfo throws NameNotFoundException for an activity missing from the manifest,
        // so the test fails here unless the screen is declared.
        app.packageManager.getActivityInfo(ComponentName(app, SharedURIActivity::class.java), 0)

        val screen = Robolectric.buildActivity(SharedURIActivity::class.java).setup().get()

        // The content frame's first child is the inflated layout root, whose first child must be a
        // TextView showing the app name.
        val layout = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(screen.getString(R.string.app_name), (layout.getChildAt(0) as TextView).text.toString())
    }
}
