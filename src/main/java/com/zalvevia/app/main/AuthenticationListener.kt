/*
 * Callback that receives each state passed to App.publishAuthenticationEvent.
 */
package com.zalvevia.app.main

interface AuthenticationListener {

    fun onLoginStateChanged(isLoggedIn: Boolean)

}
