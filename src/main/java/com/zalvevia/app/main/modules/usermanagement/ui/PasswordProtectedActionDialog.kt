/*
 * Shows a modal dialog that asks for a password before an action runs. The caller supplies the
 * description, the button label and a validatePassword function. That function gets the entered
 * text and must invoke the supplied callback with the result. The listener hears about a verified
 * password or about cancellation from the back icon. The progress bar and button are looked up in
 * setupViews, so toggleLoadingState has no effect before onCreate.
 */
package com.zalvevia.app.main.modules.usermanagement.ui

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.zalvevia.app.R

class PasswordProtectedActionDialog (private val description: String,
                                     private val actionTextDescription: String,
                                     private val validatePassword: (password: String, verificationResult:(isVerified: Boolean) -> Unit) -> Unit,
                                     context: Context): Dialog(context) {
    /**
     * When null, the outcome is dropped, but the dialog still dismisses on success or on back.
     */
    var listener: PasswordProtectedActionDialogListener? = null
    private var progressBar: ProgressBar? = null
    private var actionButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.password_protection_action_dialog)

        setupViews()
    }

    /**
     * Swapping the button for the spinner stops a second verification from starting while one is
     * pending.
     */
    internal fun toggleLoadingState(isLoading: Boolean){
        progressBar?.apply { visibility = if(isLoading) View.VISIBLE else View.GONE }
        actionButton?.apply { visibility = if(isLoading) View.GONE else View.VISIBLE }
    }

    private fun setupViews(){
        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            // The dialog is dismissed before the listener is told of the cancellation.
            this.dismiss()
            this.listener?.onCancelPasswordVerification()
        }

        val topic = findViewById<TextView>(R.id.description)
        val password = findViewById<EditText>(R.id.password)
        topic.text = description

        actionButton = findViewById(R.id.action_btn)
        progressBar = findViewById(R.id.progressBar)
        actionButton?.text = actionTextDescription
        actionButton?.setOnClickListener {
            password.error = null
            // An empty field only shows "required" and never calls validatePassword.
            if(password.text.isEmpty()){
                password.error = "required"
            }else{
                toggleLoadingState(true)
                // The action only runs once the password has been verified.
                validatePassword.invoke(password.text.toString()) { isVerified ->
                    toggleLoadingState(false)
                    // When verification fails, the dialog stays open with the button restored and
                    // no error set, so the user can try again.
                    if(isVerified){
                        // The field is read again when the callback runs, so the listener gets
                        // whatever text is in it at that moment.
                        this.listener?.performAction(password.text.toString())
                        this.dismiss()
                    }
                }
            }
        }

    }
}
