/*
 * Implements the profile screen and serves as the ProfileView that ProfileViewModel is constructed
 * with, so the toggle and show overrides here are the view model's way of changing the screen,
 * while clicks are forwarded back to it. onCreate hides every login-only section before the view
 * model is built and initialized, so only the sections re-enabled through those overrides end up
 * visible. Editing happens in four dialogs (logout, username, avatar, email verification), whose
 * listener callbacks this class implements and relays to the view model. A picked gallery image
 * travels through onActivityResult into the open avatar dialog, and compressImage shrinks a file
 * off the main thread before handing it back on the UI thread.
 */
package com.zalvevia.app.main.modules.profile.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ProfileFragmentBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.betforum.ui.MyBetForumPostActivity
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.ui.SIGN_IN_FRAGMENT_REQUEST_CODE
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.UpdateClickListener
import com.zalvevia.app.main.modules.commons.view.UpdateUserNameDialog
import com.zalvevia.app.main.modules.commons.web.data.WalletBalance
import com.zalvevia.app.main.modules.hmi.ui.MyHmiPostActivity
import com.zalvevia.app.main.modules.jokes.ui.MyJokesActivity
import com.zalvevia.app.main.modules.profile.vm.ProfileViewModel
import com.zalvevia.app.main.modules.usermanagement.ui.SignInActivity
import com.zalvevia.app.main.modules.wallet.ui.EarnMoneyActivity
import com.zalvevia.app.main.modules.wallet.ui.WalletHomeActivity
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements ProfileView for the view model and one listener interface per dialog, so every dialog
 * callback arrives here and is passed on to the view model.
 */
class ProfileActivity : BaseActivity(), ProfileView, UpdateClickListener, UpdateAvatarListener, VerifyEmailDialogListener, LogOutDialogListener {

    /**
     * Each dialog reference stays null until its show method runs, and is replaced by a new
     * instance on every call; later callbacks use it null-safely to dismiss the dialog or feed it
     * results.
     */
    private var logoutDialog: LogOutDialog? = null
    private var usernameDialog: UpdateUserNameDialog? = null
    private var updateAvatarDialog: UpdateAvatarDialog? = null
    private var verifyEmailDialog: VerifyEmailDialog? = null
    /**
     * Assigned in setupViewModel; nothing that touches it may run earlier in onCreate.
     */
    lateinit var viewModel: ProfileViewModel
    private lateinit var binding: ProfileFragmentBinding

    companion object {
        //image pick code
        private var IMAGE_PICK_CODE = 1000;
        //Permission code
        private var PERMISSION_CODE = 1001

    }

    /**
     * Order matters: binding must exist before any view is touched, and views are hidden before
     * viewModel.initialize so that the hiding cannot undo what initialization turns on. Listeners
     * are attached after initialization, so a reader-mode state set during a synchronous
     * initialize does not echo back into changeReaderMode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.profile_fragment)
        hideViewsRequiringLogin()
        setupToolBar()
        setupViewModel()
        bindActions()
        binding.executePendingBindings()
    }

    private fun bindActions() {
        binding.readerModeSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            viewModel.changeReaderMode(isChecked)
        }

        binding.screenName.setOnClickListener {
            viewModel.showEditUsernameDialogue()
        }

        binding.avatarGroup.setOnClickListener {
            viewModel.showAvatarEditDialog()
        }

        binding.joinReferralProgramGrp.setOnClickListener {
            openActivity(EarnMoneyActivity::class.java)
        }

        binding.verifyEmailGrp.setOnClickListener {
            viewModel.showEmailVerificationDialog()
        }

        binding.logoutGrp.setOnClickListener {
            viewModel.showLogoutDialog()
        }

        binding.rulesAndRegGrp.setOnClickListener {
            openActivity(RulesAndRegulationsActivity::class.java)
        }

        // The notice's click handler is attached in setupViewModel, where the sign-in request is
        // started.
        binding.signUpNotice.isClickable = true
        binding.signUpNotice.isFocusable = true
    }


    /**
     * Default state for a signed-out user; each section comes back only through its own toggle
     * method.
     */
    override fun hideViewsRequiringLogin() {
        binding.pendingHmiPost.visibility = View.GONE
        binding.screenName.visibility = View.GONE
        binding.walletBalanceGroup.visibility = View.GONE
        binding.referralProgramGrp.visibility = View.GONE
        binding.myBetForumPosts.visibility = View.GONE
        binding.avatarGroup.visibility = View.GONE
        binding.joinReferralProgramGrp.visibility = View.GONE
        binding.verifyEmailGrp.visibility = View.GONE
        binding.logoutGrp.visibility = View.GONE
        binding.myJokePostsSection.visibility = View.GONE

    }

