/*
 * Adds a bearer token to requests marked with the RequiresAuth header and counts tries in a
 * CallCount header that App's retry loop reads. On a 401 or 403 it signs in again with the stored
 * email and password, saves the new token and resends the request once. Once three counted tries
 * have gone out, it invalidates the session and lets the request through.
 */
package com.zalvevia.app.main

import com.zalvevia.app.main.modules.commons.model.Session
import com.zalvevia.app.main.modules.commons.web.data.SignInRequest
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthorizationInterceptor(
    private val apiClientResolver: ApiClientResolver,
    private val session: Session
) : Interceptor {

    /**
     * getToken()!! throws when no token is saved; this runs only after isLoggedIn was true.
     */
    private fun getTokenHeader(): String = StringBuilder()
        .append("Bearer ")
        .append(session.getToken()!!.currentToken)
        .toString()

    private fun buildAuthorizedRequest(mainRequest: Request): Request {
        return mainRequest.newBuilder()
            .headers(mainRequest.headers())
            .header("Authorization", getTokenHeader())
            .method(mainRequest.method(), mainRequest.body())
            .build()
    }

    private fun getCallCount(mainRequest: Request): Int {

        // A missing header counts as 0; a non-numeric value makes toInt throw.
        return (mainRequest.header("CallCount") ?: "0").toInt()
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val mainRequest = chain.request()

        var callCount = getCallCount(mainRequest)

        val requiresAuth = mainRequest.header(REQUIRES_AUTH_HEADER)

        if (requiresAuth != null && requiresAuth != "false") {

            // A count above 2 means three authorized tries have already gone out.
            if (callCount > 2) {

                session.invalidate()

                return chain.proceed(mainRequest)
            } else {
                callCount++
            }

            // CallCount is sent to the server too, and comes back through response.request() to
            // App's loop.
            val authorizedRequest = mainRequest.newBuilder()
                .headers(mainRequest.headers())
                .header("CallCount", callCount.toString())
                .method(mainRequest.method(), mainRequest.body())
                .build()

            if (session.isLoggedIn()) {

                var response = chain.proceed(buildAuthorizedRequest(authorizedRequest))

                if (response.code() == 401 || response.code() == 403) {
                    //Get a new token using the credentials saved in session
                    val signInRequest = SignInRequest()
                    val token = session.getToken()

                    signInRequest.username = token!!.email
                    signInRequest.password = token.password

                    // Synchronous call through the same client, so it also passes through these
                    // interceptors.
                    val authResponse = apiClientResolver.client.signInSilently(signInRequest).execute()

                    // If sign-in fails, the refused response is returned and App's loop may send
                    // the request again.
                    if (authResponse.isSuccessful) {

                        val responseBody = authResponse.body()!!

                        session.saveToken(
                                signInRequest.username,
                                signInRequest.password,
                                responseBody.responseBody!!
                        )

                        //Rebuild the same request but using the new token
                        response.close()
                        response = chain.proceed(buildAuthorizedRequest(authorizedRequest))
                    }
                }
                return response
            } else {
                // Signed out: the request is sent as received, without CallCount, so App's loop
                // will not retry it.
                return chain.proceed(chain.request())
            }
        } else {
            return chain.proceed(mainRequest)
        }
    }
}
