/*
 * Screen that shows the user's referral-program state and hands a registration outcome back to
 * whichever screen started it. onCreate builds the binding, then the view model, then the click
 * handlers. EarnMoneyVM gets this activity as its EarnMoneyView and can reveal either the register
 * button or the referral-code section, both hidden in setupViews. gotoRegisterActivity opens
 * JoinReferralProgramActivity, and onActivityResult passes that screen's success flag and message
 * back through returnResult before this screen closes.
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
import com.zalvevia.app.databinding.ActivityEarnMoneyBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.ui.REGISTER_REFERRAL_PROGRAM_REQUEST_CODE
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.wallet.vm.EarnMoneyVM

class EarnMoneyActivity : BaseActivity(), EarnMoneyView {

    private lateinit var binding: ActivityEarnMoneyBinding
    private lateinit var viewModel: EarnMoneyVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fullscreen is set before setContentView so the layout is first drawn without the status
        // bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_earn_money)
        supportActionBar?.hide()
        setupViewModel()
        setupViews()
        // Applies the bound view-model values now instead of on the next frame, so the first frame
        // already shows them.
        binding.executePendingBindings()
    }

    private fun setupViews() {
        // Leaving reports a failed "Canceled" outcome rather than closing silently, so the caller
        // always gets the same three extras.
        binding.backButton.setOnClickListener { returnResult(false, "Canceled") }
        binding.registerBtn.setOnClickListener { viewModel.registerForReferralProgram() }
        // These sections stay hidden until the view model calls showRegisterInformation or
        // showRegisteredUserInformation.
        binding.registerBtn.visibility = View.GONE
        binding.yourRefCodeHeader.visibility = View.GONE
        binding.yourRefCode.visibility = View.GONE
    }

    private fun setupViewModel() {
        // The factory runs only when the provider holds no EarnMoneyVM for this activity, and it
        // passes this screen as the view plus the App.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                return EarnMoneyVM(this@EarnMoneyActivity, application as App)
            }
        })).get(EarnMoneyVM::class.java)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when
        // their values change.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        viewModel.initialize()
    }

    override fun showRegisterInformation() {
        binding.registerBtn.visibility = View.VISIBLE
    }

    override fun showRegisteredUserInformation() {
        binding.yourRefCode.visibility = View.VISIBLE
        binding.yourRefCodeHeader.visibility = View.VISIBLE
    }

    override fun gotoRegisterActivity() {
        val intent = Intent(this, JoinReferralProgramActivity::class.java)
        startActivityForResult(intent, REGISTER_REFERRAL_PROGRAM_REQUEST_CODE)
    }

    /**
     * The outcome is written three ways: a RegisterForReferralProgramResponse object and two plain
     * extras, on the intent that launched this screen. The result code is RESULT_OK even for
     * failure or cancel, so callers must read "successful" to tell them apart.
     */
    private fun returnResult(successful: Boolean, responseMessage: String) {
        val response = RegisterForReferralProgramResponse(successful, responseMessage)
        intent.putExtra("response", response)
        intent.putExtra("successful", successful)
        intent.putExtra("responseMessage", responseMessage)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Neither requestCode nor resultCode is checked, so any returned intent is forwarded. A
     * missing "successful" reads as false and a missing message as an empty string; for example,
     * data with only successful=true forwards (true, "").
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the outcome reported by the referral registration screen
        if (data != null) {
            returnResult(
                data.getBooleanExtra("successful", false),
                data.getStringExtra("responseMessage") ?: ""
            )
        } else {
            // No setResult here, so the caller receives Android's default RESULT_CANCELED with no
            // extras.
            finish()
        }
    }


}