    override fun toggleLogOutButton(visible: Boolean) {
        binding.logoutGrp.visibility = if (visible) { View.VISIBLE } else { View.GONE }
    }

    /**
     * The two referral sections are mutually exclusive: passing true shows the join group and
     * hides the referral-program group, and false does the reverse.
     */
    override fun toggleJoinReferralGroup(visible: Boolean) {
        binding.joinReferralProgramGrp.visibility = if (visible) { View.VISIBLE } else { View.GONE } // toggle visibility based on flag
        binding.referralProgramGrp.visibility = if (visible) { View.GONE } else { View.VISIBLE }
    }

    /**
     * This only ever shows the group. Each call replaces the click listener, so the wallet screen
     * always receives the balance from the most recent call under the key "currentBalance".
     */
    override fun toggleMyWalletBalance(walletBalanceText: String, walletBalance: WalletBalance) {
        binding.walletBalanceGroup.visibility = View.VISIBLE
        binding.walletBalance.text = walletBalanceText
        binding.walletBalance.isClickable = true
        binding.walletBalance.isFocusable = true
        binding.walletBalanceGroup.setOnClickListener {
            openActivity(WalletHomeActivity::class.java) {
                putSerializable("currentBalance", walletBalance)
            }
        }
    }

    /**
     * GlobalScope.launch without a dispatcher runs the suspend compression on Dispatchers.Default.
     * The callback is then moved to the main thread, because it may touch views.
     */
    override fun compressImage(fileUrl: String, onCompressImage: (File) -> Unit) {
        GlobalScope.launch {
            val file = Compressor.compress(this@ProfileActivity, File(fileUrl))
            this@ProfileActivity.runOnUiThread {
                onCompressImage(file)
            }
        }
    }

    /**
     * The dialog listener interfaces require these callbacks, and cancelling needs no action from
     * this activity.
     */
    override fun onCancelUpdateAvatar() {

    }

    override fun onCancelVerifyEmail() {

    }

    override fun onCancel() {

    }

    /**
     * The three post sections follow the same pattern: show the section, write the count as text
     * (for example, 3 becomes "3"), and open the matching list with "mode" set to "pending".
     */
    override fun toggleMyBetForumPostView(postCount: Int) {
        binding.myBetForumPosts.visibility = View.VISIBLE
        binding.pendingBetForumPostCounter.text = postCount.toString()
        binding.myBetForumPosts.isClickable = true
        binding.myBetForumPosts.isFocusable = true
        binding.myBetForumPosts.setOnClickListener {
            openActivity(MyBetForumPostActivity::class.java) {
                putSerializable("mode", "pending")
            }
        }
    }

    override fun toggleMyJokePostsView(postCount: Int) {

        binding.myJokePostsSection.visibility = View.VISIBLE
        binding.myJokesCounter.text = postCount.toString()
        binding.myJokePostsSection.isClickable = true
        binding.myJokePostsSection.isFocusable = true
        binding.myJokePostsSection.setOnClickListener {
            openActivity(MyJokesActivity::class.java) {
                putSerializable("mode", "pending")
            }
        }
    }

