/*
 * Callback the logout dialog fires after closing, once logout is confirmed.
 */
package com.zalvevia.app.main.modules.profile.ui

interface LogOutDialogListener {
    fun onLogout()
}
