/*
 * Declares the callbacks that a sign-in view model uses to drive its screen: closing with a
 * result, per-field errors, sign-up field visibility, loading state and keyboard layout mode.
 */
package com.zalvevia.app.main.modules.usermanagement.ui

import com.zalvevia.app.main.modules.commons.ui.BaseView

interface SignInView: BaseView {
    fun closeActivity(isSuccessFul: Boolean)

    fun clearFieldError()
    fun setPhoneNumberFieldError(error: String)
    fun setPasswordFieldError(error: String)
    fun setEmailFieldError(error: String)
    fun setScreenNameFieldError(error: String)
    fun toggleSignUpInputs(isVisible: Boolean)
    fun toggleLoadingState(isLoading: Boolean)
    fun toggleInputViews(isInputMode: Boolean)
}
