/*
 * Runs a full-screen, data-bound sign-in screen that also acts as the SignInView for
 * SignInViewModel. onCreate inflates the binding, builds the view model with this activity as its
 * view, and wires the click handlers. The view model then calls back into the view methods to show
 * field errors, to show or hide the sign-up fields, to show loading, and to close with a result.
 * Keyboard open and close events move the input block through constraint changes.
 */
package com.zalvevia.app.main.modules.usermanagement.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivitySignInBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.usermanagement.vm.SignInViewModel

class SignInActivity : BaseActivity(), SignInView, View.OnFocusChangeListener {

    private lateinit var binding: ActivitySignInBinding

    private lateinit var viewModel: SignInViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in)

        supportActionBar?.hide()

        // setupViewModel needs the binding assigned above, because it sets the binding's lifecycle
        // owner and view model before initialize() runs.
        setupViewModel()
        setupViews()
        executePendingBindings() // Forces sync of bindings before onResume()
    }

    /**
     * Method forces UI to reflect current state of databinding
     */
    fun executePendingBindings() {
        binding.executePendingBindings()
    }

    override fun onResume() {
        super.onResume()

        // Each resume builds a new listener bound to this activity; isOpen true pins the input
        // block near the top, and false restores it.
        KeyboardEventListener(this) { isOpen ->
            toggleInputViews(isOpen)
        }
    }

    /**
     * true shows the phone number and screen name fields with their dividers and hides the
     * forgotten-password link; false does the reverse.
     */
    override fun toggleSignUpInputs(isVisible: Boolean) {
        binding.phoneDivider.visibility = if(isVisible) View.VISIBLE else View.GONE
        binding.phoneNumber.visibility = if(isVisible) View.VISIBLE else View.GONE
        binding.forgottenPassword.visibility = if(isVisible) View.GONE else View.VISIBLE
        binding.screenNameDivider.visibility = if(isVisible) View.VISIBLE else View.GONE
        binding.screenName.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    override fun closeActivity(isSuccessFul: Boolean) {
        // 0 reports success, 1 reports a cancelled or failed sign-in
        setResult(if(isSuccessFul) 0 else 1)
        super.closeActivity()
    }

    /**
     * All four fields are cleared, including any that toggleSignUpInputs has hidden.
     */
    override fun clearFieldError() {
        binding.username.error = null
        binding.password.error = null
        binding.phoneNumber.error = null
        binding.screenName.error = null
    }

    override fun setPhoneNumberFieldError(error: String) {
        binding.phoneNumber.error = error
    }

    override fun setPasswordFieldError(error: String) {
        binding.password.error = error
    }

    /**
     * Email errors appear on the username field.
     */
    override fun setEmailFieldError(error: String) {
        binding.username.error = error
    }

    override fun setScreenNameFieldError(error: String) {
        binding.screenName.error = error
    }

    /**
     * Disabling the button while loading blocks repeated submissions until the view model reports
     * the end of loading.
     */
    override fun toggleLoadingState(isLoading: Boolean) {
        binding.progressBar.visibility = if(isLoading) View.VISIBLE else View.GONE
        binding.signInBtn.isEnabled = !isLoading
    }

    override fun toggleInputViews(isInputMode: Boolean) {
        // Cloning copies the layout's current constraints, so only input_layout's vertical anchors
        // change when the set is applied.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintLayout)

        // Input mode detaches both vertical anchors and hangs the block from the parent's top with
        // a 200 pixel margin, which keeps it clear of the keyboard.
        if(isInputMode){
            constraintSet.clear(R.id.input_layout, ConstraintSet.TOP)
            constraintSet.clear(R.id.input_layout, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.input_layout, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                200)

            constraintSet.applyTo(binding.constraintLayout)
        } else {
            // Anchoring the top and bottom to the parent with no margins places the block between
            // the two edges again.
            constraintSet.clear(R.id.input_layout, ConstraintSet.BOTTOM)
            constraintSet.clear(R.id.input_layout, ConstraintSet.TOP)
            constraintSet.connect(R.id.input_layout, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                0)
            constraintSet.connect(R.id.input_layout, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                0)

            constraintSet.applyTo(binding.constraintLayout)
        }
    }

    override fun onBackPressed() {
        // The result must be set before super finishes the activity, or the caller sees 0.
        setResult(1)
        super.onBackPressed()

        finish()
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if(hasFocus) {
            Toast.makeText(applicationContext, "Got the focus", Toast.LENGTH_LONG).show()
        } else
            Toast.makeText(applicationContext, "Lost the focus", Toast.LENGTH_LONG).show()
    }

    private fun setupViews() {
        binding.helpText.isClickable = true
        binding.helpText.isFocusable = true

        // The back button reports result 1 and finishes directly, without going through
        // onBackPressed.
        binding.backButton.setOnClickListener {
            setResult(1)
            finish()
        }
        // Tapping the help text switches the view model's mode, which can in turn call
        // toggleSignUpInputs.
        binding.helpText.setOnClickListener {
            viewModel.toggleMode()
        }
        binding.signInBtn.setOnClickListener {
            // The raw text of all four fields is passed even when some are hidden; the view model
            // chooses which values to use.
            viewModel.performActivityAction(binding.username.text.toString(), binding.password.text.toString(), binding.phoneNumber.text.toString(),
                    binding.screenName.text.toString())
        }
        binding.forgottenPassword.setOnClickListener {
            openActivity(ForgottenPasswordActivity::class.java)
        }
    }

    private fun setupViewModel() {
        // The provider calls create() only when no SignInViewModel is already stored for this
        // activity; otherwise it returns the existing instance.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object: ViewModelConstructor {
            override fun create(): ViewModel {
                return SignInViewModel(this@SignInActivity, application as App)
            }
        })).get(SignInViewModel::class.java)

        // A lifecycle owner lets LiveData used in layout expressions update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        viewModel.initialize()
    }
}
