/*
 * Robolectric tests that build WalletHomeActivity, call idle() after setup and after taps, then
 * check the screen's texts, the dialog shown and the activities started. The first two call
 * signIn(). The first also buys airtime through app.client before the activity is built, so the
 * screen's first load must already show that purchase. The third skips sign-in and expects a toast
 * in place of the transfer menu, with nothing reaching RxJava's global error handler.
 */
package com.zalvevia.app.wallet

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.zalvevia.app.R
import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.main.modules.commons.ui.REGISTER_REFERRAL_PROGRAM_REQUEST_CODE
import com.zalvevia.app.main.modules.commons.web.data.VendAirtimeRequest
import com.zalvevia.app.main.modules.wallet.ui.AirtimeTransferActivity
import com.zalvevia.app.main.modules.wallet.ui.JoinReferralProgramActivity
import com.zalvevia.app.main.modules.wallet.ui.TransferMenuDialog
import com.zalvevia.app.main.modules.wallet.ui.WalletHomeActivity
import com.zalvevia.app.rows
import com.zalvevia.app.texts
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** Wallet home and the transfer menu it opens, gated on the referral programme status. */
class WalletHomeTest : ServerBackedTest() {

    @Test
    fun walletShowsBalanceHistoryAndTransfers() {
        signIn()
        app.client.vendAirtime(VendAirtimeRequest().apply {
            phoneNumber = "08031234567"; airtimeProviderNetwork = "MTN"; amount = BigDecimal(100); password = PASSWORD
        }).blockingFirst()

        val wallet = Robolectric.buildActivity(WalletHomeActivity::class.java).setup().get()
        idle()

        // The shown balance is what is left after the 100 airtime purchase, formatted with the
        // naira sign, a thousands separator and two decimals.
        assertTrue(wallet.window.decorView.texts().contains("₦4,900.00"))
        val pendingBadge = wallet.findViewById<View>(R.id.request_icon_bg)
        assertEquals(listOf("1"), pendingBadge.texts())
        val recycler = wallet.findViewById<RecyclerView>(R.id.transaction_recycler)
        val history = rows(recycler)
        // The history tab is expected to hold three rows. The second must carry the commission
        // earning's label, signed amount and narration; containsAll ignores their order.
        assertEquals(3, history.size)
        assertTrue(history[1].containsAll(listOf("Commission Earning", "+1500.00", "Referral earning")))

        wallet.findViewById<View>(R.id.transfer_tab).performClick()
        idle()
        val transfers = rows(recycler)
        assertEquals(1, transfers.size)
        // The airtime debit shows a minus sign, and its narration names the network and phone
        // number used in the purchase above.
        assertTrue(transfers[0].containsAll(listOf("Airtime", "-100.00", "MTN airtime for 08031234567")))
    }

    @Test
    fun transferMenuFollowsProgrammeStatus() {
        signIn()
        val wallet = Robolectric.buildActivity(WalletHomeActivity::class.java).setup().get()
        idle()

        wallet.findViewById<View>(R.id.transfer_icon_bg).performClick()
        val menu = ShadowDialog.getLatestDialog() as TransferMenuDialog
        // The signed-in user is expected to be outside the referral programme, so transfer is
        // disabled and the sign-up entry is offered instead.
        assertFalse(menu.findViewById<Button>(R.id.transfer).isEnabled)
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.referral_program_sign_up).visibility)

        menu.findViewById<View>(R.id.buy_airtime).performClick()
        val airtime = shadowOf(wallet).nextStartedActivity
        assertEquals(AirtimeTransferActivity::class.java.name, airtime.component!!.className)
        val balance = app.client.getWalletBalance().blockingFirst().responseBody.availableBalance
        // assertEquals uses BigDecimal.equals, which also compares scale. The extra must therefore
        // carry the client's scale: 4900.00 matches a balance of 4900.00, but 4900 would not.
        assertEquals(balance, BigDecimal(airtime.getStringExtra("availableBalance")))
        assertTrue(wallet.window.decorView.texts().contains(airtime.getStringExtra("formattedAvailableBalance")))
        assertFalse(menu.isShowing)

        wallet.findViewById<View>(R.id.transfer_icon_bg).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.referral_program_sign_up).performClick()
        val join = shadowOf(wallet).nextStartedActivityForResult
        assertEquals(JoinReferralProgramActivity::class.java.name, join.intent.component!!.className)
        assertEquals(REGISTER_REFERRAL_PROGRAM_REQUEST_CODE, join.requestCode)
    }

    /**
     * Opened from an earning push while signed out, the status never arrives: the menu waits for it.
     * An error that reaches RxJava's global handler would end the app on a device.
     */
    @Test
    fun transferMenuWaitsForAnUnknownStatus() {
        val crashes = mutableListOf<Throwable>()
        // Installed before the activity is built, so errors raised during its setup are collected
        // too; the list must stay empty.
        RxJavaPlugins.setErrorHandler { crashes += it }
        val wallet = Robolectric.buildActivity(WalletHomeActivity::class.java).setup().get()
        idle()

        wallet.findViewById<View>(R.id.transfer_icon_bg).performClick()

        assertEquals("Determining program status", ShadowToast.getTextOfLatestToast())
        // Null means no dialog was shown in this test at all, not merely that one was dismissed.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
