/*
 * Screen that takes a referral code, lets the view model register it, and collects payment through
 * the Monnify SDK before reporting back. The register button hands the typed code to
 * JoinReferralProgramVM, which is built with this activity as its JoinReferralProgramView and so
 * can call toggleLoadingState and makePayment. makePayment starts the SDK's payment flow. Its
 * outcome comes back in onActivityResult as a MonnifyTransactionResponse and is mapped to a
 * success flag and message. returnResult sends those back using the same extra names that
 * EarnMoneyActivity reads.
 */
package com.zalvevia.app.main.modules.wallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityJoinReferralProgramBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.wallet.vm.JoinReferralProgramVM
import com.teamapt.monnify.sdk.Monnify
import com.teamapt.monnify.sdk.MonnifyTransactionResponse
import com.teamapt.monnify.sdk.Status
import com.teamapt.monnify.sdk.data.model.TransactionDetails
import com.teamapt.monnify.sdk.service.ApplicationMode
import java.math.BigDecimal

class JoinReferralProgramActivity : BaseActivity(), JoinReferralProgramView {

    private lateinit var binding: ActivityJoinReferralProgramBinding
    private lateinit var viewModel: JoinReferralProgramVM
    /**
     * One SDK instance per activity; setupSDK configures it in onCreate, before any payment can
     * start.
     */
    private val monnify = Monnify.getInstance()
    /**
     * Passed to initializePayment as the request code. onActivityResult recognises the payment
     * result by paymentResultKey, not by this code.
     */
    private val paymentRequestCode = 908
    /**
     * The extra name under which the SDK returns its MonnifyTransactionResponse; it must match
     * between initializePayment and onActivityResult.
     */
    private val paymentResultKey = "PAYMENT_RESULT_KEY"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_join_referral_program)
        supportActionBar?.hide()
        setupViewModel()
        setupSDK()
        setupViews()
        binding.executePendingBindings()
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener { returnResult(false, "Canceled") }
        binding.registerBtn.setOnClickListener {
            // The field text is passed as typed, untrimmed and possibly empty; checking it is left
            // to the view model.
            viewModel.registerForReferralProgram(binding.referralCode.text.toString())
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                return JoinReferralProgramVM(this@JoinReferralProgramActivity, application as App)
            }
        })).get(JoinReferralProgramVM::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        viewModel.initialize()
    }

    /**
     * Disabling the button while loading stops repeated taps from sending duplicate registration
     * requests.
     */
    override fun toggleLoadingState(isLoading: Boolean) {
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.registerBtn.isEnabled = !isLoading
    }

    override fun makePayment(paymentReference: String, amount: BigDecimal, customer: String, paymentDescription: String, email: String) {
        val transactionDetails = TransactionDetails.Builder()
            .amount(amount)
            .currencyCode("NGN") //currency Code
            .customerName(customer) //customer full name
            .customerEmail(email) //customer email address
            .paymentReference(paymentReference) //transaction reference
            .paymentDescription(paymentDescription) //description for the transaction
            .build()
        // The SDK opens its own payment screen, and its result returns through onActivityResult.
        monnify.initializePayment(this, transactionDetails, paymentRequestCode, paymentResultKey)
    }

    /**
     * The result code is RESULT_OK whatever the outcome; only the "successful" extra carries
     * success or failure.
     */
    private fun returnResult(successful: Boolean, responseMessage: String) {
        val response = RegisterForReferralProgramResponse(successful, responseMessage)
        intent.putExtra("response", response)
        intent.putExtra("successful", successful)
        intent.putExtra("responseMessage", responseMessage)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        returnResult(false, "Canceled")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // If there is no data or no response under paymentResultKey, this returns early: no result
        // is set and the screen stays open.
        val response = data?.getParcelableExtra(paymentResultKey) as? MonnifyTransactionResponse ?: return

        var responseMessage = ""
        var successful = false

        // The when must cover every Status value because it is used as an expression. Only PAID
        // and OVERPAID set successful; PARTIALLY_PAID counts as failure. For example, OVERPAID
        // yields (true, "Customer paid more than expected amount.").
        responseMessage = when(response.status){
            Status.PENDING -> {
                "Transaction not paid"
            }
            Status.PAID -> {
                successful = true
                "Subscription Successful"
            }
            Status.OVERPAID -> {
                successful = true
                "Customer paid more than expected amount."
            }
            Status.PARTIALLY_PAID -> {
                "Customer paid less than expected amount."
            }
            Status.FAILED -> {
                "Transaction completed unsuccessfully. This means no payment came in for Account Transfer method or attempt to charge card failed."
            }
            Status.PAYMENT_GATEWAY_ERROR -> {
                "Payment gateway error"
            }
            Status.CANCELLED -> {
                "Payment Canceled"
            }
        }


        // Every mapped status, including failures, closes the screen and reports back to
        // EarnMoneyActivity.
        returnResult(successful, responseMessage)


    }


    /**
     * API key, contract code and mode must all be set on the instance before initializePayment is
     * called.
     */
    private fun setupSDK(){
        monnify.setApiKey("YOUR_MONNIFY_API_KEY")
        monnify.setContractCode("YOUR_MONNIFY_CONTRACT_CODE")
        // LIVE mode makes the SDK process real payments rather than test ones.
        monnify.setApplicationMode(ApplicationMode.LIVE)
    }


}
