/*
 * Checks and submits a new bet forum post, with an optional image. createPost requires a title,
 * and it requires either a body or a selected image. It reports a missing field through the view.
 * When the input is valid and an image path is set, it asks the view to compress the image and
 * wraps the result as the multipart "image" part. sendBetForumPostToServer wraps the title and
 * body as plain text and shows the loading state. It runs the request on the IO scheduler, handles
 * the result on the main thread and adds the subscription to compositeDisposable.
 */
package com.zalvevia.app.main.modules.betforum.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.betforum.ui.CreateBetForumPostView
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.response.CreateBetForumPostResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CreateBetForumPostVM(val view: CreateBetForumPostView?, application: App) :
        BaseVM(application) {
    /**
     * Path of the chosen image. createPost reads it, so it must be set before that call for the
     * image to be sent. Null means a text-only post and makes the body required.
     */
    var selectedImage: String? = null

    /**
     * The result goes through the callback and is not returned. The title is checked first, so
     * only one field error is shown per attempt. For example, title "Hi", an empty body and an
     * image present gives true.
     */
    private fun validateCompulsoryFields(storyTitle: String?, storyBody: String?, isImagePresent: Boolean, onValidate: (Boolean) -> Unit) {
        if (storyTitle.isNullOrEmpty()) {
            view?.setTitleFieldError("Title is required")
            onValidate(false)
        } else {
            // The body may be empty only when an image is attached.
            if (storyBody.isNullOrEmpty() && !isImagePresent) {
                view?.setBodyFieldError("story body can not be left blank")
                onValidate(false)
            } else {
                onValidate(true)
            }
        }
    }

    fun sendBetForumPostToServer(dataTitle: String, dataBody: String, image: MultipartBody.Part? = null) {
        val body: RequestBody = RequestBody.create(MediaType.parse("text/plain"), dataBody)
        val title: RequestBody = RequestBody.create(MediaType.parse("text/plain"), dataTitle)
        view?.toggleLoadingState(true)
        compositeDisposable += client.createBetForumPost(
                image,
                title,
                body
        )
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                        { response: CreateBetForumPostResponse ->
                            view?.toggleLoadingState(false)
                            view?.showMessage("Post has been sent to admin for approval")
                        // Runs only on success, after the message, so the screen closes only once
                        // the server has accepted the post.
                        view?.closeAndGoToPendingBetForumPosts()
                        },
                        { error: Throwable ->
                            view?.toggleLoadingState(false)
                            // On failure the loading state is cleared and the message from
                            // extractApiError is shown, leaving the form open for another try.
                            view?.showMessage(extractApiError(error))
                        }
                )
    }

    fun createPost(storyTitle: String, storyBody: String) {
        validateCompulsoryFields(storyTitle, storyBody, this.selectedImage != null) { isValidated ->
            if (isValidated) {

                if (this.selectedImage != null) {
                    // The upload starts only inside the compression callback, so nothing is sent
                    // until the view hands back the compressed result.
                    view?.compressImage(selectedImage!!) {
                        val storyImageFile = it

                        val storyImageAsRequestBody = RequestBody.create(
                                MediaType.parse("image/*"),
                                storyImageFile
                        )
                        // The form field is always "image", and the file name is fixed as
                        // "upload.jpg" whatever the source image is.
                        val storyImageMultipart = MultipartBody.Part.createFormData(
                                "image",
                                "upload.jpg",
                                storyImageAsRequestBody

                        )
                        sendBetForumPostToServer(storyTitle, storyBody, storyImageMultipart)

                    }
                } else {
                    sendBetForumPostToServer(storyTitle, storyBody)

                }
            }
        }
    }
}
