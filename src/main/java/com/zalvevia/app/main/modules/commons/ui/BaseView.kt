/*
 * Screen operations that other code can call on a screen held only through this interface.
 * BaseActivity provides an implementation of every one.
 */
package com.zalvevia.app.main.modules.commons.ui

import android.graphics.Bitmap

import com.zalvevia.app.main.modules.commons.web.data.UserTokenData

interface BaseView {
    fun signIn()
    fun shareImage(bitmap: Bitmap)
    fun sharePost(title: String, postUrl: String)
    fun openAd(adURL: String)
    fun hideKeyboard()
    fun closeActivity()
    fun saveToken(token: UserTokenData)
    fun showLoginDialog()
    fun showMessage(message: String)
    fun isUserLoggedIn(): Boolean
}
