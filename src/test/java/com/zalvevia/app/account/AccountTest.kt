/*
 * Tests the account flows end to end against the server that ServerBackedTest supplies. Each test
 * drives real activities and dialogs through Robolectric, taps views by id, and idles the main
 * looper so requests finish. It then checks both the screen and the server or session state.
 * Handoffs between screens are replayed by hand: a started intent is read from the caller's
 * shadow, a new activity is built from it, and its result code is fed back with receiveResult.
 * serverLog captures standard output around a request so a test can read the codes the server
 * prints, while signsIn and newSubscriber call the client directly and block, bypassing the UI.
 */
package com.zalvevia.app.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.zalvevia.app.R
import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.modules.commons.realm.DeviceInformation
import com.zalvevia.app.main.modules.commons.view.SignInDialog
import com.zalvevia.app.main.modules.commons.web.data.SignInRequest
import com.zalvevia.app.main.modules.commons.web.data.SignUpRequest
import com.zalvevia.app.main.modules.profile.ui.LogOutDialog
import com.zalvevia.app.main.modules.profile.ui.ProfileActivity
import com.zalvevia.app.main.modules.usermanagement.ui.ForgottenPasswordActivity
import com.zalvevia.app.main.modules.usermanagement.ui.SignInActivity
import com.zalvevia.app.main.modules.wallet.ui.EarnMoneyActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Runs [block] and returns what was printed meanwhile: the server's log, where it "mails" codes. */
fun serverLog(block: () -> Unit): String {
    // Swaps System.out for an autoflushing PrintStream over a buffer. The finally block restores
    // the original stream even when block throws, so later output does not keep going into the
    // buffer.
    val original = System.out
    val captured = ByteArrayOutputStream()
    System.setOut(PrintStream(captured, true))
    try {
        block()
    } finally {
        System.setOut(original)
    }
    // Decoded with the platform's default charset; anything any thread printed while block ran is
    // included.
    return captured.toString()
}

/**
 * Account jobs: sign in from a login-gated action, sign up, reset a forgotten password, log out.
 */
class AccountTest : ServerBackedTest() {

    /** Opens EarnMoney signed out and taps its register button, which asks for a sign-in. */
    private fun signInDialogFromEarnMoney(): Pair<EarnMoneyActivity, SignInDialog> {
        val earnMoney = Robolectric.buildActivity(EarnMoneyActivity::class.java).setup().get()
        idle()
        // Tapping register while signed out shows a SignInDialog, which getLatestDialog returns;
        // the cast throws if another kind of dialog opened last.
        earnMoney.findViewById<View>(R.id.register_btn).performClick()
        return earnMoney to ShadowDialog.getLatestDialog() as SignInDialog
    }

