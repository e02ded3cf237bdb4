/*
 * Receives taps on the sign-in button in SignInDialog.
 */
package com.zalvevia.app.main.modules.commons.view

interface SignInClickListener{
    fun onSignInClicked()
}
