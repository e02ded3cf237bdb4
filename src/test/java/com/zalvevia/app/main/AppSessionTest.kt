package com.zalvevia.app.main

import com.zalvevia.app.main.modules.commons.web.data.SignInRequest
import com.zalvevia.app.main.modules.commons.web.data.UserTokenData
import com.zalvevia.app.stubs.server.ApiServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/**
 * Stay signed in: a RequiresAuth request whose saved token has expired signs in again silently
 * through App.client against the local API server, and gives the session up when that fails.
 */
@RunWith(RobolectricTestRunner::class)
class AppSessionTest {

    companion object {
        private lateinit var server: ApiServer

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
            System.clearProperty("app.baseUrl")
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * Signs in with a token that the server treats as expired at once.
     */
    private fun expiredToken(): UserTokenData {
        server.tokenLifetimeSeconds = 0
        val signInRequest = SignInRequest().also {
            it.username = "ada@example.com"
            it.password = "secret123"
        }
        val token = app.client.signIn(signInRequest).blockingFirst().responseBody!!
        server.tokenLifetimeSeconds = 3600
        return token
    }

    @Test
    fun expiredTokenIsRenewedSilently() {
        val expired = expiredToken()
        app.session.saveToken("ada@example.com", "secret123", expired)

        val details = app.client.getSubscriberDetails().blockingFirst()

        assertEquals("ada@example.com", details.responseBody!!.email)
        assertNotEquals(expired.accessToken, app.session.getToken()!!.currentToken)
    }

    @Test
    fun sessionIsInvalidatedWhenSigningInAgainFails() {
        app.session.saveToken("ada@example.com", "an-old-password", expiredToken())

        val error = assertThrows(HttpException::class.java) {
            app.client.getSubscriberDetails().blockingFirst()
        }

        assertEquals(401, error.code())
        assertFalse(app.session.isLoggedIn())
    }
}
