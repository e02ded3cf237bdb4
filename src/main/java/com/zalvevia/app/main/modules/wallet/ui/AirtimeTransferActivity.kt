/*
 * Runs the airtime purchase screen and acts as the AirtimeTransferView that its AirtimeTransferVM
 * calls back into. The intent carries the balance twice, as display text and as JSON for the view
 * model. A transfer tap passes the phone number, amount text and network value to purchaseAirtime.
 * openPasswordVerification shows a dialog that checks passwords through validatePassword, and
 * performAction, the dialog listener callback, sends the request with the password.
 */
package com.zalvevia.app.main.modules.wallet.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityAirtimeTransferBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.usermanagement.ui.PasswordProtectedActionDialog
import com.zalvevia.app.main.modules.usermanagement.ui.PasswordProtectedActionDialogListener
import com.zalvevia.app.main.modules.wallet.adapter.ZalveViaSpinnerAdapter
import com.zalvevia.app.main.modules.wallet.adapter.ZalveViaSpinnerItem
import com.zalvevia.app.main.modules.wallet.vm.AirtimeTransferVM
import com.google.gson.Gson

import java.math.BigDecimal

class AirtimeTransferActivity : BaseActivity(), AirtimeTransferView, PasswordProtectedActionDialogListener {
    private lateinit var binding: ActivityAirtimeTransferBinding
    private lateinit var viewModel: AirtimeTransferVM
    private var passwordProtectedActionDialog: PasswordProtectedActionDialog? = null

    override fun toggleLoadingState(isLoading: Boolean) {
        // Disabling the button while loading keeps a second tap from starting another purchase
        // mid-request.
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.transferBtn.isEnabled = !isLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_airtime_transfer)
        setupToolBar()
        // setupViewModel follows the binding because it assigns binding.lifecycleOwner and
        // binding.viewModel.
        setupViewModel()
        setupBindings()

        // Evaluates the layout's expressions now, so the first frame already shows the bound view
        // model.
        binding.executePendingBindings()
    }

    override fun openPasswordVerification(description: String, actionText: String) {
        // The lambda hands each entered password and its onValidate callback to the view model,
        // which decides whether the password is correct.
        passwordProtectedActionDialog = PasswordProtectedActionDialog(
                description,
                actionText,
                { password, onValidate ->
                    viewModel.validatePassword(password, onValidate)
                }, this)
        passwordProtectedActionDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        passwordProtectedActionDialog?.listener = this
        passwordProtectedActionDialog?.setCanceledOnTouchOutside(false)
        passwordProtectedActionDialog?.show()
    }

    override fun onCancelPasswordVerification() {

    }

    override fun clearFormErrors() {
        binding.phoneNumber.error = null
        binding.amount.error = null
    }

    override fun setPhoneNumberError(error: String) {
        binding.phoneNumber.error = error
    }

    override fun setAmountError(error: String) {
        binding.amount.error = error
    }

    override fun performAction(password: String) {
        // The form is read again at confirmation, so the request carries whatever the fields hold
        // when the password is accepted.
        val phoneNumber = binding.phoneNumber.text.toString()
        val selectedAmount = binding.amount.text.toString()
        // This cast holds only because setupSpinner installs a ZalveViaSpinnerAdapter; the
        // item's value, not its label, is sent.
        val selectedNetwork: ZalveViaSpinnerItem = binding.network.selectedItem as ZalveViaSpinnerItem
        viewModel.sendAirtimePurchaseRequest(phoneNumber, selectedAmount, selectedNetwork.value, password)

    }

    override fun setupSpinner(supportedNetworks: MutableList<Network>) {
        // Every element of supportedNetworks must implement ZalveViaSpinnerItem, since the
        // selection is cast back to it. The application context is used for inflation.
        val adapter = ZalveViaSpinnerAdapter(this.applicationContext, supportedNetworks
        )
        // Setting the adapter selects the first entry, so the casts in the transfer handler and
        // performAction need at least one network.
        binding.network.adapter = adapter
    }

    private fun setupBindings() {
        // Displayed as received; without the extra, the balance text is empty.
        val formattedBalance = intent.getStringExtra("formattedAvailableBalance")
        binding.currentBalance.text = formattedBalance
        binding.amount.setText(getString(R.string.default_amount))

        // No password goes with this request; the send that carries a password belongs to
        // performAction.
        binding.transferBtn.setOnClickListener {
            val phoneNumber = binding.phoneNumber.text.toString()
            val selectedAmount = binding.amount.text.toString()
            val selectedNetwork: ZalveViaSpinnerItem = binding.network.selectedItem as ZalveViaSpinnerItem
            viewModel.purchaseAirtime(phoneNumber, selectedAmount, selectedNetwork.value)
        }


    }

    private fun setupViewModel() {
        val gson = Gson()
        // Gson keeps the amount exact: an extra of 1250.50 yields BigDecimal 1250.50 with scale 2,
        // and a missing extra yields null.
        val availableBalance = gson.fromJson(intent.getStringExtra("availableBalance"), BigDecimal::class.java)
        // Captured because this inside the anonymous ViewModelConstructor would mean that object,
        // not the activity.
        val view = this
        // The factory runs only when this activity has no AirtimeTransferVM yet; BaseActivity clears
        // the store on a rotation, so a recreated activity builds its own from the intent's balance.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                return AirtimeTransferVM(view, availableBalance, application as App)
            }
        })).get(AirtimeTransferVM::class.java)
        binding.lifecycleOwner = this
        viewModel.initialize()
        binding.viewModel = viewModel
    }

    private fun setupToolBar() {
        // Replaces all display flags with the custom-view flag, so simple_bar_with_back_icon takes
        // the place of the default title.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)
        // These lookups find views inside the custom bar, so the theme must supply an action bar
        // or both lookups return null.
        val backIcon = findViewById<ImageView>(R.id.back_icon)
        val title = findViewById<TextView>(R.id.title)
        title.visibility = View.VISIBLE
        title.text = getString(R.string.airtime_transfer)
        backIcon.setOnClickListener { finish() }
    }
}
