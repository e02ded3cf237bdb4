/*
 * Starts the splash screen with a push payload and checks which screen it opens next. splash wraps
 * a type and a data object into the same JSON the push service puts on its tap intent. A readable
 * post is opened for result with POST_PUSH_MESSAGE_CODE, and returning from it sends the splash on
 * to MainActivity. Payloads the splash cannot act on drop to the normal timed launch instead: an
 * unapproved post, a missing identifier, an unrecognised type, or a post the server cannot return.
 */
package com.zalvevia.app.push

import android.app.Activity
import android.content.Intent
import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.main.MainActivity
import com.zalvevia.app.main.modules.betforum.ui.ViewBetForumPostActivity
import com.zalvevia.app.main.modules.commons.view.POST_PUSH_MESSAGE_CODE
import com.zalvevia.app.main.modules.commons.view.SCROLL_TO_COMMENT_SECTION_KEY
import com.zalvevia.app.main.modules.commons.view.SplashScreenActivity
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.gossip.ui.ReadNewsItemActivity
import com.zalvevia.app.main.modules.hmi.ui.ViewHmiPostActivity
import com.zalvevia.app.main.modules.jokes.ui.ViewMemeItemActivity
import com.zalvevia.app.main.modules.videos.ui.ViewVideoPostActivity
import com.zalvevia.app.main.modules.wallet.ui.WalletHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** A tapped push opens the splash with its message, which opens the screen it names. */
class SplashPushTest : ServerBackedTest() {

    private fun splash(type: String, data: String = "{}"): Activity {
        val message = """{"subscriberMessageType":"$type","title":"t","description":"d","data":$data}"""
        val intent = Intent(app, SplashScreenActivity::class.java).putExtra("subscriberDataMessage", message)
        // idle lets the splash parse the payload and finish any fetch before the caller inspects
        // it.
        return Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun opened(type: String, data: String = "{}"): ShadowActivity.IntentForResult =
        shadowOf(splash(type, data)).nextStartedActivityForResult

    /** The splash falls back to the normal launch: MainActivity after its delay. */
    private fun assertFallsBack(type: String, data: String) {
        val splash = splash(type, data)
        // The timer starts MainActivity, then finishes the splash.
        idleUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun postPushOpensThePostThenHome() {
        val splash = splash("POST_UPDATE", """{"type":"HMI_POST","postIdentifier":"hmi-1"}""")

        val post = shadowOf(splash).nextStartedActivityForResult
        assertEquals(ViewHmiPostActivity::class.java.name, post.intent.component!!.className)
        assertEquals("hmi-1", (post.intent.getSerializableExtra("hmiPostKey") as HmiPost).postIdentifier)
        // The default is true, so a false here proves the extra was written as false for a plain
        // post update.
        assertEquals(false, post.intent.getBooleanExtra(SCROLL_TO_COMMENT_SECTION_KEY, true))
        assertEquals(POST_PUSH_MESSAGE_CODE, post.requestCode)

        // Delivering RESULT_OK for the post request is what moves the splash on to MainActivity
        // and finishes it.
        shadowOf(splash).receiveResult(post.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun messageTypesOpenTheirScreens() {
        val reply = opened("COMMENT_REPLY", """{"postType":"NEWS_FEED","postIdentifier":"news-1"}""")
        assertEquals(ReadNewsItemActivity::class.java.name, reply.intent.component!!.className)
        // Replies and comments on one's own post read postType rather than type and set the scroll
        // flag; the default of false makes a true result meaningful.
        assertTrue(reply.intent.getBooleanExtra(SCROLL_TO_COMMENT_SECTION_KEY, false))

        val ownPost = opened("OWNER_POST_COMMENT_NOTIFICATION", """{"postType":"BET_FORUM_POST","postIdentifier":"bet-1"}""")
        assertEquals(ViewBetForumPostActivity::class.java.name, ownPost.intent.component!!.className)
        assertTrue(ownPost.intent.getBooleanExtra(SCROLL_TO_COMMENT_SECTION_KEY, false))

        // isApproved is a string in the payload, and "true" is what lets the approved post open.
        val approved = opened("SUBSCRIBER_MEME_POST_UPDATE", """{"postIdentifier":"meme-1","isApproved":"true"}""")
        assertEquals(ViewMemeItemActivity::class.java.name, approved.intent.component!!.className)

        val video = opened("POST_UPDATE", """{"type":"VIDEO_POST","postIdentifier":"video-1"}""")
        assertEquals(ViewVideoPostActivity::class.java.name, video.intent.component!!.className)

        // Referral earnings need no data and still open the wallet under the same request code.
        val earning = opened("REFERRAL_EARNING_NOTIFICATION")
        assertEquals(WalletHomeActivity::class.java.name, earning.intent.component!!.className)
        assertEquals(POST_PUSH_MESSAGE_CODE, earning.requestCode)
    }

    @Test
    fun unapprovedPostFallsBackToHome() {
        assertFallsBack("SUBSCRIBER_HMI_POST_UPDATE", """{"postIdentifier":"hmi-1","isApproved":"false"}""")
    }

    @Test
    fun missingKeyFallsBackToHome() {
        assertFallsBack("POST_UPDATE", """{"type":"HMI_POST"}""")
    }

    @Test
    fun unknownPostTypeFallsBackToHome() {
        // Type matching is case sensitive, so lowercase "hmi_post" is not recognised.
        assertFallsBack("POST_UPDATE", """{"type":"hmi_post","postIdentifier":"hmi-1"}""")
    }

    @Test
    fun failedFetchFallsBackToHome() {
        // The server does not know this identifier, so the post fetch fails and the splash falls
        // back.
        assertFallsBack("POST_UPDATE", """{"type":"BET_FORUM_POST","postIdentifier":"no-such-post"}""")
    }
}
