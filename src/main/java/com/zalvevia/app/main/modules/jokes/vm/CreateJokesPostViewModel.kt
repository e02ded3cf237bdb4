/*
 * Builds and submits a joke post, either text only or with an attached image. createPost checks
 * the fields first. If selectedImage is set, it asks the view to compress the image and wraps the
 * result as a multipart part, then sendJokeToServer picks the text or image endpoint. Both
 * requests show a loading state, and on success they show an approval message and close to pending
 * jokes. On failure they show the extracted API error. Each subscription is added to the BaseVM
 * compositeDisposable.
 */
package com.zalvevia.app.main.modules.jokes.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.CreateTextMemeRequest
import com.zalvevia.app.main.modules.jokes.ui.CreateJokesPostView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CreateJokesPostViewModel(
    val view: CreateJokesPostView?,
    app: App
): BaseVM(app) {

    /**
     * Image reference handed to view.compressImage; while it is non-null, an empty body is
     * accepted.
     */
    var selectedImage: String? = null

    /**
     * An image makes the post valid on its own. Otherwise a null or "" body fails with a field
     * error. A body of spaces passes because isNullOrEmpty does not trim.
     */
    private fun validateCompulsoryFields(body: String?, isImagePresent: Boolean, onValidate: (Boolean) -> Unit) {
        if(isImagePresent)
            onValidate(true)
        else if(body.isNullOrEmpty()) {
            view?.setBodyFieldError("story body can not be left blank")
            onValidate(false)
        }
        else
            onValidate(true)
    }

    private fun createTextMeme(title: String, body: String) {
        val request = CreateTextMemeRequest( title, body)
        view?.toggleLoadingState(true)
        // The request runs on the io scheduler, and both callbacks run on the main thread so they
        // can touch the view.
        compositeDisposable += client.createTextMeme(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view?.toggleLoadingState(false)
                view?.showMessage("Post has been sent to admin for approval")
                view?.closeAndGoToPendingJokes()
            }, { error ->
                run {
                    view?.toggleLoadingState(false)
                    view?.showMessage(extractApiError(error))
                }
            })
    }


    private fun createImageMeme(title: String, body: String, imagePart: MultipartBody.Part) {
        // Title and body go as text/plain multipart fields beside the image part.
        val storyText = RequestBody.create(MediaType.parse("text/plain"), body)
        val memeTitle = RequestBody.create(MediaType.parse("text/plain"), title)
        view?.toggleLoadingState(true)
        compositeDisposable += client.createImageMeme(imagePart, memeTitle, storyText)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view?.toggleLoadingState(false)
                view?.showMessage("Post has been sent to admin for approval")
                view?.closeAndGoToPendingJokes()
            }, { error ->
                run {
                    view?.toggleLoadingState(false)
                    view?.showMessage(extractApiError(error))
                }
            })
    }

    /**
     * A null imagePart, the default, selects the text endpoint; anything else selects the
     * multipart upload.
     */
    internal fun sendJokeToServer(title: String, body: String, imagePart: MultipartBody.Part? = null) {
        if(imagePart == null) {
            createTextMeme(title, body)
        }
        else {
            createImageMeme(title, body, imagePart)
        }
    }

    fun createPost(body: String) {
        validateCompulsoryFields(body, selectedImage != null) { isValidate ->
            if (isValidate) {
                if(selectedImage != null) {
                    // The upload continues only inside this callback, once the view supplies the
                    // compressed file.
                    view?.compressImage(selectedImage!!) { file ->
                        val fileReqBody =
                            RequestBody.create(
                                MediaType.parse("image/*"),
                                file
                            )
                        // The form field is always "image" with filename "upload.jpg", whatever
                        // the source file was.
                        val part =
                            MultipartBody.Part.createFormData(
                                "image",
                                "upload.jpg",
                                fileReqBody
                            )
                        // Every post, text or image, is sent with the fixed title "Meme".
                        sendJokeToServer("Meme", body, part)
                    }
                }
                else sendJokeToServer("Meme", body)
            }
        }
    }
}
