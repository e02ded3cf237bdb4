/*
 * Tests the profile screen and its dialogs against the server that ServerBackedTest supplies. Each
 * change is checked in three places: the server's subscriber details, the app's stored
 * userPreferences, and the rows on screen. Most tests sign up a fresh subscriber through the
 * client before signing in, so their edits leave the shared fixture account alone.
 * GalleryProvider, registered under MediaStore.AUTHORITY, answers the avatar picker's query with a
 * file path keyed by the last segment of the picked URI. Handoffs between screens are replayed by
 * reading started intents from shadows and feeding results back with receiveResult.
 */
package com.zalvevia.app.account

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.zalvevia.app.R
import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.main.modules.betforum.ui.MyBetForumPostActivity
import com.zalvevia.app.main.modules.commons.ui.SIGN_IN_FRAGMENT_REQUEST_CODE
import com.zalvevia.app.main.modules.commons.view.UpdateUserNameDialog
import com.zalvevia.app.main.modules.commons.web.data.CreateTextMemeRequest
import com.zalvevia.app.main.modules.commons.web.data.SignInRequest
import com.zalvevia.app.main.modules.commons.web.data.SignUpRequest
import com.zalvevia.app.main.modules.hmi.ui.MyHmiPostActivity
import com.zalvevia.app.main.modules.jokes.ui.MyJokesActivity
import com.zalvevia.app.main.modules.profile.ui.ProfileActivity
import com.zalvevia.app.main.modules.profile.ui.RulesAndRegulationsActivity
import com.zalvevia.app.main.modules.profile.ui.UpdateAvatarDialog
import com.zalvevia.app.main.modules.profile.ui.VerifyEmailDialog
import com.zalvevia.app.main.modules.usermanagement.ui.SignInActivity
import com.zalvevia.app.main.modules.wallet.ui.EarnMoneyActivity
import com.zalvevia.app.main.modules.wallet.ui.WalletHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Profile jobs: view the profile signed in and out, update screen name, avatar and reader mode,
 * verify the email address, read the rules.
 */
class ProfileTest : ServerBackedTest() {

