/*
 * Declares the screen operations HmiFragment provides: list reload, refresh spinner, paging
 * listener, navigation, sharing, login and ads.
 */
package com.zalvevia.app.main.modules.hmi.ui

import com.zalvevia.app.main.modules.commons.web.data.HmiPost

interface HmiView {
    fun reloadHmiPosts()
    fun toggleSwipeLoading(isLoading: Boolean)
    fun addScrollListener()
    fun viewHmiPost(hmiPost: HmiPost)
    fun sharePost(title: String, postUrl: String)
    fun gotoCreatePost()
    fun showLoginDialog()
    fun openAd(adURL: String)
}
