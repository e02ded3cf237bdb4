/*
 * Shows a title-less prompt with a single sign-in button and forwards taps to the optional
 * SignInClickListener. Tapping does not dismiss the dialog, so closing it is left to the listener
 * or the caller.
 */
package com.zalvevia.app.main.modules.commons.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import com.zalvevia.app.R

class SignInDialog : Dialog, View.OnClickListener {

    lateinit private var signin: Button
    var listener: SignInClickListener? = null

    constructor(context: Context) : super(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.sign_in_dialog)

        signin = findViewById(R.id.sign_in_btn)
        signin.setOnClickListener(this)
    }

    /**
     * With no listener set, taps do nothing, and the dialog stays open either way.
     */
    override fun onClick(view: View?) {
        if (listener != null) {
            listener!!.onSignInClicked()
        }
    }
}
