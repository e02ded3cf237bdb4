/*
 * Base activity that implements the BaseView operations so subclasses inherit them. Sign-in starts
 * SignInActivity with SIGN_IN_REQUEST_CODE, either directly or through the SignInDialog, which
 * calls back into signIn via SignInClickListener. onActivityResult passes that result to
 * onSignInResult. On a true result, onSignInResult dismisses the dialog and calls the
 * onSuccessfulSignIn hook that subclasses override.
 */
package com.zalvevia.app.main.modules.commons.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.view.SignInClickListener
import com.zalvevia.app.main.modules.commons.view.SignInDialog
import com.zalvevia.app.main.modules.commons.web.data.UserTokenData
import com.zalvevia.app.main.modules.localad.LocalWebAdActivity
import com.zalvevia.app.main.modules.usermanagement.ui.SignInActivity
import com.google.gson.Gson

import java.io.ByteArrayOutputStream

/**
 * Each request code has its own value so this class and its subclasses can tell results apart in
 * onActivityResult. Only SIGN_IN_REQUEST_CODE is handled here.
 */
const val SIGN_IN_REQUEST_CODE: Int = 21;
const val REPLY_COMMENT_REQUEST_CODE: Int = 22;
const val SIGN_IN_FRAGMENT_REQUEST_CODE: Int = 26;
const val REGISTER_REFERRAL_PROGRAM_REQUEST_CODE: Int = 48;

open class BaseActivity : AppCompatActivity(), BaseView, SignInClickListener {
    /**
     * Holds the last dialog from showLoginDialog so it can be dismissed after sign-in. Each call
     * to showLoginDialog replaces it.
     */
    private var signInDialog: SignInDialog? = null

    override fun onSignInClicked() {
        signIn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Screens build their view models with themselves as the view, so on a configuration change
     * the stored models go with the old screen and the new one builds its own.
     */
    override fun onDestroy() {
        if (isChangingConfigurations) {
            viewModelStore.clear()
        }
        super.onDestroy()
    }

    override fun signIn() {
        val intent = Intent(this, SignInActivity::class.java)
        startActivityForResult(intent, SIGN_IN_REQUEST_CODE)
    }

    /**
     * Only a true argument has an effect; false leaves the dialog and the screen as they are.
     */
    private fun onSignInResult(isSignedIn: Boolean) {
        if (isSignedIn) {
            signInDialog?.dismiss()
            onSuccessfulSignIn()
        }
    }

    /**
     * Builds a new dialog on each call. The transparent window background leaves the dialog's own
     * layout to give its visible shape. The listener is this activity, so the dialog's sign-in
     * action leads to signIn.
     */
    override fun showLoginDialog() {
        signInDialog = SignInDialog(this)
        signInDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        signInDialog?.listener = this
        signInDialog?.show()
    }

    /**
     * On API 23 and later without write permission, the method asks for it and returns without
     * sharing. Nothing in this class retries, so the caller has to call again after the user
     * grants it.
     */
    override fun shareImage(bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= 23) {
            val MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 88
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.v("PERMISSION", "Permission is granted")
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    MY_PERMISSIONS_REQUEST_WRITE_STORAGE
                )
                return
            }
        }
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/jpeg"
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Stores the bitmap in the shared media store and returns its URI string. On null, no
        // share sheet opens.
        val path =
            MediaStore.Images.Media.insertImage(contentResolver, bitmap, "Title", null)
        if (path != null) {
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
            startActivity(Intent.createChooser(share, "Select"))
        }
    }

    override fun sharePost(title: String, postUrl: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        share.putExtra(Intent.EXTRA_SUBJECT, title)
        share.putExtra(Intent.EXTRA_TEXT, postUrl)
        startActivity(Intent.createChooser(share, "Share link!"))
    }

    override fun openAd(adURL: String) {
        try {
            var url = adURL
            if (!url.startsWith("http://") && !url.startsWith("https://")) url = "http://$url"
            openActivity(LocalWebAdActivity::class.java) { putString("LOCAL_AD_KEY", url) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, a new unattached View stands in, so the call still gets a token
        // argument.
        inputMethodManager.hideSoftInputFromWindow(
            (currentFocus
                ?: View(this)).windowToken, 0
        )
    }

    override fun closeActivity() {
        finish()
    }

    /**
     * Stores the token as Gson JSON under "accessToken" in the private "main" preferences. commit
     * writes it synchronously, and readers must parse it back into UserTokenData.
     */
    override fun saveToken(token: UserTokenData) {
        val sharedPreferences = getSharedPreferences("main", MODE_PRIVATE)
        val tokenString = Gson().toJson(token)
        val editor = sharedPreferences.edit()
        editor.putString("accessToken", tokenString)
        editor.commit()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Subclass hook, called after a positive sign-in result once the dialog is dismissed; empty by
     * default.
     */
    open fun onSuccessfulSignIn() {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SIGN_IN_REQUEST_CODE -> onSignInResult(resultCode == RESULT_CANCELED)
        }
    }

    /**
     * Reads the login state from the App session on every call; nothing is cached here.
     */
    override fun isUserLoggedIn(): Boolean = (application as App).session.isLoggedIn()
}
