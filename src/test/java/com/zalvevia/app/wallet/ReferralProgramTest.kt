/*
 * Walks the earn-money screen and the referral programme sign-up for members and guests. The
 * explanation text is compared whole, with its amounts formatted in naira. A signed-in member's
 * register button opens JoinReferralProgramActivity for result, while a guest's shows the sign-in
 * dialog. Joining from the wallet's transfer menu ends with an unsuccessful result that the wallet
 * takes back, and bank transfer stays disabled. Registration itself rejects a guest and an unknown
 * referral code with toasts.
 */
package com.zalvevia.app.wallet

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.zalvevia.app.R
import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.main.modules.commons.ui.REGISTER_REFERRAL_PROGRAM_REQUEST_CODE
import com.zalvevia.app.main.modules.commons.view.SignInDialog
import com.zalvevia.app.main.modules.wallet.ui.EarnMoneyActivity
import com.zalvevia.app.main.modules.wallet.ui.JoinReferralProgramActivity
import com.zalvevia.app.main.modules.wallet.ui.TransferMenuDialog
import com.zalvevia.app.main.modules.wallet.ui.WalletHomeActivity
import com.zalvevia.app.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Earn money and joining the paid referral programme. The payment
 * stand-in ends every payment unpaid, and the subscription must stay off.
 */
class ReferralProgramTest : ServerBackedTest() {

    private val explanation = "You earn ₦500.00 for every person you refer to join our referral programme." +
            " A Registration fee of ₦1,000.00 applies."

    @Test
    fun earnMoneyExplainsTheProgrammeAndOpensRegistration() {
        signIn()
        val screen = Robolectric.buildActivity(EarnMoneyActivity::class.java).setup().get()
        idle()

        assertTrue(screen.window.decorView.texts().contains(explanation))
        // The referral code header stays hidden for a member who has not joined.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.your_ref_code_header).visibility)
        screen.findViewById<View>(R.id.register_btn).performClick()

        val join = shadowOf(screen).nextStartedActivityForResult
        assertEquals(JoinReferralProgramActivity::class.java.name, join.intent.component!!.className)
        assertEquals(REGISTER_REFERRAL_PROGRAM_REQUEST_CODE, join.requestCode)
    }

    @Test
    fun earnMoneyAsksAGuestToSignIn() {
        val screen = Robolectric.buildActivity(EarnMoneyActivity::class.java).setup().get()
        idle()

        assertTrue(screen.window.decorView.texts().contains(explanation))
        screen.findViewById<View>(R.id.register_btn).performClick()

        assertTrue(ShadowDialog.getLatestDialog() is SignInDialog)
        // The guest stays on the screen, because the dialog takes the place of any navigation.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun unpaidSubscriptionLeavesTheMemberUnsubscribed() {
        signIn()
        val wallet = Robolectric.buildActivity(WalletHomeActivity::class.java).setup().get()
        idle()
        wallet.findViewById<View>(R.id.transfer_icon_bg).performClick()
        // The transfer menu is the latest dialog; its referral sign-up entry starts the join
        // screen for result from the wallet.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.referral_program_sign_up).performClick()
        val started = shadowOf(wallet).nextStartedActivityForResult

        val join = Robolectric.buildActivity(JoinReferralProgramActivity::class.java, started.intent).setup().get()
        join.findViewById<View>(R.id.register_btn).performClick()
        idle()

        assertTrue(join.isFinishing)
        val result = shadowOf(join).resultIntent
        // The default is true, so a false here proves the screen wrote the flag.
        assertFalse(result.getBooleanExtra("successful", true))
        assertEquals("Payment Canceled", result.getStringExtra("responseMessage"))
        assertFalse(app.client.getReferralProgramSubscriptionStatus().blockingFirst().responseBody!!.subscribed)

        // The join screen's result code and intent are handed back to the wallet as its activity
        // result. The menu is then reopened to read its state after that result.
        shadowOf(wallet).receiveResult(started.intent, shadowOf(join).resultCode, result)
        idle()
        wallet.findViewById<View>(R.id.transfer_icon_bg).performClick()
        val menu = ShadowDialog.getLatestDialog() as TransferMenuDialog
        // The bank transfer entry stays disabled because the member is still not subscribed.
        assertFalse(menu.findViewById<Button>(R.id.transfer).isEnabled)
    }

    @Test
    fun registrationChecksSignInAndReferralCode() {
        val guest = Robolectric.buildActivity(JoinReferralProgramActivity::class.java).setup().get()
        guest.findViewById<View>(R.id.register_btn).performClick()
        idle()
        // Without a signed-in user, registration fails at once with a generic toast.
        assertEquals("Unable to register, please contact administrator", ShadowToast.getTextOfLatestToast())

        signIn()
        val member = Robolectric.buildActivity(JoinReferralProgramActivity::class.java).setup().get()
        member.findViewById<EditText>(R.id.referral_code).setText("NO-SUCH-CODE")
        member.findViewById<View>(R.id.register_btn).performClick()
        idle()
        assertEquals("Invalid referral code", ShadowToast.getTextOfLatestToast())
        assertFalse(member.isFinishing)
        // After a rejected code, the screen stays open and re-enables its button for another try.
        assertTrue(member.findViewById<View>(R.id.register_btn).isEnabled)
    }
}
