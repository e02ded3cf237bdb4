/*
 * Contract a profile screen implements so that other code can drive it. It can show or hide
 * profile sections (some depending on login state or post counts), open dialogs and modals, report
 * loading and messages, and compress a picked image for upload.
 */
package com.zalvevia.app.main.modules.profile.ui

import com.zalvevia.app.main.modules.commons.web.data.WalletBalance
import java.io.File

interface ProfileView {
    /**
     * avatarUrl defaults to null, so a caller hiding the avatar can leave it out.
     */
    fun toggleProfileAvatar(visible: Boolean, avatarUrl: String? = null)

    fun toggleScreenName(visible: Boolean)

    fun toggleMyWalletBalance(walletBalanceText: String, walletBalance: WalletBalance)

    fun closeScreenNameModal()

    fun toggleUpdateScreenNameLoading(isLoading: Boolean)

    fun setReaderMode(checked: Boolean)

    fun toggleReaderModeEnabled(enabled: Boolean)

    /**
     * The compressed file is handed to the callback rather than returned, so the caller's work
     * continues inside it.
     */
    fun compressImage(fileUrl: String, onCompressImage: (File) -> Unit)

    fun showAvatarDialog(avatarUrl: String?)

    fun showScreenNameModal(username: String)

    fun toggleLogOutButton(visible: Boolean)

    fun showLogoutDialog()

    fun hideKeyboard()

    fun toggleVerifyEmailMenu(visible: Boolean)

    fun toggleReferralProgramView(referralCode: String)

    fun toggleLoginMessage(visible: Boolean)

    fun hideViewsRequiringLogin()

    fun toggleMyHmiPostView(postCount: Int)

    fun toggleMyBetForumPostView(postCount: Int)

    fun toggleMyJokePostsView(postCount: Int)

    fun showEmailVerificationDialog(email: String)

    fun toggleJoinReferralGroup(visible: Boolean)

    fun showMessage(message: String)
}