    override fun toggleMyHmiPostView(postCount: Int) {
        binding.pendingHmiPost.visibility = View.VISIBLE
        binding.pendingPostCounter.text = postCount.toString()
        binding.pendingHmiPost.isClickable = true
        binding.pendingHmiPost.isFocusable = true
        binding.pendingHmiPost.setOnClickListener {
            openActivity(MyHmiPostActivity::class.java) {
                putSerializable("mode", "pending")
            }
        }
    }

    override fun closeScreenNameModal() {
        usernameDialog?.dismiss()
    }

    /**
     * Logout is requested from the view model before the dialog is dismissed; dismissing does
     * nothing if the dialog was never shown.
     */
    override fun onLogout() {
        viewModel.logout()
        logoutDialog?.dismiss()
    }

    /**
     * A result from the sign-in screen calls onSignIn only when it comes back as RESULT_CANCELED.
     * Image-pick results are passed on whatever the result code is, and handleImagePickResult
     * drops a missing intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SIGN_IN_FRAGMENT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_CANCELED) {
                viewModel.onSignIn()
            }
        }

        if (requestCode == IMAGE_PICK_CODE) {
            handleImagePickResult(data)
        }
    }

    override fun toggleReaderModeEnabled(enabled: Boolean) {
        binding.readerModeSwitch.isEnabled = enabled // enable or disable the reader mode switch
    }

    override fun onUpdateAvatar(selectedAvatar: String, onComplete: (Boolean) -> Unit) {
        viewModel.updateAvatar(selectedAvatar, onComplete)
    }

    override fun toggleUpdateScreenNameLoading(isLoading: Boolean) {
        usernameDialog?.toggleLoading(isLoading)
    }

    override fun toggleLoginMessage(visible: Boolean) {
        binding.signUpNotice.visibility = if (visible) { View.VISIBLE } else { View.GONE } // toggle signup message visibility
    }

    /**
     * Loading is posted to the image view's message queue, so it runs after the current layout
     * pass. A null avatarUrl is passed to loadImageCacheFirst as an empty string.
     */
    override fun toggleProfileAvatar(visible: Boolean, avatarUrl: String?) {
        binding.avatarGroup.visibility = if (visible) { View.VISIBLE } else { View.GONE }
        binding.posterAvatar.post {
            (application as App).loadImageCacheFirst( avatarUrl ?: "" , binding.posterAvatar, true)
        }
    }

    override fun toggleVerifyEmailMenu(visible: Boolean) {
        binding.verifyEmailGrp.visibility = if (visible) { View.VISIBLE } else { View.GONE } // toggle verify email menu visibility
    }

    override fun toggleScreenName(visible: Boolean) {
        binding.screenName.visibility = if (visible) { View.VISIBLE } else { View.GONE } // toggle screen name visibility
    }

    /**
     * Only the code text view is shown here; the visibility of the referral-program group is left
     * to toggleJoinReferralGroup.
     */
    override fun toggleReferralProgramView(referralCode: String) {
        binding.referralCode.text = referralCode // set referral program code
        binding.referralCode.visibility = View.VISIBLE
    }

    override fun onSelectAvatar() {
        pickImageFromGallery()
    }

    /**
     * All four show methods follow the same setup: a transparent window background lets the dialog
     * layout's own shape show, the activity becomes the listener, and outside touches do not
     * cancel the dialog, so the user leaves through its buttons or the back key.
     */
    override fun showLogoutDialog() {
        logoutDialog = LogOutDialog(this)
        logoutDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        logoutDialog?.listener = this;
        logoutDialog?.setCanceledOnTouchOutside(false);
        logoutDialog?.show()
    }

    override fun showEmailVerificationDialog(email: String) {
        verifyEmailDialog = VerifyEmailDialog(email, this)
        verifyEmailDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        verifyEmailDialog?.listener = this;
        verifyEmailDialog?.setCanceledOnTouchOutside(false);
        verifyEmailDialog?.show()
    }


