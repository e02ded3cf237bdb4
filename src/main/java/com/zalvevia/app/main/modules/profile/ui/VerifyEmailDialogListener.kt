/*
 * Actions the email verification dialog delegates; the async ones report success through
 * onComplete.
 */
package com.zalvevia.app.main.modules.profile.ui

interface VerifyEmailDialogListener {
    fun onVerifyEmail(verificationCode: String, onComplete: (Boolean) -> Unit)

    fun onCancelVerifyEmail()

    fun onResendVerification(onComplete: (Boolean) -> Unit)
}
