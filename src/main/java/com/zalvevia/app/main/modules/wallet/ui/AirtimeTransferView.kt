package com.zalvevia.app.main.modules.wallet.ui

import com.zalvevia.app.main.modules.commons.ui.BaseView

/**
 * Callbacks the view model uses to drive the screen; spinner entries must also be
 * ZalveViaSpinnerItem.
 */
interface AirtimeTransferView : BaseView {
    fun toggleLoadingState(isLoading : Boolean)
    fun openPasswordVerification(description: String, actionText: String)
    fun clearFormErrors()
    fun setPhoneNumberError(error: String)
    fun setAmountError(error: String)
    fun setupSpinner(supportedNetworks: MutableList<Network>)
}
