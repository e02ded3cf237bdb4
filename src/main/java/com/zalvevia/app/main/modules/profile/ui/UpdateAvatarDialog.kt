/*
 * Dialog for choosing and uploading a new avatar. It shows the current avatar. Tapping the picture
 * asks the listener to start image selection, and the chosen path comes back through
 * handleImageSelectResult. The update button disables itself and shows a spinner. It then either
 * passes the chosen path to the listener with a completion callback or, if nothing new was picked,
 * simply closes.
 */
package com.zalvevia.app.main.modules.profile.ui

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import com.zalvevia.app.R
import com.zalvevia.app.main.App

class UpdateAvatarDialog(
    private val avatar: String?,
    private val app: App,
    context: Context
) : Dialog(context) {

    var listener: UpdateAvatarListener? = null
    /**
     * Assigned in setupViews, so it stays null until onCreate has run.
     */
    private var posterAvatar: ImageView? = null
    private var selectedImage: String? = null
    /**
     * Set only by handleImageSelectResult. Together with selectedImage, it decides whether
     * pressing update uploads anything.
     */
    private var imageChanged: Boolean = false
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.update_avatar_dialog)
        setupViews()
    }

    /**
     * Called with the picked file's path. If this runs before onCreate, posterAvatar is null and
     * the preview is skipped, but the path is still recorded.
     */
    fun handleImageSelectResult(imageFullPath: String) {
        posterAvatar?.setImageBitmap(BitmapFactory.decodeFile(imageFullPath))
        selectedImage = imageFullPath
        imageChanged = true
    }

    private fun setupViews() {
        val backIcon: ImageView = findViewById(R.id.back_icon)
        progressBar = findViewById(R.id.progressBar)
        progressBar?.visibility = ProgressBar.GONE
        backIcon.setOnClickListener {
            listener?.onCancelUpdateAvatar()
            dismiss()
        }
        val updateButton: Button = findViewById(R.id.update_btn)
        posterAvatar = findViewById(R.id.post_avatar)
        posterAvatar?.isClickable = true
        posterAvatar?.isFocusable = true
        posterAvatar?.setOnClickListener {
            listener?.onSelectAvatar()
        }
        updateButton.setOnClickListener {

            // Disabling the button first blocks repeated taps while an upload is pending.
            updateButton.isEnabled = false
            progressBar?.visibility = ProgressBar.VISIBLE
            if (imageChanged && selectedImage != null) {
                listener?.onUpdateAvatar(selectedImage!!) {
                    // On false the dialog stays open with the button enabled again, so the user
                    // can retry.
                    if (it) {
                        dismiss()
                    }
                    updateButton.isEnabled = true
                    progressBar?.visibility = ProgressBar.GONE
                }
            } else {
                updateButton.isEnabled = true
                progressBar?.visibility = ProgressBar.GONE
                dismiss()

            }
        }

        // Posted so the load runs from the view's message queue after setup. A null avatar is
        // passed as an empty string.
        posterAvatar?.post {
            app.loadImageCacheFirst(
                avatar ?: "",
                posterAvatar!!,
                true
            )
        }
    }

}
