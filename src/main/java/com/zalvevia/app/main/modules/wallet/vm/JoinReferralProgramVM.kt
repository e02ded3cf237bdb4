/*
 * Starts a referral-programme subscription by posting the entered referral code to the server. It
 * then hands the returned transaction reference, amount and description, together with the stored
 * username and email, to the view's makePayment. The loading indicator goes on first and off on
 * each exit path: missing preferences, success and failure.
 */
package com.zalvevia.app.main.modules.wallet.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.InitReferralProgramTransactionRequest
import com.zalvevia.app.main.modules.wallet.ui.JoinReferralProgramView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class JoinReferralProgramVM(private var view: JoinReferralProgramView?, application: App) : BaseVM(application) {


    fun registerForReferralProgram(referralCode: String) {
        view?.toggleLoadingState(true)

        // Read before the request so the payer details are fixed for the callback; when absent, no
        // request is sent at all.
        val userPreferences = application.userPreferences
        if (userPreferences == null) {
            view?.showMessage("Unable to register, please contact administrator")
            view?.toggleLoadingState(false)
            return
        }

        val requestObject = InitReferralProgramTransactionRequest(referralCode)

        val disposable = client.initSubscriptionTransaction(requestObject).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe({
                    view?.toggleLoadingState(false)
                    view?.apply {
                        // A missing username or email falls back to a fixed default, so
                        // makePayment always gets non-null strings.
                        makePayment(it.responseBody!!.transactionReference, it.responseBody!!.amountToPay,
                                userPreferences.username ?: "", it.responseBody!!.paymentDescription,
                                userPreferences.email ?: "payer@mail.example")
                    }
                }) {
                    view?.toggleLoadingState(false)
                    view?.showMessage(extractApiError(it))
                }
        compositeDisposable += disposable
    }

    fun initialize() {
    }
}
