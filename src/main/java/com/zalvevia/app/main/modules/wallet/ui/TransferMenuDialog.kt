/*
 * Shows a dialog offering bank transfer, airtime purchase and referral sign-up, and reports each
 * choice to an optional TransferMenuListener. The referral registration flag controls two things:
 * the sign-up link is hidden for registered users, and the transfer button is enabled only for
 * them. Each action calls its own callback and then onCancelTransferMenu. Only the back icon calls
 * dismiss() itself.
 */
package com.zalvevia.app.main.modules.wallet.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zalvevia.app.R

class TransferMenuDialog(
    private val userRegisteredForReferralProgram: Boolean,
    context: Context
) : Dialog(context) {

    /**
     * Set after construction; while null, every button does nothing except the back icon, which
     * still dismisses.
     */
    var listener: TransferMenuListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.transfer_menu_dialog)
        setupViews()
    }

    private fun setupViews() {
        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            dismiss()
            listener?.onCancelTransferMenu()
        }

        val buyAirtimeButton = findViewById<Button>(R.id.buy_airtime)
        val transferButton = findViewById<Button>(R.id.transfer)
        val referralSignUp = findViewById<TextView>(R.id.referral_program_sign_up)

        referralSignUp.apply {
            // For a registered user the link is GONE and transfer is enabled; for an unregistered
            // user the link shows and transfer stays disabled.
            visibility = if (userRegisteredForReferralProgram) View.GONE else View.VISIBLE
            isClickable = true
            isFocusable = true
        }

        transferButton.isEnabled = userRegisteredForReferralProgram
        transferButton.setOnClickListener {
            listener?.openBankTransfer()
            listener?.onCancelTransferMenu()
        }
        buyAirtimeButton.setOnClickListener {
            listener?.openAirtimeTransfer()
            listener?.onCancelTransferMenu()
        }
        referralSignUp.setOnClickListener {
            listener?.signUpForReferralProgram()
            listener?.onCancelTransferMenu()
        }
    }
}