    /** Taps the dialog's button and opens the screen it asks for, the way Android would. */
    private fun openSignIn(caller: Activity, dialog: SignInDialog): Pair<Intent, SignInActivity> {
        dialog.findViewById<View>(R.id.sign_in_btn).performClick()
        // The dialog starts sign-in for a result from the caller, so the started intent is read
        // from the caller's shadow and later serves as the key for receiveResult.
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(SignInActivity::class.java.name, started.intent.component!!.className)
        return started.intent to Robolectric.buildActivity(SignInActivity::class.java, started.intent).setup().get()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.error(id: Int) = findViewById<EditText>(id).error?.toString()

    /**
     * Every field is written on each call, so the empty defaults for phone and screen name clear
     * what an earlier submit left there. Idling lets the click's request and its answer reach the
     * screen.
     */
    private fun SignInActivity.submit(email: String, password: String, phone: String = "", screenName: String = "") {
        type(R.id.username, email)
        type(R.id.password, password)
        type(R.id.phone_number, phone)
        type(R.id.screen_name, screenName)
        findViewById<View>(R.id.sign_in_btn).performClick()
        idle()
    }

    /**
     * Creates the account through the client and blocks on the first emission, so the subscriber
     * exists before any screen is opened.
     */
    private fun newSubscriber(email: String, screenName: String, password: String = "first-pass") =
        app.client.signUp(SignUpRequest().also {
            it.email = email
            it.password = password
            it.phoneNumber = "08031111111"
            it.screenName = screenName
        }).blockingFirst()

    /**
     * Any exception thrown by the blocking sign-in counts as false; on success the response itself
     * is ignored.
     */
    private fun signsIn(email: String, password: String) = try {
        app.client.signIn(SignInRequest().also { it.username = email; it.password = password }).blockingFirst()
        true
    } catch (e: Exception) {
        false
    }

    @Test
    fun signInFromLoginGatedActionSavesSessionAndClosesDialog() {
        // Stores a push token before signing in. The test later expects the server to hold it
        // under this device's id, so signing in must pass the token on.
        app.updateToken("push-token-1", false)
        // first() throws if no DeviceInformation row exists at this point.
        val deviceId = Realm.getDefaultInstance().where(DeviceInformation::class.java).findAll().first().deviceId!!
        // Records every login-state change the app reports. Exactly one true is expected, so a
        // repeated call or a false fails the test.
        val heard = mutableListOf<Boolean>()
        app.registerListener("account-test", object : AuthenticationListener {
            override fun onLoginStateChanged(isLoggedIn: Boolean) {
                heard += isLoggedIn
            }
        })
        val (earnMoney, dialog) = signInDialogFromEarnMoney()
        assertTrue(dialog.isShowing)

        val (request, signIn) = openSignIn(earnMoney, dialog)
        signIn.submit(EMAIL, PASSWORD)

        assertTrue(signIn.isFinishing)
        // The sign-in screen's result code is handed to EarnMoney by hand. That result is what
        // must close the dialog.
        shadowOf(earnMoney).receiveResult(request, shadowOf(signIn).resultCode, null)
        assertFalse(dialog.isShowing)
        assertTrue(app.session.isLoggedIn())
        assertEquals(listOf(true), heard)
        assertEquals("push-token-1", server.registeredToken(deviceId))
    }

    @Test
    fun signInChecksItsFieldsAndShowsTheServersError() {
        // Rotated first: the checks and the server's answer reach the recreated screen.
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().recreate().get()

        signIn.submit("", PASSWORD)
        // These checks run before any request. An empty email and one without an @ get the same
        // message. An empty password gets its own message, and a five-character one fails the
        // length check, which needs more than six characters.
        assertEquals("enter a valid email", signIn.error(R.id.username))
        signIn.submit("ada.example.com", PASSWORD)
        assertEquals("enter a valid email", signIn.error(R.id.username))
        signIn.submit(EMAIL, "")
        assertEquals("enter a valid password", signIn.error(R.id.password))
        signIn.submit(EMAIL, "12345")
        assertEquals("password length must be greater than 6", signIn.error(R.id.password))

        // A well-formed but wrong password passes the local checks, so the refusal comes from the
        // server as a toast while the screen stays open.
        signIn.submit(EMAIL, "wrong-password")
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast())
        assertFalse(signIn.isFinishing)
        assertFalse(app.session.isLoggedIn())
    }

    @Test
    fun backOnSignInIsNotASignIn() {
        val (earnMoney, dialog) = signInDialogFromEarnMoney()
        val (request, signIn) = openSignIn(earnMoney, dialog)

        // Back finishes with result code 1; fed back to the caller, it leaves the dialog showing
        // and nobody signed in.
        signIn.onBackPressed()

        assertTrue(signIn.isFinishing)
        assertEquals(1, shadowOf(signIn).resultCode)
        shadowOf(earnMoney).receiveResult(request, shadowOf(signIn).resultCode, null)
        assertTrue(dialog.isShowing)
        assertFalse(app.session.isLoggedIn())
    }

    @Test
    fun signUpCreatesTheSubscriberSignsInAndStoresPreferences() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // Tapping help_text switches the form to sign-up and shows the screen name field; submit
        // then fills phone and screen name as well.
        signIn.findViewById<View>(R.id.help_text).performClick()
        idle()
        assertEquals(View.VISIBLE, signIn.findViewById<View>(R.id.screen_name).visibility)

        signIn.submit("grace@example.com", "hopper123", "08032222222", "grace")

