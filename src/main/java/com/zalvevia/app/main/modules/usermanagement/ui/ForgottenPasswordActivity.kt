/*
 * Runs a full-screen password reset screen and serves as the view that ForgottenPasswordVM drives.
 * onCreate inflates the data-bound layout, gets the view model through a factory that is given
 * this activity and the App instance, and then wires the back and submit buttons. A submit passes
 * the raw text of all three fields to the view model. The view model then reports back through the
 * ForgottenPasswordView methods to show errors and the loading state, and to reveal the reset-code
 * and new-password fields. Keyboard open and close events, watched from onResume, move the input
 * form through a ConstraintSet.
 */
package com.zalvevia.app.main.modules.usermanagement.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityForgottenPasswordBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.usermanagement.vm.ForgottenPasswordVM

class ForgottenPasswordActivity : BaseActivity(), ForgottenPasswordView {

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    private lateinit var binding: ActivityForgottenPasswordBinding

    /**
     * Assigned in setupViewModel, which onCreate calls before any view callback can reach it.
     */
    private lateinit var viewModel: ForgottenPasswordVM


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_forgotten_password)

        supportActionBar?.hide()

        setupViewModel()
        setupViews()

        // Applies binding expressions now instead of on the next frame, so the first drawn layout
        // already reflects the view model.
        binding.executePendingBindings()
    }

    override fun togglePasswordCodeViews(isVisible: Boolean){
        // The username field is locked while the code and password fields are visible, so the
        // address cannot change during the code step.
        binding.username.isEnabled = !isVisible
        binding.resetCode.visibility = if(isVisible) View.VISIBLE else View.GONE
        binding.resetCodeDivider.visibility = if(isVisible) View.VISIBLE else View.GONE
        binding.password.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    override fun setEmailFieldError(error: String) {
        binding.username.error = error
    }

    override fun setPasswordFieldError(error: String) {
        binding.password.error = error
    }

    override fun setResetCodeFieldError(error: String) {
        binding.resetCode.error = error
    }

    /**
     * Clears all three fields at once; a null error removes the error icon and message.
     */
    override fun clearFieldError() {
        binding.username.error = null
        binding.password.error = null
        binding.resetCode.error = null
    }

    override fun toggleLoadingState(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Disabling the button while loading keeps a second submit from starting.
        binding.signInBtn.isEnabled = !isLoading
    }

    // Pins the input form near the top while typing, otherwise centres it vertically.
    override fun toggleInputViews(isInputMode: Boolean) {
        // clone copies the layout's current constraints, so only input_layout's top and bottom
        // anchors change.
        val set = ConstraintSet()
        set.clone(binding.constraintLayout)

        if(isInputMode){
            // Both anchors are cleared first; a bottom anchor left in place would keep the form
            // centred.
            set.clear(R.id.input_layout, ConstraintSet.TOP)
            set.clear(R.id.input_layout, ConstraintSet.BOTTOM)
            set.connect(
                R.id.input_layout, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                ConstraintSet.TOP, 200
            )

            set.applyTo(binding.constraintLayout)
        }else{
            set.clear(R.id.input_layout, ConstraintSet.BOTTOM)
            set.clear(R.id.input_layout, ConstraintSet.TOP)

            // Top and bottom both tied to the parent with zero margin centre the form, since the
            // default vertical bias is 0.5.
            set.connect(
                R.id.input_layout, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                ConstraintSet.TOP, 0
            )

            set.connect(
                R.id.input_layout, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM, 0
            )

            set.applyTo(binding.constraintLayout)
        }

    }

    override fun onResume() {
        super.onResume()
        // A new KeyboardEventListener is created on every resume, with a callback that passes the
        // open state to toggleInputViews.
        KeyboardEventListener(this) { isOpen-> toggleInputViews(isOpen) }
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener {
            viewModel.performBackAction()
        }

        binding.signInBtn.setOnClickListener {
            // All three fields are sent even while the code fields are hidden, so the view model
            // decides which values matter.
            viewModel.performActivityAction(binding.username.text.toString(), binding.password.text.toString(), binding.resetCode.text.toString())
        }
    }

    private fun setupViewModel() {
        // get returns the instance already in this activity's store if one exists, for example
        // after rotation, so create runs only when none is stored.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                return ForgottenPasswordVM(this@ForgottenPasswordActivity, application as App)
            }
        })).get(ForgottenPasswordVM::class.java)

        // Without a lifecycle owner, LiveData bound in the layout would not be observed.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Runs on every onCreate, including when an existing view model was returned.
        viewModel.initialize()
    }

}