    /** The gallery's answer to a pick: the picked image's file path in MediaStore's DATA column, or none for an unknown image. */
    class GalleryProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * A URI whose last segment has no entry gets a null cursor. Otherwise it gets one row with
         * a single DATA column, whatever projection, selection or sort was asked for.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? =
            picked[uri.lastPathSegment]?.let { MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String = "image/png"
        /**
         * Writes change nothing: insert returns no URI, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Keys are the last path segments of image URIs, and values are the file paths
             * returned in the DATA column.
             */
            val picked = HashMap<String, String>()
        }
    }

    /** A subscriber of the test's own, signed in the way SignInViewModel leaves the app. */
    private fun signInAsNew(screenName: String, password: String = "pass-$screenName") {
        val email = "$screenName@example.com"
        app.client.signUp(SignUpRequest().also {
            it.email = email
            it.password = password
            it.phoneNumber = "08034444444"
            it.screenName = screenName
        }).blockingFirst()
        signIn(email, password)
    }

    private fun openProfile(): ProfileActivity {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        idle()
        return profile
    }

    /**
     * Reads the details straight from the server and blocks; the !! fails the test when the
     * response has no body.
     */
    private fun serverDetails() = app.client.getSubscriberDetails().blockingFirst().responseBody!!

    /** The value beside a row's title. */
    private fun Activity.rowValue(row: Int) = (findViewById<ViewGroup>(row).getChildAt(1) as TextView).text.toString()

    private fun Activity.visibility(id: Int) = findViewById<View>(id).visibility

    private fun ProfileActivity.opens(row: Int): Intent {
        findViewById<View>(row).performClick()
        // The tapped row must start an activity. Its intent is taken off the shadow's queue, so
        // each call reads the next one started.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun signedInProfileShowsDetailsCountsReferralAndBalance() {
        signIn()
        // One joke made through the client is still awaiting approval, so the pending jokes row
        // must read 1 while the pending HMI row reads 0.
        app.client.createTextMeme(CreateTextMemeRequest("Pending joke", "Waiting for approval")).blockingFirst()
        val profile = openProfile()

        assertEquals("ada", profile.rowValue(R.id.screen_name))
        assertEquals(EMAIL, profile.rowValue(R.id.username))
        assertEquals("08030000000", profile.rowValue(R.id.phone_number))
        assertEquals("1", profile.rowValue(R.id.my_joke_posts_section))
        assertEquals("0", profile.rowValue(R.id.pending_hmi_post))
        // The balance is shown with digit grouping and two decimals.
        assertEquals("5,000.00", profile.findViewById<TextView>(R.id.wallet_balance).text.toString())
        assertEquals(View.VISIBLE, profile.visibility(R.id.verify_email_grp))
        assertEquals(View.VISIBLE, profile.visibility(R.id.join_referral_program_grp))
        assertEquals(View.GONE, profile.visibility(R.id.referral_program_grp))
        assertEquals(View.GONE, profile.visibility(R.id.sign_up_notice))

        val jokes = profile.opens(R.id.my_joke_posts_section)
        assertEquals(MyJokesActivity::class.java.name, jokes.component!!.className)
        // The jokes row passes its mode as a serializable extra, here the string pending.
        assertEquals("pending", jokes.getSerializableExtra("mode"))
        assertEquals(MyHmiPostActivity::class.java.name, profile.opens(R.id.pending_hmi_post).component!!.className)
        assertEquals(MyBetForumPostActivity::class.java.name, profile.opens(R.id.my_bet_forum_posts).component!!.className)
        assertEquals(EarnMoneyActivity::class.java.name, profile.opens(R.id.join_referral_program_grp).component!!.className)
        assertEquals(WalletHomeActivity::class.java.name, profile.opens(R.id.wallet_balance_group).component!!.className)
    }

    @Test
    fun signedOutProfileOffersSignInAndLoadsAfterIt() {
        val profile = openProfile()

        assertEquals(View.VISIBLE, profile.visibility(R.id.sign_up_notice))
        // Signed out, every row tied to an account is hidden and only the sign-up notice shows.
        listOf(R.id.screen_name, R.id.logout_grp, R.id.wallet_balance_group, R.id.avatar_group, R.id.verify_email_grp)
            .forEach { assertEquals(View.GONE, profile.visibility(it)) }

        profile.findViewById<View>(R.id.sign_up_notice).performClick()
        val started = shadowOf(profile).nextStartedActivityForResult
        assertEquals(SignInActivity::class.java.name, started.intent.component!!.className)
        // The sign-in must be started for a result with SIGN_IN_FRAGMENT_REQUEST_CODE.
        assertEquals(SIGN_IN_FRAGMENT_REQUEST_CODE, started.requestCode)

        val signIn = Robolectric.buildActivity(SignInActivity::class.java, started.intent).setup().get()
        signIn.findViewById<EditText>(R.id.username).setText(EMAIL)
        signIn.findViewById<EditText>(R.id.password).setText(PASSWORD)
        signIn.findViewById<View>(R.id.sign_in_btn).performClick()
        idle()
        // The sign-in result is handed back by hand, and the looper is idled again so the
        // profile's reload reaches the screen.
        shadowOf(profile).receiveResult(started.intent, shadowOf(signIn).resultCode, null)
        idle()
        assertEquals(View.GONE, profile.visibility(R.id.sign_up_notice))
        assertEquals("ada", profile.rowValue(R.id.screen_name))
        assertEquals(View.VISIBLE, profile.visibility(R.id.logout_grp))
    }

    @Test
    fun updateScreenNameThroughItsDialog() {
        signInAsNew("renamer")
        val profile = openProfile()

        profile.findViewById<View>(R.id.screen_name).performClick()
        val dialog = ShadowDialog.getLatestDialog() as UpdateUserNameDialog
        // The dialog opens prefilled with the current screen name.
        assertEquals("renamer", dialog.findViewById<EditText>(R.id.display_name).text.toString())
        dialog.findViewById<EditText>(R.id.display_name).setText("renamed")
        dialog.findViewById<View>(R.id.update_btn).performClick()
        idle()

        assertFalse(dialog.isShowing)
        // A rename counts only when the server, the stored preferences and the row on screen all
        // hold the new name.
        assertEquals("renamed", serverDetails().screenName)
        assertEquals("renamed", app.userPreferences!!.screenName)
        assertEquals("renamed", profile.rowValue(R.id.screen_name))
    }

    @Test
    fun profileDialogsRefuseBlankAndCloseWhenNothingChanged() {
        signInAsNew("keeper")
        val profile = openProfile()

        profile.findViewById<View>(R.id.screen_name).performClick()
        val nameDialog = ShadowDialog.getLatestDialog() as UpdateUserNameDialog
        val nameField = nameDialog.findViewById<EditText>(R.id.display_name)
        // Whitespace alone counts as blank: the dialog sets a required error and stays open.
        nameField.setText("   ")
        nameDialog.findViewById<View>(R.id.update_btn).performClick()
        assertEquals("required", nameField.error.toString())
        assertTrue(nameDialog.isShowing)
        // Sending the unchanged name still closes the dialog, and the server keeps the same name.
        nameField.setText("keeper")
        nameDialog.findViewById<View>(R.id.update_btn).performClick()
        idle()
        assertFalse(nameDialog.isShowing)
        assertEquals("keeper", serverDetails().screenName)

        profile.findViewById<View>(R.id.avatar_group).performClick()
        val avatarDialog = ShadowDialog.getLatestDialog() as UpdateAvatarDialog
        // Updating with no picked image closes the dialog and leaves the server with no picture
        // URL.
        avatarDialog.findViewById<View>(R.id.update_btn).performClick()
        idle()
        assertFalse(avatarDialog.isShowing)
        assertNull(serverDetails().profilePictureUrl)
    }

    @Test
    fun updateAvatarWithAPickedImage() {
        signInAsNew("painter")
        val image = File(app.filesDir, "holiday.png")
        // Writes a real 300 by 200 PNG so the upload has a file at the path the provider returns.
        image.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Only key 41 is answered, so the first result below, for image 40, gets no row from the
        // provider.
        GalleryProvider.picked["41"] = image.absolutePath
        Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        val profile = openProfile()

        profile.findViewById<View>(R.id.avatar_group).performClick()
        val dialog = ShadowDialog.getLatestDialog() as UpdateAvatarDialog
        dialog.findViewById<View>(R.id.post_avatar).performClick()
        val pick = shadowOf(profile).nextStartedActivityForResult
        // The pick is started from the profile activity, so its results are fed back through the
        // profile's shadow.
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // An image the gallery no longer answers for is passed over, and the dialog waits for another pick.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/40")))
        assertTrue(dialog.isShowing)
        val picked = Intent().setData(Uri.parse("content://media/external/images/media/41"))
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, picked)
        dialog.findViewById<View>(R.id.update_btn).performClick()

        // Idles until the dialog closes rather than idling once, since the update may need more
        // than one pass of the looper.
        idleUntil { !dialog.isShowing }
        val avatarUrl = serverDetails().profilePictureUrl
        assertNotNull(avatarUrl)
        // The URL the server stored must also be saved as the avatar preference.
        assertEquals(avatarUrl, app.userPreferences!!.avatar)
        val shown = profile.findViewById<ImageView>(R.id.poster_avatar)
        // Picasso hands finished images over in batches after a delay, so the clock must move.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); shown.drawable is BitmapDrawable }
    }

    @Test
    fun readerModeSwitchUpdatesServerAndPreference() {
        signInAsNew("reader")
        val profile = openProfile()
        val switch = profile.findViewById<Switch>(R.id.reader_mode_switch)
        assertFalse(switch.isChecked)

        switch.performClick()
        idle()

        assertTrue(serverDetails().readerMode)
        assertTrue(app.userPreferences!!.readerMode!!)
        assertTrue(switch.isEnabled)
    }

    @Test
    fun failedReaderModeUpdateEnablesTheSwitchAgainAndSaysWhy() {
        signInAsNew("unlucky")
        val profile = openProfile()
        // A zero lifetime makes the server issue a token that is already expired. The lifetime is
        // set back at once so later sign-ins get normal tokens.
        server.tokenLifetimeSeconds = 0
        val expired = app.client.signIn(SignInRequest().also { it.username = "unlucky@example.com"; it.password = "pass-unlucky" })
            .blockingFirst().responseBody
        server.tokenLifetimeSeconds = 3600
        // The session now holds the expired token with a password that does not sign in, so the
        // switch's request is expected to fail.
        app.session.saveToken("unlucky@example.com", "a-forgotten-password", expired)

        val switch = profile.findViewById<Switch>(R.id.reader_mode_switch)
        switch.performClick()
        idle()

        // After the failure the switch is enabled again, a toast gives the reason, and the stored
        // preference stays false.
        assertTrue(switch.isEnabled)
        assertEquals("Service unavailable, please try again later", ShadowToast.getTextOfLatestToast())
        assertFalse(app.userPreferences!!.readerMode!!)
    }

    @Test
    fun verifyEmailWithTheMailedCode() {
        signInAsNew("verifier")
        val profile = openProfile()
        assertEquals(View.VISIBLE, profile.visibility(R.id.verify_email_grp))

        profile.findViewById<View>(R.id.verify_email_grp).performClick()
        val dialog = ShadowDialog.getLatestDialog() as VerifyEmailDialog
        // Only the resend tap is captured, since that request makes the server print the six-digit
        // code.
        val log = serverLog { dialog.findViewById<View>(R.id.resend_btn).performClick() }
        idle()
        assertEquals("email verification code sent", ShadowToast.getTextOfLatestToast())
        val code = Regex("email verification code (\\d{6})").find(log)!!.groupValues[1]

        // Uses a code certain to be wrong: 000000, or 111111 if 000000 happens to be the real one.
        dialog.findViewById<EditText>(R.id.verification_code).setText("000000".takeIf { it != code } ?: "111111")
        dialog.findViewById<View>(R.id.verify_btn).performClick()
        idle()
        assertEquals("Invalid code", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.verification_code).setText(code)
        dialog.findViewById<View>(R.id.verify_btn).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(serverDetails().emailVerified)
        // A successful verification must hide the verify row without the profile being reopened.
        assertEquals(View.GONE, profile.visibility(R.id.verify_email_grp))
    }

    @Test
    fun rulesRowOpensTheRulesPage() {
        // No sign-in here, so the rules row must work for a signed-out user.
        val profile = openProfile()

        val intent = profile.opens(R.id.rules_and_reg_grp)
        assertEquals(RulesAndRegulationsActivity::class.java.name, intent.component!!.className)
        val rules = Robolectric.buildActivity(RulesAndRegulationsActivity::class.java, intent).setup().get()

        val webView = rules.findViewById<WebView>(R.id.web_view)
        assertEquals(View.VISIBLE, webView.visibility)
        // The page must be loaded into the visible WebView; lastLoadedUrl holds the last URL
        // passed to loadUrl.
        assertEquals("https://www.sample-app.example/rules-and-regulations", shadowOf(webView).lastLoadedUrl)
    }
}