        assertTrue(signIn.isFinishing)
        // A completed sign-up finishes with result code 0, unlike back's 1. signsIn then confirms
        // the server accepted the new account's password.
        assertEquals(0, shadowOf(signIn).resultCode)
        assertTrue(app.session.isLoggedIn())
        assertEquals("grace", app.userPreferences!!.screenName)
        assertTrue(signsIn("grace@example.com", "hopper123"))
    }

    @Test
    fun signUpChecksPhoneAndScreenNameAndTheServersRefusals() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id.help_text).performClick()
        idle()

        // Local checks come first. A four-digit phone number, a blank screen name, and names of
        // two and of seventeen characters are each refused, which bounds names to 3 through 16
        // characters.
        signIn.submit("lin@example.com", "secret123", "0803", "lin")
        assertEquals("Invalid phone number", signIn.error(R.id.phone_number))
        signIn.submit("lin@example.com", "secret123", "08033333333", "")
        assertEquals("Please enter a unique screen name", signIn.error(R.id.screen_name))
        signIn.submit("lin@example.com", "secret123", "08033333333", "li")
        assertEquals("Screen name must be at least 3 digits or at most 16", signIn.error(R.id.screen_name))
        signIn.submit("lin@example.com", "secret123", "08033333333", "a".repeat(17))
        assertEquals("Screen name must be at least 3 digits or at most 16", signIn.error(R.id.screen_name))

        // With every field valid, the server refuses the fixture's EMAIL and also the screen name
        // ada, which the fixture account holds. Each refusal arrives as a toast.
        signIn.submit(EMAIL, "secret123", "08033333333", "lin")
        assertEquals("A subscriber with this email already exists", ShadowToast.getTextOfLatestToast())
        signIn.submit("lin@example.com", "secret123", "08033333333", "ada")
        assertEquals("Screen name ada is already taken", ShadowToast.getTextOfLatestToast())
        assertFalse(signIn.isFinishing)
        assertFalse(app.session.isLoggedIn())
    }

    @Test
    fun forgottenPasswordResetsWithTheMailedCode() {
        newSubscriber("forgetful@example.com", "forgetful")
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id.forgotten_password).performClick()
        val intent = shadowOf(signIn).nextStartedActivity
        assertEquals(ForgottenPasswordActivity::class.java.name, intent.component!!.className)
        val reset = Robolectric.buildActivity(ForgottenPasswordActivity::class.java, intent).setup().get()

        reset.type(R.id.username, "forgetful@example.com")
        // Only the first tap is captured, since that request makes the server print the reset
        // code.
        val log = serverLog { reset.resetButton().performClick() }
        idle()
        // The pattern needs exactly six digits after the phrase; with no match, the !! throws.
        val code = Regex("password reset code (\\d{6})").find(log)!!.groupValues[1]
        assertEquals(View.VISIBLE, reset.findViewById<View>(R.id.resetCode).visibility)

        // The same button now sends the code and the new password together. Afterwards the new
        // password must sign in and the old one must not.
        reset.type(R.id.resetCode, code)
        reset.type(R.id.password, "second-pass")
        reset.resetButton().performClick()
        idle()

        assertEquals("Password reset successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(reset.isFinishing)
        assertTrue(signsIn("forgetful@example.com", "second-pass"))
        assertFalse(signsIn("forgetful@example.com", "first-pass"))
    }

    @Test
    fun forgottenPasswordRequiresEachFieldAndBackReturnsToTheEmailStep() {
        // Built and recreated with no intent; each tap stops at the first empty field it meets.
        val reset = Robolectric.buildActivity(ForgottenPasswordActivity::class.java).setup().recreate().get()

        reset.resetButton().performClick()
        assertEquals("Required", reset.error(R.id.username))

        reset.type(R.id.username, EMAIL)
        // With an email entered, the first tap sends the request and moves to the code step. The
        // later taps then flag password before reset code.
        reset.resetButton().performClick()
        idle()
        reset.resetButton().performClick()
        assertEquals("Required", reset.error(R.id.password))
        reset.type(R.id.password, "new-pass")
        reset.resetButton().performClick()
        assertEquals("Required", reset.error(R.id.resetCode))

        // The first back tap returns to the email step, hiding the code field and enabling the
        // email field again; only a second tap finishes the screen.
        reset.findViewById<View>(R.id.back_button).performClick()
        assertEquals(View.GONE, reset.findViewById<View>(R.id.resetCode).visibility)
        assertTrue(reset.findViewById<View>(R.id.username).isEnabled)
        assertFalse(reset.isFinishing)
        reset.findViewById<View>(R.id.back_button).performClick()
        assertTrue(reset.isFinishing)
    }

    @Test
    fun logOutFromProfileShowsTheSignedOutState() {
        // Signs in first so the profile opens with the rows that logging out must hide.
        signIn()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        idle()

        profile.findViewById<View>(R.id.logout_grp).performClick()
        val dialog = ShadowDialog.getLatestDialog() as LogOutDialog
        dialog.findViewById<View>(R.id.logout_button).performClick()
        idle()

        assertFalse(dialog.isShowing)
        assertFalse(app.session.isLoggedIn())
        // Logging out must clear the stored token, not just the logged-in flag, and the open
        // profile must switch to its signed-out rows without being reopened.
        assertNull(app.session.getToken())
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.sign_up_notice).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.logout_grp).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.wallet_balance_group).visibility)
    }

    /** The reset screen's one button carries no id; it is the form's MaterialButton. */
    private fun AppCompatActivity.resetButton(): View {
        // Takes the first MaterialButton among the form's direct children only; a button nested
        // deeper is not found, and first throws when none is present.
        val form = findViewById<android.view.ViewGroup>(R.id.input_layout)
        return (0 until form.childCount).map { form.getChildAt(it) }.first { it is MaterialButton }
    }
}
