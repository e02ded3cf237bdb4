/*
 * Backs the profile screen. It exposes profile fields as LiveData, drives a ProfileView through
 * nullable calls, and sends account requests through the inherited client, adding each
 * subscription to compositeDisposable. The loggedIn subject is the central switch: setupBindings,
 * called from initialize, subscribes to it and pushes the current session state. Each true value
 * loads cached preferences, refreshes them online, and fetches post counts, referral status and
 * wallet balance. Requests run on the io scheduler and deliver results on the main thread, and
 * most successful changes end in updateUserPreferencesOnline, which refreshes the displayed
 * fields.
 */
package com.zalvevia.app.main.modules.profile.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.UpdateReaderModeRequest
import com.zalvevia.app.main.modules.commons.web.data.UpdateScreenNameRequest
import com.zalvevia.app.main.modules.profile.ui.ProfileView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.text.DecimalFormat
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

const val APP_VERSION = "1.2"

class ProfileViewModel(private var view: ProfileView?, app: App) : BaseVM(app) {

    val version = MutableLiveData<String>()
    val username = MutableLiveData<String>()
    val screenName = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val myJokePostsCount = MutableLiveData<String>()
    val myHmiPostsCount = MutableLiveData<String>()

    /**
     * BehaviorSubjects keep their last value, so the show-dialog guards can read it. loggedIn is
     * empty until setupBindings emits, and avatar is empty until updateProfileValues emits.
     */
    private val loggedIn = BehaviorSubject.create<Boolean>()
    private val avatar = BehaviorSubject.create<String>()

    /**
     * Must run before the other public methods, since it creates the loggedIn subscription that
     * loads all profile data.
     */
    fun initialize() {
        version.value = APP_VERSION
        setupBindings()

        // Reader mode defaults to on when no preference is stored
        application.userPreferences?.readerMode?.let {
            view?.setReaderMode(it)
        } ?: run {
            view?.setReaderMode(true)
        }
    }

    /**
     * Emitting false makes the loggedIn subscriber hide the login-only views and invalidate the
     * session again.
     */
    fun logout() {
        username.value = ""
        application.session.invalidate()
        loggedIn.onNext(false)
    }

