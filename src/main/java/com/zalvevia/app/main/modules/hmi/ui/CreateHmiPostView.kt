/*
 * Declares the callbacks a create-post screen provides for field errors, loading state and
 * closing.
 */
package com.zalvevia.app.main.modules.hmi.ui

import com.zalvevia.app.main.modules.commons.ui.BaseView

interface CreateHmiPostView : BaseView {
    fun clearFieldError()
    fun setTitleFieldError(error:String)
    fun setBodyFieldError(error:String)
    fun toggleLoadingState(isLoading:Boolean)
    fun closeAndGoToPendingHmiPosts()
}
