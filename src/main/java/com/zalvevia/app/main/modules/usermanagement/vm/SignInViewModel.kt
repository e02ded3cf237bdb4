/*
 * Drives a screen that switches between signing in and signing up. A BehaviorSubject holds the
 * current mode, and setupBindings, called from initialize, turns each mode change into the title
 * and helper text LiveData and shows or hides the sign-up inputs. performActivityAction reads that
 * mode and sends the form to signUp or signIn. Both of these first run the shared email and
 * password checks, which report field errors back to the view, and both end in login. initialize
 * must run before toggleMode or performActivityAction, because both unwrap the subject's value
 * with !!.
 */
package com.zalvevia.app.main.modules.usermanagement.vm

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.SignInRequest
import com.zalvevia.app.main.modules.commons.web.data.SignUpRequest
import com.zalvevia.app.main.modules.usermanagement.ui.SignInView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class SignInViewModel(var view: SignInView?, application: App) :BaseVM(application){
    val helperText = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    /**
     * Has no value until setupBindings emits false, so reading value before then throws.
     */
    private val signUpMode = BehaviorSubject.create<Boolean>()


    fun initialize() {
        setupBindings()
    }


    fun toggleMode(){
        // Flips the mode, and the subscription from setupBindings then updates the texts and
        // inputs for it.
        signUpMode.onNext(!signUpMode.value!!)
    }

    /**
     * Stops at the first failing check, sets one field error and calls onValidate once: false on a
     * failure, true when every check passes.
     */
    private fun validateCompulsoryFields(email:String?, password:String?, onValidate: (Boolean) -> Unit){
        if(email == null || email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            view?.setEmailFieldError("enter a valid email")
            onValidate(false)
            return
        }
        if(password == null || password.isEmpty()){
            view?.setPasswordFieldError("enter a valid password")
            onValidate(false)
            return
        }
        // Passwords shorter than 6 characters are rejected, so "abc12" fails and "abc123" passes.
        if(password.length <6){
            view?.setPasswordFieldError("password length must be greater than 6")
            onValidate(false)
            return
        }
        onValidate(true)
    }


    fun performActivityAction(email:String?, password:String?,
                              phoneNumber:String?, screenName:String?){
        val signUpMode = this.signUpMode.value!!
        if(signUpMode){
            signUp(email,password,phoneNumber,screenName)
        }else{
            signIn(email, password)
        }
    }

    private fun signUp(email:String?, password:String?,phoneNumber:String?, screenName:String?){
        validateCompulsoryFields(email,password){
            if(it){
                // Only the length is checked: 11 or more characters pass, whatever they are.
                if(phoneNumber == null || phoneNumber.isEmpty() || phoneNumber.length <11){
                    view?.setPhoneNumberFieldError("Invalid phone number")
                    return@validateCompulsoryFields
                }

                if(screenName == null || screenName.isEmpty()){
                    view?.setScreenNameFieldError("Please enter a unique screen name")
                    return@validateCompulsoryFields
                }
                // Lengths 3 to 16 inclusive pass, so "ab" and a 17-character name both fail.
                if(screenName.length > 16 || screenName.length <3){
                    view?.setScreenNameFieldError("Screen name must be at least 3 digits or at most 16")
                    return@validateCompulsoryFields
                }

                val signUpRequest = SignUpRequest().also {
                    it.email= email
                    it.phoneNumber = phoneNumber
                    it.password =password
                    it.screenName = screenName
                }

                view?.toggleLoadingState(true)
                // The request runs on the io scheduler, and its results are delivered on the main
                // thread. The subscription is added to compositeDisposable.
                compositeDisposable += client.signUp(signUpRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                    Consumer {
                        // Sign-up does not clear the loading state on success; the login call does
                        // that when it finishes.
                        login(signUpRequest.email, signUpRequest.password)
                        application.updateUserPreferences(it.responseBody!!)
                    }, Consumer {
                        // On failure, shows the extracted error and clears the loading state.
                        val handleApiError = it.extractApiError()
                        view?.showMessage(handleApiError)
                        view?.toggleLoadingState(false)
                    }
                )
            }
        }
    }


    private fun signIn(email:String?, password:String?){
        validateCompulsoryFields(email,password){
            if(it){
                view?.toggleLoadingState(true)
                // These !! are safe to reach only because validation passed, which requires a
                // non-empty email and password.
                login(email!!, password!!)
            }
        }
    }

    /**
     * Shared by signIn and by signUp after registration, so it does not set the loading state
     * itself.
     */
    internal fun login(email:String,password:String){
        val signInRequest = SignInRequest().also {
            it.username = email
            it.password = password
        }
        compositeDisposable += client.signIn(signInRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
            Consumer {
                // Stores the credentials with the response body, announces authentication, then
                // starts Firebase with the access token.
                application.session.saveToken(email,password, it.responseBody!!)
                application.publishAuthenticationEvent(true)
                application.initFireBase(it.responseBody!!.accessToken!!, true)
                view?.toggleLoadingState(false)
                view?.closeActivity(true)
            }, Consumer {
                view?.showMessage(it.extractApiError())
                view?.toggleLoadingState(false)
            })
    }

    private fun setupSignUpMode(){
        helperText.value = "HAVE AN ACCOUNT? SIGN IN "
        title.value = "SIGN UP"
        view?.toggleSignUpInputs(true)
    }

    private fun setupSignInMode(){
        helperText.value = "DON'T HAVE AN ACCOUNT? SIGN UP "
        title.value = "SIGN IN"
        view?.toggleSignUpInputs(false)
    }

    /**
     * Emitting false at the end starts the screen in sign-in mode, and the binding applies the
     * sign-in texts.
     */
    private fun setupBindings(){
        compositeDisposable += signUpMode.observeOn(AndroidSchedulers.mainThread()).subscribe(
            Consumer {
                if(it) setupSignUpMode()
                else setupSignInMode()
            }, Consumer {
                // Errors are only printed, and the mode texts stay as they were.
                it.printStackTrace()
            }
        )
        signUpMode.onNext(false)
    }

}
