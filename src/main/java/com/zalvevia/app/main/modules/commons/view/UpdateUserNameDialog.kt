/*
 * Dialog for editing the user's display name, prefilled with the value given to the constructor.
 * Tapping update checks that the field is not blank and passes the text to UpdateClickListener,
 * but the dialog does not close itself. toggleLoading and dismissal are left to whoever handles
 * that callback. The back icon closes the dialog and reports a cancel.
 */
package com.zalvevia.app.main.modules.commons.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import com.zalvevia.app.R

class UpdateUserNameDialog : Dialog, View.OnClickListener {

    lateinit private var updateButton: Button
    lateinit private var usernameET: EditText
    lateinit private var progress: ProgressBar
    var listener: UpdateClickListener? = null
    /**
     * Read only once, in setupViews, so assigning it after onCreate does not change the text
     * field.
     */
    var displayName: String

    constructor(displayName: String, context: Context) : super(context) {
        this.displayName = displayName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.username_edit_dialog)

        setupViews()
    }

    private fun setupViews() {
        updateButton = findViewById<Button>(R.id.update_btn)
        usernameET = findViewById<EditText>(R.id.display_name)
        usernameET.setText(displayName)
        updateButton.setOnClickListener(this)

        progress = findViewById(R.id.progressBar)
        progress.visibility = View.GONE

        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            // The dialog closes before onCancel runs; with no listener set it just closes.
            dismiss()
            if(listener != null) {
                listener!!.onCancel()
            }
        }
    }

    fun toggleLoading(isLoading: Boolean) {
        progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Disabling the button while loading blocks repeated submissions until
        // toggleLoading(false).
        updateButton.isEnabled = !isLoading
    }

    override fun onClick(view: View?) {
        // Clears the error from a previous failed attempt before validating again.
        usernameET.error = null
        val newDisplayName = usernameET.text.toString()
        // Whitespace-only input such as three spaces trims to "", which shows the error and skips
        // the listener.
        if("" == newDisplayName.trim()){
            usernameET.error = "required"
        }else if (listener != null) {
            // The untrimmed text is passed on, so an input of " Bob " reaches the listener with
            // its spaces.
            listener!!.onUpdateClicked(usernameET.text.toString())
        }
    }
}
