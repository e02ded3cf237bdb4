/*
 * Base for dialog view models that guard an action behind the user's password. validatePassword
 * sends the password to the server and reports the outcome through a callback, and its
 * subscription is added to compositeDisposable.
 */
package com.zalvevia.app.main.modules.usermanagement.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.ui.BaseView
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.ValidatePasswordRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class PasswordProtectedActionDialogVm(var view: BaseView?, application: App) : BaseVM(application) {

    /**
     * Success calls onValidate(true). Any error from the call, including a network failure, calls
     * onValidate(false) and then shows the extracted API message. Both callbacks run on the main
     * thread.
     */
    fun validatePassword(password: String,onValidate: (valid: Boolean) -> Unit){

        val request = ValidatePasswordRequest()
        request.password = password

        compositeDisposable += client.validatePassword(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onValidate(true)
                },{
                    onValidate(false)
                    view?.showMessage(extractApiError(it))
                })
    }
}
