/*
 * Runs the bank transfer screen. It reads a display balance and a JSON-encoded balance from the
 * launching intent, builds a BankTransferVM with itself as the view, and forwards the account
 * number, selected bank code and amount to it. Typing an account number or choosing a bank both
 * call onAccountNumberChanged, and the transfer button calls transfer. The view model reaches back
 * through the BankTransferView methods, and performAction, the password dialog listener callback,
 * sends the request with the entered password. setupViewModel runs before setupBindings, so
 * viewModel is assigned before any listener can use it.
 */
package com.zalvevia.app.main.modules.wallet.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityBankTransferBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.usermanagement.ui.PasswordProtectedActionDialog
import com.zalvevia.app.main.modules.usermanagement.ui.PasswordProtectedActionDialogListener
import com.zalvevia.app.main.modules.wallet.adapter.ZalveViaSpinnerAdapter
import com.zalvevia.app.main.modules.wallet.adapter.ZalveViaSpinnerItem
import com.zalvevia.app.main.modules.wallet.vm.BankTransferVM
import com.google.gson.Gson
import java.math.BigDecimal

class BankTransferActivity : BaseActivity(), BankTransferView, PasswordProtectedActionDialogListener {

    private lateinit var binding: ActivityBankTransferBinding

    /**
     * Replaced on every openPasswordVerification call and kept only to configure the new dialog.
     */
    private var passwordProtectedActionDialog: PasswordProtectedActionDialog? = null

    /**
     * Assigned in setupViewModel; every listener and view callback below reads it.
     */
    private lateinit var viewModel: BankTransferVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_transfer)
        setupToolBar()
        setupViewModel()
        setupBindings()
        // Applies pending binding expressions now, so views bound to the view model are filled
        // before the first frame.
        binding.executePendingBindings()
    }

    private fun setupBindings(){
        // Shown as-is, with no parsing. The numeric balance comes from a separate extra that
        // setupViewModel parses.
        val currentBalance = intent.getStringExtra("formattedAvailableBalance")
        binding.currentBalance.text = currentBalance
        binding.bank.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Re-checks the already typed number against the newly chosen bank code. The cast
                // throws if the selected item is null or is not a ZalveViaSpinnerItem.
                viewModel.onAccountNumberChanged(binding.accountNumber.text.toString(), (binding.bank.selectedItem as ZalveViaSpinnerItem).value)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.accountNumber.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every keystroke. selectedItem is read each time, so the spinner must
                // already have an adapter and a selection.
                viewModel.onAccountNumberChanged(s.toString(), (binding.bank.selectedItem as ZalveViaSpinnerItem).value)
            }

        })
        // Sends raw text for the account and amount together with the bank code.
        // toggleLoadingState disables this button while loading.
        binding.transferBtn.setOnClickListener { viewModel.transfer(binding.accountNumber.text.toString(),
            (binding.bank.selectedItem as ZalveViaSpinnerItem).value, binding.amount.text.toString()) }
    }

    private fun setupViewModel() {
        // The balance arrives as a JSON string, and Gson turns it back into a BigDecimal. A
        // missing extra gives null.
        val availableBalance = Gson().fromJson(intent.getStringExtra("availableBalance"), BigDecimal::class.java)
        // create() runs only when this activity's ViewModel store holds no BankTransferVM yet.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel =
                BankTransferVM(this@BankTransferActivity, availableBalance, application as App)
        }))
            .get(BankTransferVM::class.java)
        binding.lifecycleOwner = this
        // Called on every onCreate, including when the provider returns an existing instance.
        viewModel.initialize()
        binding.viewModel = viewModel
    }

    private fun setupToolBar() {
        // The safe calls allow for a missing action bar. findViewById here resolves to the
        // activity, which finds the views of the custom layout set just above.
        with(supportActionBar) {
            this?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            this?.setDisplayShowCustomEnabled(true)
            this?.setCustomView(R.layout.simple_bar_with_back_icon)
            val backIcon = findViewById<ImageView>(R.id.back_icon)
            val title = findViewById<TextView>(R.id.title)
            title.visibility = View.VISIBLE
            title.text = getString(R.string.bank_transfer)
            backIcon.setOnClickListener { finish() }
        }
    }

    override fun toggleLoadingState(isLoading: Boolean) {
        // The progress bar and the disabled button switch together, so a second tap cannot start
        // another request while loading.
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.transferBtn.isEnabled = !isLoading
    }

    override fun clearFormErrors() {
        binding.accountNumber.error = null
        binding.amount.error = null
    }

    override fun setAccountNumberError(error: String) {
        binding.accountNumber.error = error
    }

    override fun setAmountError(error: String) {
        binding.amount.error = error
    }

    override fun setupSpinner(supportedBanks: MutableList<Bank>) {
        // Setting a new adapter can select the first bank, which triggers onItemSelected.
        val adapter = ZalveViaSpinnerAdapter(applicationContext, supportedBanks)
        binding.bank.adapter = adapter
    }

    override fun openPasswordVerification(description: String, actionText: String) {
        passwordProtectedActionDialog = PasswordProtectedActionDialog(description, actionText, {
            // Hands the typed password and the dialog's onValidate callback to
            // viewModel.validatePassword.
            password, onValidate -> viewModel.validatePassword(password, onValidate)
        }, this)
        passwordProtectedActionDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        passwordProtectedActionDialog!!.listener = this
        // Stops a stray tap outside the dialog from dismissing it.
        passwordProtectedActionDialog!!.setCanceledOnTouchOutside(false)
        passwordProtectedActionDialog!!.show()
    }

    override fun performAction(password: String) {
        // Reads the form fields again at confirmation time rather than using values captured when
        // transfer was called.
        viewModel.sendTransferRequest(binding.accountNumber.text.toString(),
            (binding.bank.selectedItem as ZalveViaSpinnerItem).value,
            binding.amount.text.toString(), password)
    }

    override fun onCancelPasswordVerification() {
        // Re-enables the form after the user cancels the password step.
        toggleLoadingState(false)
    }
}
