/*
 * Screen operations a bank transfer view must offer: loading state, field errors, filling the bank
 * spinner and opening password confirmation.
 */
package com.zalvevia.app.main.modules.wallet.ui

import com.zalvevia.app.main.modules.commons.ui.BaseView

interface BankTransferView: BaseView {
    
    fun toggleLoadingState(isLoading: Boolean)
    fun clearFormErrors()
    fun setAccountNumberError(error: String)
    fun setAmountError(error: String)
    fun setupSpinner(supportedBanks: MutableList<Bank>)
    fun openPasswordVerification(description: String, actionText: String)
}
