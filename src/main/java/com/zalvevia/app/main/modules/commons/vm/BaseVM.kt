/*
 * Base for the app's view models. It holds a CompositeDisposable, where subclasses collect their
 * RxJava subscriptions, and disposes it when the view model is cleared. It exposes the
 * application's Retrofit client and turns API failures into a message the user can read. It also
 * returns the next advert from the AdManager singleton.
 */
package com.zalvevia.app.main.modules.commons.vm

import androidx.lifecycle.AndroidViewModel
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.web.ZalveViaRetrofitClient
import com.zalvevia.app.main.modules.commons.web.data.Advert
import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

abstract class BaseVM(
        val application: App
) : AndroidViewModel(application) {

    val compositeDisposable = CompositeDisposable()
    open fun openAd(ad: Advert) {}
    val client: ZalveViaRetrofitClient
        get() = application.client

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Prints the stack trace first. For an HttpException it parses the error body as BaseResponse
     * and returns its responseMessage. Any other throwable, a missing body, a body that fails to
     * parse, or a null parse result gives the fixed fallback text.
     */
    fun extractApiError(throwable: Throwable): String {
        throwable.printStackTrace()
        if (throwable is HttpException) {
            // string() reads the OkHttp body stream, which can only be read once, so a later read
            // of the same exception's body finds nothing.
            val errorBody = throwable.response()?.errorBody()?.string()
            if (errorBody != null) {
                try {
                    val baseResponse =
                        Gson().fromJson(errorBody, BaseResponse::class.java)
                    if (baseResponse != null) {
                        return baseResponse.responseMessage
                    }
                } catch (ex: Exception) {
                    // An unparseable error body falls back to the generic message
                }
            }
        }
        return "Service unavailable, please try again later"
    }

    /**
     * JvmName avoids a JVM signature clash, because this extension and the member above both
     * compile to a method that takes a single Throwable.
     */
    @JvmName("extractThrowableApiError")
    fun Throwable.extractApiError() = extractApiError(this)

    fun getNextAd(): Advert {
        return AdManager.getInstance().advert
    }
}
