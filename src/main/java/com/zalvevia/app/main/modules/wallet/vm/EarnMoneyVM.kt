/*
 * Drives the earn-money screen. initialize picks between two layouts using the login state and the
 * server's subscription status: the registration pitch, or the registered user's details. Both
 * paths fetch the subscription config and format the fee and the referrer share into the
 * explanation text. They publish that text through LiveData and then tell the view which layout to
 * show. Network calls run on the io scheduler, deliver on the main thread and are added to
 * compositeDisposable from BaseVM.
 */
package com.zalvevia.app.main.modules.wallet.vm

import androidx.lifecycle.MutableLiveData

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.Advert
import com.zalvevia.app.main.modules.commons.web.data.ReferralProgramSubscriptionStatus
import com.zalvevia.app.main.modules.commons.web.data.response.GetReferrerProgramConfigResponse
import com.zalvevia.app.main.modules.wallet.ui.EarnMoneyView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat

/**
 * Every view call goes through ?., so a null view turns each of them into a no-op.
 */
class EarnMoneyVM(private var view: EarnMoneyView?, application: App) : BaseVM(application) {

    val referralProgramExplanation = MutableLiveData<String>()
    val yourReferralCode = MutableLiveData<String>()

    /**
     * Failures here are only printed, so onComplete never runs and initialize leaves the view as
     * it was.
     */
    private fun getMyReferralProgramStatus(onComplete: (ReferralProgramSubscriptionStatus) -> Unit) {
        val disposable = client.getReferralProgramSubscriptionStatus().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe({
                    onComplete(it.responseBody!!)
                }) {
                    it.printStackTrace()
                }

        compositeDisposable += disposable
    }

    fun registerForReferralProgram() {
        if (application.session.isLoggedIn()) {
            view?.gotoRegisterActivity()
        } else {
            view?.showLoginDialog()
        }
    }

    /**
     * Unlike the status call, errors here reach the user as a message built by extractApiError.
     */
    private fun getSubscriptionConfig(onComplete: (GetReferrerProgramConfigResponse) -> Unit) {
        val disposable = client.getSubscriptionConfig().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe({
                    onComplete(it)
                }) {
                    view?.showMessage(extractApiError(it))
                }

        compositeDisposable += disposable
    }


    private fun initializeRegistrationDetails() {
        getSubscriptionConfig {
            // With this pattern 1500 becomes "1,500.00", and 0.5 becomes ".50" because the integer
            // part has no required digit.
            val registrationFee = DecimalFormat("#,###.00").format(it.responseBody!!.subscriptionFee)
            val referrerShare = DecimalFormat("#,###.00").format(it.responseBody!!.referrerShare)
            val text = "You earn \u20A6$referrerShare for every person you refer to join our referral programme." +
                    " A Registration fee of \u20A6$registrationFee applies."
            referralProgramExplanation.value = text
            view?.showRegisterInformation()
        }
    }


    /**
     * Builds the same explanation text as initializeRegistrationDetails, then also publishes the
     * user's code before switching the layout.
     */
    private fun initializeRegisteredUserDetails(referralCode: String) {
        getSubscriptionConfig {
            val registrationFee = DecimalFormat("#,###.00").format(it.responseBody!!.subscriptionFee)
            val referrerShare = DecimalFormat("#,###.00").format(it.responseBody!!.referrerShare)
            val text = "You earn \u20A6$referrerShare for every person you refer to join our referral programme." +
                    " A Registration fee of \u20A6$registrationFee applies."
            referralProgramExplanation.value = text
            yourReferralCode.value = referralCode
            view?.showRegisteredUserInformation()
        }
    }

    fun initialize() {
        if (application.session.isLoggedIn()) {
            // Only logged-in users are asked for their status; a subscribed user gets the code
            // from that response shown alongside the explanation.
            getMyReferralProgramStatus {
                if (it.subscribed) {
                    initializeRegisteredUserDetails(it.referralCode)
                } else {
                    initializeRegistrationDetails()
                }
            }
        } else {
            initializeRegistrationDetails()
        }
    }

    override fun openAd(ad: Advert) {}
}
