/*
 * The server is started once per test class and stopped after the last test; around each test,
 * runNetworkWorkAtOnce and forgetStoredState bracket the work, so no test inherits another's
 * scheduler hook, stored records or advert state. Subclasses use signIn to reach a signed-in state
 * through the real API client, and idle or idleUntil to let results posted to the main looper be
 * applied before asserting.
 */
package com.zalvevia.app

import android.os.Looper
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.realm.ApplicationLoginData
import com.zalvevia.app.main.modules.commons.realm.DeviceInformation
import com.zalvevia.app.main.modules.commons.realm.UserPreferences
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.web.data.SignInRequest
import com.zalvevia.app.main.modules.home.realm.FeaturedStreamItemRealm
import com.zalvevia.app.stubs.server.ApiServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the job tests: the local API server runs for the test class and the app's base URL
 * points at it before Android creates App. Network work runs at once on the calling thread, and
 * its results reach the main looper, which the tests idle.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ServerBackedTest {

    companion object {
        const val EMAIL = "ada@example.com"
        const val PASSWORD = "secret123"

        /**
         * Set in startServer; reading it before class setup throws, as lateinit does.
         */
        lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer().start()
            System.setProperty("app.baseUrl", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing the property keeps a later test class from being pointed at a stopped
            // server.
            System.clearProperty("app.baseUrl")
        }
    }

    /**
     * Robolectric makes a new App for each test, so this getter is read every time rather than
     * cached.
     */
    val app: App
        get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun runNetworkWorkAtOnce() {
        // trampoline runs each IO task on the calling thread, queued behind any task already
        // running there.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * The stand-in Realm keeps one store per process, so each test starts signed out and with no
     * home stream cached.
     */
    @After
    fun forgetStoredState() {
        // Removes the scheduler hook, so it does not carry into the next test.
        RxJavaPlugins.reset()
        val realm = Realm.getDefaultInstance()
        // All deletions share one transaction and are committed together.
        realm.beginTransaction()
        listOf(ApplicationLoginData::class.java, UserPreferences::class.java, DeviceInformation::class.java, FeaturedStreamItemRealm::class.java)
            .forEach { type -> realm.where(type).findAll().forEach { it.deleteFromRealm() } }
        realm.commitTransaction()
        // AdManager is one per process too: the next test's App starts a fresh one, so that its
        // adverts (and their rotation) come from that test's server only.
        AdManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs a subscriber (the seed one by default) in the way SignInViewModel leaves the app. */
    fun signIn(email: String = EMAIL, password: String = PASSWORD) {
        // username carries the email, as the sign-in request expects.
        val request = SignInRequest().apply {
            username = email
            this.password = password
        }
        // blockingFirst waits for the first response, so the token is saved before the details
        // request starts.
        app.session.saveToken(email, password, app.client.signIn(request).blockingFirst().responseBody)
        // The subscriber details are stored as user preferences; a null body throws at !! and
        // fails the test.
        app.updateUserPreferences(app.client.getSubscriberDetails().blockingFirst().responseBody!!)
    }

    /**
     * Runs every task due now on the main looper without moving its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds, for work that other threads hand back to it. */
    fun idleUntil(seconds: Long = 5, done: () -> Boolean) {
        // With the default 5 seconds, the deadline falls 5000 ms from now.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // Idles before checking, so work already queued is applied before done is evaluated;
            // the 20 ms sleep gives other threads time to post more.
            idle()
            if (done()) return
            // Fails the test once the deadline passes without done holding.
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
