/*
 * Serializable result of a referral program registration: a success flag and a message.
 */
package com.zalvevia.app.main.modules.wallet.ui

import java.io.Serializable

class RegisterForReferralProgramResponse(
    var paymentSuccessful: Boolean,
    var responseMessage: String
): Serializable {
}
