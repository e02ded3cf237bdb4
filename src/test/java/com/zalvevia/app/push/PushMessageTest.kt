/*
 * Feeds push payloads to the messaging service and reads back what it posts to the notification
 * manager and what reaches the server. receive builds a fresh service for every message, and opens
 * unwraps the PendingIntent a notification would fire. The payload is JSON under
 * "subscriberDataMessage"; its type and data fields decide whether a notification is posted, which
 * layout it uses, and that a tap opens the splash with the raw JSON. The token tests check that a
 * new token is kept in Realm and reaches the server only for a signed-in user.
 */
package com.zalvevia.app.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.firebase.messaging.RemoteMessage
import com.zalvevia.app.R
import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.main.modules.commons.realm.DeviceInformation
import com.zalvevia.app.main.modules.commons.service.ZalveViaAppFirebaseMessagingService
import com.zalvevia.app.main.modules.commons.view.SplashScreenActivity
import com.zalvevia.app.main.modules.usermanagement.ui.SignInActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Receiving a push and registering the device for pushes. */
class PushMessageTest : ServerBackedTest() {

    /**
     * These are getters, so each use asks the application for the manager again instead of holding
     * one.
     */
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications get() = shadowOf(manager)

    private fun receive(vararg data: Pair<String, String>): ZalveViaAppFirebaseMessagingService {
        val service = Robolectric.buildService(ZalveViaAppFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf(*data)))
        return service
    }

    private fun Notification.opens(): Intent = shadowOf(contentIntent).savedIntent

    /**
     * first() throws when no device record is stored, so a check fails at once if the service
     * never saved one.
     */
    private fun storedDevice() = Realm.getDefaultInstance().where(DeviceInformation::class.java).findAll().first()

    @Test
    fun postUpdateIsNotifiedAndOpensTheSplash() {
        val message = """{"subscriberMessageType":"POST_UPDATE","title":"City marathon draws record crowd",
            "description":"Read the story","data":{"type":"NEWS_FEED","postIdentifier":"news-1",
            "thumbnail":"${server.baseUrl}/media/seed-news1-640x360.png"}}"""

        receive("subscriberDataMessage" to message)

        val notification = notifications.allNotifications.single()
        assertEquals("ZALVEVIA", notification.channelId)
        assertEquals("ZALVEVIA", manager.getNotificationChannel("ZALVEVIA").id)
        // A news update that carries a thumbnail gets the image layout.
        assertEquals(R.layout.correct_bro_notification_with_image, notification.contentView.layoutId)
        val intent = notification.opens()
        assertEquals(SplashScreenActivity::class.java.name, intent.component!!.className)
        // The splash receives the payload string unchanged.
        assertEquals(message, intent.getStringExtra("subscriberDataMessage"))
    }

    @Test
    fun messageKindsChooseTheirNotification() {
        receive("subscriberDataMessage" to """{"subscriberMessageType":"POST_UPDATE","title":"Joke of the day",
            "description":"New","data":{"type":"MEME","postIdentifier":"meme-2"}}""")
        receive("subscriberDataMessage" to """{"subscriberMessageType":"COMMENT_REPLY","title":"ada replied",
            "description":"The course record too.","data":{"postType":"NEWS_FEED","postIdentifier":"news-1"}}""")
        receive("subscriberDataMessage" to """{"subscriberMessageType":"POST_UPDATE","title":"Unknown",
            "description":"?","data":{"type":"PODCAST","postIdentifier":"podcast-1"}}""")
        receive("other" to "{}")

        // Four messages go in but only two notifications come out: the PODCAST type and the
        // message without "subscriberDataMessage" post nothing. The size check confirms there is
        // no third, which the destructuring would not notice because it reads only the first two.
        val (postUpdate, reply) = notifications.allNotifications
        assertEquals(2, notifications.allNotifications.size)
        assertEquals(R.layout.correct_bro_notification, postUpdate.contentView.layoutId)
        assertEquals("ada replied", shadowOf(reply).contentTitle)
        assertEquals("The course record too.", shadowOf(reply).contentText)
        assertTrue(reply.opens().getStringExtra("subscriberDataMessage")!!.contains("COMMENT_REPLY"))
    }

    @Test
    fun newTokenIsStoredAndRegisteredWhenSignedIn() {
        signIn()

        Robolectric.buildService(ZalveViaAppFirebaseMessagingService::class.java).create().get().onNewToken("token-1")
        // idle runs the queued work, so the server registration triggered by the new token
        // completes before the checks.
        idle()

        val device = storedDevice()
        assertEquals("token-1", device.token)
        assertEquals("token-1", server.registeredToken(device.deviceId!!))
    }

    @Test
    fun signingInRegistersTheStoredToken() {
        Robolectric.buildService(ZalveViaAppFirebaseMessagingService::class.java).create().get().onNewToken("token-2")
        idle()
        val deviceId = storedDevice().deviceId!!
        // Without a signed-in user, the token is stored locally but not registered.
        assertNull(server.registeredToken(deviceId))

        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<EditText>(R.id.username).setText(EMAIL)
        signIn.findViewById<EditText>(R.id.password).setText(PASSWORD)
        signIn.findViewById<View>(R.id.sign_in_btn).performClick()
        idle()

        // isFinishing shows the sign-in succeeded; the stored token is then registered without
        // another onNewToken call.
        assertTrue(signIn.isFinishing)
        assertEquals("token-2", server.registeredToken(deviceId))
    }
}
