/*
 * Callbacks raised by TransferMenuDialog; each menu action is followed by onCancelTransferMenu.
 */
package com.zalvevia.app.main.modules.wallet.ui

interface TransferMenuListener {
    fun openBankTransfer()
    fun openAirtimeTransfer()
    fun signUpForReferralProgram()
    fun onCancelTransferMenu()
}
