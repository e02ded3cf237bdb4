/*
 * Receives the dialog's outcome: a verified password or a cancellation.
 */
package com.zalvevia.app.main.modules.usermanagement.ui

interface PasswordProtectedActionDialogListener {
    fun performAction(password: String)
    fun onCancelPasswordVerification()
}
