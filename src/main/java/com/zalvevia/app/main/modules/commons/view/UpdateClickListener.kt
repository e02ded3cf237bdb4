/*
 * Receives the result of UpdateUserNameDialog: either a new display name or a cancel.
 */
package com.zalvevia.app.main.modules.commons.view

interface UpdateClickListener {
    fun onUpdateClicked(displayName: String)

    fun onCancel()
}
