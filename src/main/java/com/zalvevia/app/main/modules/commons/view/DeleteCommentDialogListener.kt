/*
 * Receives the user's confirmation from DeleteCommentDialog.
 */
package com.zalvevia.app.main.modules.commons.view

interface DeleteCommentDialogListener{
    fun onDelete()
}
