/*
 * The contract between the joke form's view model and its activity, so the view model can update
 * the screen through these calls instead of touching views.
 */
package com.zalvevia.app.main.modules.jokes.ui

import com.zalvevia.app.main.modules.commons.ui.BaseView
import java.io.File

/**
 * Screen operations CreateJokesPostViewModel calls on the activity.
 */
interface CreateJokesPostView : BaseView {
    fun setBodyFieldError(error: String)
    /**
     * true shows the progress overlay and disables the post button.
     */
    fun toggleLoadingState(isLoading: Boolean)
    fun closeAndGoToPendingJokes()
    /**
     * onCompressImage receives the compressed file.
     */
    fun compressImage(fileUrl: String, onCompressImage: (File) -> Unit)
}
