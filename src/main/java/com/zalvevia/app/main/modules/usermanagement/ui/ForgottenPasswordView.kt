/*
 * Defines the calls the forgotten-password view model uses to drive the screen: loading, field
 * errors, showing the code fields and moving the form.
 */
package com.zalvevia.app.main.modules.usermanagement.ui

import com.zalvevia.app.main.modules.commons.ui.BaseView

interface ForgottenPasswordView: BaseView {
    fun toggleLoadingState(isLoading: Boolean)
    fun clearFieldError()
    fun setEmailFieldError(error: String)
    fun setPasswordFieldError(error: String)
    fun setResetCodeFieldError(error: String)
    fun togglePasswordCodeViews(isVisible: Boolean)
    fun toggleInputViews(isInputMode: Boolean)
}
