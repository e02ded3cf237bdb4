/*
 * Validates a bank transfer form by checking the account number with the server, then sends the
 * transfer once a password is given, and loads the supported banks into a spinner. The accountName
 * LiveData holds the name the server returns for the current account number.
 * onAccountNumberChanged() and transfer() both use validateAccountNumber(), which clears and then
 * refills that name. transfer() runs its amount and balance checks inside the lookup callback, so
 * they finish only after the server answers. Requests use the inherited client, and each
 * subscription is added to the inherited compositeDisposable.
 */
package com.zalvevia.app.main.modules.wallet.vm

import androidx.lifecycle.MutableLiveData
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.web.data.BankTransferRequest
import com.zalvevia.app.main.modules.usermanagement.vm.PasswordProtectedActionDialogVm
import com.zalvevia.app.main.modules.wallet.ui.Bank
import com.zalvevia.app.main.modules.wallet.ui.BankTransferView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

class BankTransferVM(
    private var bankTransferView: BankTransferView?,
    private val availableBalance: BigDecimal,
    application: App
) : PasswordProtectedActionDialogVm(bankTransferView, application) {
    /**
     * This is set to "" when each lookup starts and to the returned name only when the lookup
     * succeeds, so it stays empty after a failed lookup.
     */
    val accountName = MutableLiveData<String>()

    fun initialize() {
        getSupportedBanks()
    }

    fun sendTransferRequest(accountNumber: String, bankCode: String, amountText: String, password: String) {
        bankTransferView?.toggleLoadingState(true)

        val bankTransferRequest = BankTransferRequest().apply {
            this.password = password
            this.bankAccountNumber = accountNumber
            // This throws NumberFormatException on text that is not numeric, so amountText should
            // already have passed the checks in transfer.
            this.amount = BigDecimal(amountText)
            this.bankCode = bankCode
        }

        // The request runs on the io scheduler and the view is updated on the Android main thread.
        compositeDisposable += client
            .transfer(bankTransferRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                bankTransferView?.toggleLoadingState(false)
                bankTransferView?.showMessage("Your request has been received and will be treated shortly")
                bankTransferView?.closeActivity()
            }, { error ->
                bankTransferView?.toggleLoadingState(false)
                bankTransferView?.showMessage(extractApiError(error))
            })
    }

    fun onAccountNumberChanged(accountNumber: String, bankCode: String) {
        if (accountNumber.isNotEmpty() && bankCode.isNotEmpty()) {
            // No lookup is made below 10 characters: a 9-digit number sends nothing, while the
            // 10th digit triggers a request.
            if (accountNumber.length < 10) return

            // The callback ignores the result; the only effect is the update to accountName.
            validateAccountNumber(accountNumber, bankCode) { _, _ -> }
        }
    }

    private fun validateAccountNumber(
        accountNumber: String,
        bankCode: String,
        onValidate: (valid: Boolean, accountName: String?) -> Unit
    ) {
        // Clearing first stops the name of a previous account number from showing while the new
        // lookup is pending.
        accountName.value = ""
        compositeDisposable += client
            .getAccountInformation(accountNumber, bankCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.requestSuccessful) {
                    // A response with requestSuccessful false and a failed request both report
                    // (false, null) to the caller.
                    onValidate(true, response.responseBody?.accountName)
                    accountName.value = response.responseBody!!.accountName
                } else onValidate(false, null)
            }, {
                onValidate(false, null)
            })
    }

    /**
     * The loading state stays on during the lookup, and it stays on if the password prompt opens;
     * it is switched off only when a check fails.
     */
    fun transfer(accountNumber: String, bankCode: String, amountText: String) {
        var validRequest = true

        if (accountNumber.isEmpty()) {
            bankTransferView?.setAccountNumberError("required")
            validRequest = false
        } else {
                // Unlike onAccountNumberChanged, this branch makes the lookup even when bankCode
                // is empty or the account number is shorter than 10 characters.
                bankTransferView?.toggleLoadingState(true)
                validateAccountNumber(accountNumber, bankCode) { valid, _ ->
                    if (!valid) {
                        validRequest = false
                        // The account error is set, but the amount checks still run, so every
                        // error appears together.
                        bankTransferView?.setAccountNumberError("Invalid account ")
                    }
                    // Amounts below 50 fail; exactly 50 passes. Non-numeric text fails as well.
                    val amount = amountText.toBigDecimalOrNull()
                    if (amount == null || BigDecimal(50) > amount) {
                        bankTransferView?.setAmountError("amount must be greater than 50")
                        validRequest = false
                    }

                    // With an amount of 500 and a balance of 400, only this error is set; with an
                    // amount of 20 and a balance of 10, both amount errors are set, with this one
                    // last.
                    if (amount != null && availableBalance < amount) {
                        bankTransferView?.setAmountError("insufficient balance")
                        validRequest = false
                    }

                    if (validRequest) {
                        bankTransferView?.openPasswordVerification(
                            "You are about to make a request to transfer $amountText to $accountNumber . " +
                                    "Please enter your password below to authorize transaction",
                            "Transfer"
                        )
                    } else bankTransferView?.toggleLoadingState(false)
                }
            }
        }

    private fun getSupportedBanks() {
        compositeDisposable += client
            .getSupportedBanks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                bankTransferView?.setupSpinner(response.responseBody!!.map {
                    // Each server entry becomes a Bank built from its bank code and name, in the
                    // order the server returns them.
                    Bank(it.bankCode, it.name)
                }.toMutableList())
            }, { error ->
                bankTransferView?.showMessage(extractApiError(error))
            })
    }
}
