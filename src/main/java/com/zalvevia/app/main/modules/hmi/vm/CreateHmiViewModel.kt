/*
 * Checks that a title and body are non-empty, then sends them as a new post request through the
 * inherited client. While the request runs, the optional view shows a loading state. On success it
 * shows a confirmation and navigates away; on failure it shows the extracted API error.
 */
package com.zalvevia.app.main.modules.hmi.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.CreateHmiPostRequest
import com.zalvevia.app.main.modules.hmi.ui.CreateHmiPostView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateHmiViewModel(val view: CreateHmiPostView?, app: App) : BaseVM(app) {

    /**
     * Title is checked before body, so only the first missing field gets an error, and the
     * callback runs once, synchronously. For example, if both are empty, only the title error is
     * set.
     */
    private fun validateCompulsoryFields(title: String?, body: String?, onValidate: (isValid: Boolean) -> Unit) {
        when {
            title.isNullOrEmpty() -> {
                view?.setTitleFieldError("Title is required")
                onValidate(false)
            }
            body.isNullOrEmpty() -> {
                view?.setBodyFieldError("story body can not be left blank")
                onValidate(false)
            }
            else -> {
                onValidate(true)
            }

        }


    }

    fun createPost(title: String, body: String) {
        validateCompulsoryFields(title, body) { isValid ->
            if (isValid) {
                view?.toggleLoadingState(true)
                // The request runs on the io scheduler and its outcome arrives on the main thread.
                // The subscription is held in the shared compositeDisposable. Both outcomes turn
                // the loading state off before showing a message.
                compositeDisposable += client.createHmiPost(CreateHmiPostRequest(title, body))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        view?.toggleLoadingState(false)
                        view?.showMessage("Post has been sent to admin for approval")
                        view?.closeAndGoToPendingHmiPosts()
                    }, { e ->
                        view?.toggleLoadingState(false)
                        view?.showMessage(extractApiError(e))
                    })
            }
        }
    }


}
