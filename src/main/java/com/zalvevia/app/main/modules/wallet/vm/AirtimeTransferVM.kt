/*
 * Validates an airtime purchase form and sends the purchase to the backend, and loads the list of
 * supported networks into the view's spinner. initialize() fetches the networks. purchaseAirtime()
 * checks the phone number, the amount and the balance, and opens a password prompt only if every
 * check passes. sendAirtimePurchaseRequest() takes the same fields plus the password and submits
 * them. All requests use the inherited client, and each subscription is added to the inherited
 * compositeDisposable.
 */
package com.zalvevia.app.main.modules.wallet.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.web.data.VendAirtimeRequest
import com.zalvevia.app.main.modules.usermanagement.vm.PasswordProtectedActionDialogVm
import com.zalvevia.app.main.modules.wallet.ui.AirtimeTransferView
import com.zalvevia.app.main.modules.wallet.ui.Network
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

/**
 * The view is nullable, so every view call uses a safe call; availableBalance is fixed at
 * construction and is the upper limit checked in purchaseAirtime.
 */
class AirtimeTransferVM(
    private var airtimeTransferView: AirtimeTransferView?,
    private val availableBalance: BigDecimal,
    application: App
) : PasswordProtectedActionDialogVm(airtimeTransferView, application) {

    fun initialize() {
        // Starts the network list request; the spinner is only filled when that response arrives.
        getSupportedNetworks()
    }

    fun sendAirtimePurchaseRequest(phoneNumber: String, amountText: String, networkProvider: String, password: String) {
        // The loading state is switched off again in both the success branch and the error branch.
        airtimeTransferView?.toggleLoadingState(true)

        val vendAirtimeRequest = VendAirtimeRequest().apply {
            this.password = password
            this.phoneNumber = phoneNumber
            // BigDecimal(String) throws NumberFormatException on text that is not numeric, so
            // amountText should already have passed purchaseAirtime's check.
            this.amount = BigDecimal(amountText)
            this.airtimeProviderNetwork = networkProvider
        }

        // The request runs on the io scheduler and its result is handled on the Android main
        // thread, where the view is updated.
        compositeDisposable += client
            .vendAirtime(vendAirtimeRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                airtimeTransferView?.toggleLoadingState(false)
                airtimeTransferView?.showMessage("Your request has been received and will be treated shortly")
                airtimeTransferView?.closeActivity()
            }, { error ->
                airtimeTransferView?.toggleLoadingState(false)
                // On error the activity is not closed, so the form stays filled in for another
                // attempt.
                airtimeTransferView?.showMessage(extractApiError(error))
            })
    }

    /**
     * The checks do not return early, so the phone number and amount errors can all be shown at
     * once.
     */
    fun purchaseAirtime(phoneNumber: String, amountText: String, networkProvider: String) {
        var validRequest = true

        if (phoneNumber.isEmpty()) {
            airtimeTransferView?.setPhoneNumberError("required")
            validRequest = false
        } else if (phoneNumber.length != 11) {
            // Only the length is checked: "0801234567" has 10 characters and fails, and any 11
            // characters pass.
            airtimeTransferView?.setPhoneNumberError("invalid phone number")
            validRequest = false
        }

        // Amounts below 50 fail; exactly 50 passes. Non-numeric text fails as well.
        val amount = amountText.toBigDecimalOrNull()
        if (amount == null || BigDecimal(50) > amount) {
            airtimeTransferView?.setAmountError("amount must be greater than 50")
            validRequest = false
        }

        // Both amount checks can fire together, for example an amount of 20 with a balance of 10;
        // the insufficient-balance error is then set last.
        if (amount != null && availableBalance < amount) {
            airtimeTransferView?.setAmountError("insufficient balance")
            validRequest = false
        }

        if (validRequest) {
            airtimeTransferView?.openPasswordVerification(
                "You are about to make a request to transfer $amountText as airtime to $phoneNumber . " +
                        "Please enter your password below to authorize transaction",
                "Purchase Airtime"
            )
        }
    }

    private fun getSupportedNetworks() {
        compositeDisposable += client
            .getSupportedNetworks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                airtimeTransferView?.setupSpinner(response.responseBody!!.map {
                    // Each server entry becomes a Network built from its provider code and
                    // friendly name, in the order the server returns them.
                    Network(it.airtimeProviderNetwork, it.friendlyName)
                }.toMutableList())
            }, { error ->
                airtimeTransferView?.showMessage(extractApiError(error))
            })
    }
}
