/*
 * Shows a title-less dialog asking the user to confirm logout. Cancel only closes it. The logout
 * button closes it and then tells the optional listener, so the caller decides what logging out
 * does.
 */
package com.zalvevia.app.main.modules.profile.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import com.zalvevia.app.R

class LogOutDialog(context: Context) : Dialog(context), View.OnClickListener {

    var listener: LogOutDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.logout_challenge_dialog)

        findViewById<Button>(R.id.logout_button).setOnClickListener(this)

        findViewById<Button>(R.id.cancel_button)
                .setOnClickListener { dismiss() }
    }

    /**
     * Only the logout button uses this handler. If no listener is set, tapping it just closes the
     * dialog.
     */
    override fun onClick(v: View) {
        dismiss()
        listener?.onLogout()
    }
}
