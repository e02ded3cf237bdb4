/*
 * Shows a title-less dialog to confirm deleting a comment. The delete button closes the dialog and
 * then notifies the optional DeleteCommentDialogListener, while cancel only closes it. The
 * listener is read on each tap, so it can be set any time before the user taps.
 */
package com.zalvevia.app.main.modules.commons.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import com.zalvevia.app.R

class DeleteCommentDialog : Dialog, View.OnClickListener {

    lateinit private var deleteButton: Button
    var listener: DeleteCommentDialogListener? = null

    constructor(context: Context) : super(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.delete_comment_dialog)

        deleteButton = findViewById(R.id.delete_btn)
        deleteButton.setOnClickListener(this)

        findViewById<Button>(R.id.cancelButton).setOnClickListener {
            dismiss()
        }
    }

    override fun onClick(view: View?) {
        // The dialog is dismissed before the listener runs. With no listener set, a tap only
        // closes the dialog.
        dismiss()
        if (listener != null) {
            listener!!.onDelete()
        }
    }
}