    override fun showAvatarDialog(avatarUrl: String?) {
        updateAvatarDialog = UpdateAvatarDialog(avatarUrl, application as App, this)
        updateAvatarDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        updateAvatarDialog?.listener = this;
        updateAvatarDialog?.setCanceledOnTouchOutside(false);
        updateAvatarDialog?.show()
    }

    override fun onResendVerification(onVerificationSent: (success: Boolean) -> Unit) {
        viewModel.resendVerificationEmail(onVerificationSent)
    }

    override fun onVerifyEmail(verificationCode: String, onComplete: (success: Boolean) -> Unit) {
        viewModel.verifyEmail(verificationCode, onComplete)
    }

    private fun pickImageFromGallery() {
        //Intent to pick image
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // The result is delivered to onActivityResult under IMAGE_PICK_CODE, which must stay
        // distinct from PERMISSION_CODE and SIGN_IN_FRAGMENT_REQUEST_CODE.
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }

    /**
     * Only PERMISSION_CODE is handled. An empty grantResults array means the request was
     * interrupted, so it is treated as denied, just like an explicit refusal.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode){
            PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    pickImageFromGallery()
                }else{
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Converts the picked content URI to a file path by reading the MediaStore DATA column from
     * the first cursor row. Any missing piece (no cursor, no column so index is -1, or no rows)
     * ends the method without effect, and the cursor is closed before the path is used. The path
     * reaches the avatar dialog only if one has been shown.
     */
    private fun handleImagePickResult(data: Intent?) {
        if (data == null) {
            return
        }
        val selectedImage = data?.data
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(selectedImage!!, filePathColumn,
                null, null, null) ?: return
        val columnIndex = cursor.getColumnIndex(filePathColumn[0])
        val picturePath = if (cursor.moveToFirst() && columnIndex >= 0) cursor.getString(columnIndex) else null
        cursor.close()
        if (picturePath == null) {
            return
        }
        updateAvatarDialog?.handleImageSelectResult(picturePath)
    }

    override fun showScreenNameModal(username: String) {
        usernameDialog = UpdateUserNameDialog(username, this)
        usernameDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        usernameDialog?.listener = this;
        usernameDialog?.setCanceledOnTouchOutside(false);
        usernameDialog?.show()
    }

    /**
     * The username dialog stays open while the update runs; it is closed later through
     * closeScreenNameModal, and toggleUpdateScreenNameLoading drives its spinner in the meantime.
     */
    override fun onUpdateClicked(displayName: String) {
        viewModel.updateScreenName(displayName)
    }

    /**
     * Changing isChecked in code fires the listener set in bindActions when the state actually
     * changes, so this also calls changeReaderMode.
     */
    override fun setReaderMode(checked: Boolean) {
        binding.readerModeSwitch.isChecked = checked
    }

    private fun setupViewModel() {
        // The activity is captured as the ProfileView handed to the view model's constructor.
        val profileView = this

        // The factory runs only when this activity's ViewModelStore holds no ProfileViewModel.
        // BaseActivity clears the store on a configuration change, so a recreated activity passes
        // in its own profileView.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                return ProfileViewModel(profileView, application as App)
            }
        }))[ProfileViewModel::class.java]

        // A lifecycle owner lets LiveData bound in the layout update the views automatically.
        binding.lifecycleOwner = this

        binding.signUpNotice.setOnClickListener {
            val intent = Intent(this, SignInActivity::class.java)
            startActivityForResult(intent, SIGN_IN_FRAGMENT_REQUEST_CODE)
        }

        // initialize runs before the view model is bound to the layout, so the layout sees it only
        // at this assignment and the executePendingBindings call in onCreate.
        viewModel.initialize()
        binding.viewModel = viewModel
    }

    /**
     * The back icon is in the action bar's custom layout, not in the data-bound layout, so it is
     * looked up with findViewById after the custom view has been inflated.
     */
    private fun setupToolBar() {

        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)

        val back = findViewById<ImageView>(R.id.back_icon)
        back.setOnClickListener {
            finish()
        }
    }
}
