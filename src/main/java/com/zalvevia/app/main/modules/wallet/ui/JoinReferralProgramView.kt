/*
 * Callbacks for a view model to show progress on the join screen and start a payment for a given
 * reference, amount, customer and email.
 */
package com.zalvevia.app.main.modules.wallet.ui

import com.zalvevia.app.main.modules.commons.ui.BaseView
import java.math.BigDecimal

interface JoinReferralProgramView : BaseView{

    fun makePayment(paymentReference: String, amount: BigDecimal, customer: String, paymentDescription: String, email: String)
    fun toggleLoadingState(isLoading: Boolean)

}
