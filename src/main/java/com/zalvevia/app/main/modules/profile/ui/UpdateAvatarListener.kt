/*
 * Callbacks the avatar dialog uses to pick, upload or cancel an avatar.
 */
package com.zalvevia.app.main.modules.profile.ui

interface UpdateAvatarListener {
    fun onSelectAvatar()

    fun onUpdateAvatar(selectedAvatar: String, onComplete: (Boolean) -> Unit)

    fun onCancelUpdateAvatar()
}