    private fun initWalletBalance() {
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, and
        // observeOn delivers the response on the main thread; every request in this class follows
        // the same pattern.
        compositeDisposable += this.client.getWalletBalance()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                var balance = DecimalFormat("#,###.00")
                    .format(response.responseBody.availableBalance)
                // The pattern requires no integer digit, so a zero balance formats as ".00" and is
                // rewritten here. By contrast, 1234.5 formats as "1,234.50".
                if (balance == ".00") {
                    balance = "0.00"
                }
                view?.toggleMyWalletBalance(
                    walletBalanceText = balance,
                    walletBalance = response.responseBody
                )
            }, { error ->
                error.printStackTrace()
            })
    }

    fun updateAvatar(
        avatar: String,
        onComplete: (success: Boolean) -> Unit
    ) {
        // The view compresses the image first. The bytes are then sent as a multipart part named
        // "image" with the file name "upload.jpg".
        view?.compressImage(fileUrl = avatar, onCompressImage = { image ->
            val requestFile = RequestBody.create(MediaType.parse("image/*"), image)
            val body = MultipartBody.Part.createFormData(
                "image", "upload.jpg",
                requestFile
            )
            compositeDisposable += client.updateAvatar(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onComplete(true)
                    // Refreshing preferences makes updateProfileValues emit the new avatar to the
                    // avatar subject.
                    updateUserPreferencesOnline()
                }, {
                    view?.showMessage(extractApiError(it))
                    onComplete(false)
                })
        })
    }

    fun showLogoutDialog() {
        // hasValue guards the !!, because the subject is empty until setupBindings emits.
        if (loggedIn.hasValue() && loggedIn.value!!) {
            view?.showLogoutDialog()
        }
    }

    fun showEmailVerificationDialog() {
        // Opens only after updateProfileValues has filled in an email.
        if (email.value != null) {
            view?.showEmailVerificationDialog(email.value!!)
        }
    }

    fun showAvatarEditDialog() {
        // updateProfileValues maps a missing avatar to an empty string, so this passes whenever
        // preferences have loaded and the user is logged in.
        if (loggedIn.hasValue() && loggedIn.value!! && avatar.value != null) {
            view?.showAvatarDialog(avatar.value!!)
        }
    }

    fun showEditUsernameDialogue() {
        if (loggedIn.hasValue() && loggedIn.value!! && screenName.value != null) {
            view?.showScreenNameModal(screenName.value!!)
        }
    }

    private fun getMyReferralProgramStatus() {
        compositeDisposable += client.getReferralProgramSubscriptionStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A subscribed user sees the referral code and no join option; anyone else sees
                // the join option.
                if (it.responseBody!!.subscribed) {
                    view?.toggleReferralProgramView(it.responseBody!!.referralCode)
                    view?.toggleJoinReferralGroup(false)
                } else {
                    view?.toggleJoinReferralGroup(true)
                }
            }, {
                it.printStackTrace()
            })
    }

    private fun getMyBetForumPosts() {
        // Only totalElements is read, so the first page of 10 just carries the total count; the
        // two methods below work the same way.
        compositeDisposable += client.getMyBetForumPosts(
            page = 0,
            size = 10
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view?.toggleMyBetForumPostView(it.responseBody.totalElements)
            }, {
                it.printStackTrace()
            })
    }

    private fun getMyJokesPosts() {
        compositeDisposable += client.getMyMemePosts(page = 0, size = 10)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view?.toggleMyJokePostsView(it.responseBody.totalElements)
            }, {
                it.printStackTrace()
            })
    }

    private fun getMyHmiPosts() {
        compositeDisposable += client.getMyHmiPosts(page = 0, size = 10)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view?.toggleMyHmiPostView(it.responseBody.totalElements)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Calls back with true once the server accepts the resend, and false on any error.
     */
    fun resendVerificationEmail(onVerificationSent: (result: Boolean) -> Unit) {
        compositeDisposable += client.resendEmailVerification()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                view?.showMessage(message = "email verification code sent")
                onVerificationSent(true)
            }, { e ->
                e.printStackTrace()
                onVerificationSent(false)
            })
    }

    fun verifyEmail(
        verificationCode: String,
        onComplete: (success: Boolean) -> Unit
    ) {
        compositeDisposable += client.verifyEmail(verificationCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                updateUserPreferencesOnline()
                view?.showMessage(message = "email verified")
                onComplete(true)
            }, { e ->
                val message = extractApiError(e).replace("token", "code")
                view?.showMessage(message)
                onComplete(false)
            })
    }

    fun updateScreenName(displayName: String) {
        // An unchanged name sends no request and only closes the modal.
        if (displayName != screenName.value) {
            view?.toggleUpdateScreenNameLoading(true)
            view?.hideKeyboard()
            val request = UpdateScreenNameRequest().apply {
                this.screenName = displayName
            }

            compositeDisposable += client.updateScreenName(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    application.updateUserPreferences(response.responseBody!!)
                    view?.closeScreenNameModal()
                    updateProfileValues()
                    view?.toggleUpdateScreenNameLoading(false)
                }, { e ->
                    view?.showMessage(extractApiError(e))
                    view?.toggleUpdateScreenNameLoading(false)
                })
        } else {
            view?.closeScreenNameModal()
        }
    }

    fun changeReaderMode(on: Boolean) {
        // Skips the request when the stored value already matches. With no stored preferences, the
        // request always goes out.
        application.userPreferences?.let {
            if (it.readerMode == on) {
                return
            }
        }

        // The toggle stays disabled while the request is in flight and is enabled again when it
        // completes.
        view?.toggleReaderModeEnabled(false)
        val request = UpdateReaderModeRequest().apply {
            this.readerMode = on
        }

        compositeDisposable += client.updateReaderMode(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                application.updateUserPreferences(response.responseBody!!)
                view?.toggleReaderModeEnabled(true)
            }, { e ->
                Log.e("FAILED", extractApiError(e))
                view?.showMessage(extractApiError(e))
                // The toggle is re-enabled on both outcomes, so the user can switch again.
                view?.toggleReaderModeEnabled(true)
            })
    }

    private fun setupBindings() {
        // The screen name stays hidden until the login state is known.
        view?.toggleScreenName(false)

        compositeDisposable += avatar.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // avatar can be an empty string when the user has none, and it is passed to the
                // view as is.
                view?.toggleProfileAvatar(true, it)
            }

        compositeDisposable += loggedIn.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.toggleLogOutButton(it)
                if (it) {
                    // Cached preferences fill the fields at once, before the online refresh below
                    // replaces them.
                    getCachedUserPreferences()
                    updateUserPreferencesOnline()
                    getMyHmiPosts()
                    getMyJokesPosts()
                    getMyBetForumPosts()
                    getMyReferralProgramStatus()
                    initWalletBalance()
                    view?.toggleLoginMessage(false)
                    view?.toggleScreenName(true)
                } else {
                    view?.hideViewsRequiringLogin()
                    application.session.invalidate()
                    view?.toggleLoginMessage(true)
                    view?.toggleScreenName(false)
                }
            }

        // Emitted after the subscription is in place, so the handler above receives the current
        // session state and runs the matching branch.
        loggedIn.onNext(application.session.isLoggedIn())
    }

    /**
     * On failure the displayed values stay as they were and a generic message is shown.
     */
    internal fun updateUserPreferencesOnline() {
        application.getUserPreferencesOnline({
            updateProfileValues()
        }, {
            view?.showMessage("Service currently unavailable")
        })
    }

    /**
     * Emitting true reruns the logged-in branch, which loads all profile data for the new session.
     */
    fun onSignIn() {
        loggedIn.onNext(true)
    }

    /**
     * Does nothing when no preferences are stored. The verify-email menu is shown only while
     * emailVerified is false.
     */
    private fun updateProfileValues() {
        application.userPreferences?.let {
            screenName.value = it.screenName
            phoneNumber.value = it.phoneNumber
            username.value = it.username
            email.value = it.email
            avatar.onNext(it.avatar ?: "")
            view?.toggleVerifyEmailMenu(!it.emailVerified)
        }
    }

    private fun getCachedUserPreferences() {
        // Uses the preferences the application already holds, without making a request.
        updateProfileValues()
    }
}
