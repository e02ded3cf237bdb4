/*
 * Shows a title-less dialog where the user types an email verification code, and hands the verify,
 * resend and cancel actions to a VerifyEmailDialogListener set by the caller. The verify and
 * resend buttons turn on the loading state before calling the listener, and the completion
 * callback the listener invokes turns it off again. The dialog closes itself only when the user
 * cancels or a verification succeeds.
 */
package com.zalvevia.app.main.modules.profile.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.zalvevia.app.R
import com.google.android.material.button.MaterialButton

class VerifyEmailDialog(private val email: String, context: Context) : Dialog(context) {

    /**
     * Must be set before the user presses a button, since every button handler calls through it.
     */
    var listener: VerifyEmailDialogListener? = null

    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.email_verification_dialog)
        setupViews()
    }

    private fun setupViews() {
        val iv = findViewById<ImageView>(R.id.back_icon)
        progressBar = findViewById(R.id.progressBar)
        // The progress bar starts hidden and is shown only by toggleLoadingState while a request
        // runs.
        progressBar?.visibility = View.GONE

        iv.setOnClickListener {
            listener?.onCancelVerifyEmail()
            dismiss()
        }

        val writeUp = "Please enter the code sent to the email " + email
        findViewById<TextView>(R.id.verification_email_write_up).text = writeUp

        findViewById<MaterialButton>(R.id.verify_btn).setOnClickListener {
            toggleLoadingState(true)
            listener?.let { lst ->
                val verificationCode = findViewById<EditText>(R.id.verification_code).text.toString()
                // On a failed verification the dialog stays open, so the user can correct the code
                // and try again.
                lst.onVerifyEmail(verificationCode) { result ->
                    toggleLoadingState(false)
                    if (result) {
                        dismiss()
                    }
                }
            }
        }

        findViewById<MaterialButton>(R.id.resend_btn).setOnClickListener {
            toggleLoadingState(true)
            listener?.let { lst ->
                lst.onResendVerification {
                    toggleLoadingState(false)
                }
            }
        }
    }

    /**
     * Disables both buttons while a request is running, so a second verify or resend cannot start
     * alongside it.
     */
    internal fun toggleLoadingState(isLoading: Boolean) {
        findViewById<MaterialButton>(R.id.verify_btn).isEnabled = !isLoading
        findViewById<MaterialButton>(R.id.resend_btn).isEnabled = !isLoading
        if (isLoading) {
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
        }
    }

}
