/*
 * Checks that an expired saved token is renewed without the user noticing. Each test gets a token
 * that is already expired and stores it in app.session with a password. It then makes a
 * RequiresAuth call through app.client and checks either the renewed token or the dropped session.
 */
package com.zalvevia.app.main

import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.main.modules.commons.web.data.SignInRequest
import com.zalvevia.app.main.modules.commons.web.data.UserTokenData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.HttpException

/**
 * Stay signed in: a RequiresAuth request whose saved token has expired signs in again silently
 * through App.client against the local API server, and gives the session up when that fails.
 */
class AppSessionTest : ServerBackedTest() {

    /**
     * Signs in with a token that the server treats as expired at once.
     */
    private fun expiredToken(): UserTokenData {
        // Zero seconds makes the token issued by the next sign-in expire at once.
        server.tokenLifetimeSeconds = 0
        val signInRequest = SignInRequest().also {
            it.username = EMAIL
            it.password = PASSWORD
        }
        val token = app.client.signIn(signInRequest).blockingFirst().responseBody!!
        // Restored before returning, so the sign-in that renews the session gets a token that
        // stays valid for the rest of the test.
        server.tokenLifetimeSeconds = 3600
        return token
    }

    @Test
    fun expiredTokenIsRenewedSilently() {
        val expired = expiredToken()
        app.session.saveToken(EMAIL, PASSWORD, expired)

        val details = app.client.getSubscriberDetails().blockingFirst()

        assertEquals(EMAIL, details.responseBody!!.email)
        assertNotEquals(expired.accessToken, app.session.getToken()!!.currentToken)
    }

    @Test
    fun sessionIsInvalidatedWhenSigningInAgainFails() {
        app.session.saveToken(EMAIL, "an-old-password", expiredToken())

        val error = assertThrows(HttpException::class.java) {
            app.client.getSubscriberDetails().blockingFirst()
        }

        // The stored password no longer matches, so the renewal sign-in fails and its 401 reaches
        // the caller.
        assertEquals(401, error.code())
        assertFalse(app.session.isLoggedIn())
    }
}
