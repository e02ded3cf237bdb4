/*
 * Drives a two-step password reset screen: a username first requests a reset code, then the new
 * password is sent together with that code. isTokenMode records which step is active.
 * performActivityAction routes the screen's single action to the request for that step, and
 * performBackAction steps back from the code step before closing. Each request checks its inputs,
 * shows a loading state and updates the view from main-thread callbacks, with its subscription
 * added to compositeDisposable.
 */
package com.zalvevia.app.main.modules.usermanagement.vm

import androidx.lifecycle.MutableLiveData

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.Advert
import com.zalvevia.app.main.modules.commons.web.data.ResetPasswordRequest
import com.zalvevia.app.main.modules.usermanagement.ui.ForgottenPasswordView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The view is nullable and every call goes through ?., so callbacks that arrive after it is
 * cleared do nothing.
 */
class ForgottenPasswordVM(var view: ForgottenPasswordView?, application: App) : BaseVM(application) {

    val helperText = MutableLiveData<String>()
    val title = MutableLiveData<String>()

    /**
     * False means the username step and true means the code step; it becomes true only after a
     * reset request succeeds.
     */
    var isTokenMode = false

    fun initialize() {
        helperText.value = "Enter password to reset password"
        title.value = "Reset Password"
    }

    /**
     * With isTokenMode true, back hides the code views and returns to the username step instead of
     * closing the activity.
     */
    fun performBackAction(){
        if (isTokenMode) {
            isTokenMode = false
            view?.togglePasswordCodeViews(false)
        }
        else
            view?.closeActivity()
    }

    private fun completePasswordReset(password: String, resetCode: String){

        // Password is checked before the code, so only the first empty field gets an error, and no
        // request is sent.
        if (password.isEmpty()){
            view?.setPasswordFieldError("Required")
            return
        }

        if (resetCode.isEmpty()){
            view?.setResetCodeFieldError("Required")
            return
        }

        view?.toggleLoadingState(true)

        val request = ResetPasswordRequest()
        request.password = password
        request.resetToken = resetCode

        // Callbacks are observed on the main thread, so the view calls inside them run on the UI
        // thread.
        compositeDisposable += client.completeResetPassword(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    view?.toggleLoadingState(false)
                    isTokenMode = false
                    view?.showMessage("Password reset successfully")
                    view?.closeActivity()
                },{
                    // A failure clears the loading state but keeps token mode, so the user can
                    // correct the fields and resubmit.
                    view?.showMessage(extractApiError(it))
                    view?.toggleLoadingState(false)
                })
    }

    private fun initiatePasswordReset(username: String){

        if (username.isEmpty()){
            view?.setEmailFieldError("Required")
            return
        }

        view?.toggleLoadingState(true)

        compositeDisposable += client.initiatePasswordReset(username)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    view?.toggleLoadingState(false)
                    // Only a successful request switches modes, so after a failure the next action
                    // retries the username step.
                    isTokenMode = true
                    view?.togglePasswordCodeViews(true)
                    view?.showMessage("Reset token has been sent to the email $username")
                },{
                    view?.showMessage(extractApiError(it))
                    view?.toggleLoadingState(false)
                })
    }

    /**
     * In token mode the username is ignored; otherwise the password and reset code are ignored.
     */
    fun performActivityAction(username: String,password: String, resetCode: String){

        // First request a reset code, then submit it together with the new password
        if (!isTokenMode)
            initiatePasswordReset(username)
        else
            completePasswordReset(password, resetCode)
    }

    override fun openAd(ad: Advert) {}
}
