/*
 * Drives the bank transfer and airtime screens against the test server and compares the wallet
 * balance before and after. open fetches the balance and passes it both formatted and as JSON,
 * since those are the extras the screens start from. send taps the transfer button, and
 * confirmWith fills in the password dialog that a valid form opens. Validation errors land on the
 * fields and stop before the dialog, and a wrong password leaves the dialog, the screen and the
 * balance untouched.
 */
package com.zalvevia.app.wallet

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.Spinner
import com.google.gson.Gson
import com.zalvevia.app.R
import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.main.modules.usermanagement.ui.PasswordProtectedActionDialog
import com.zalvevia.app.main.modules.wallet.ui.AirtimeTransferActivity
import com.zalvevia.app.main.modules.wallet.ui.BankTransferActivity
import com.zalvevia.app.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Bank transfer and airtime. The menu enables the bank transfer only for a
 * subscribed member, and nobody can subscribe here, so the screens start with the extras the
 * menu passes.
 */
class TransferTest : ServerBackedTest() {

    /**
     * Asks the server on every call, so before and after values reflect completed transfers.
     */
    private fun balance() = app.client.getWalletBalance().blockingFirst().responseBody.availableBalance

    private fun <T : Activity> open(type: Class<T>): T {
        val intent = Intent(app, type)
            .putExtra("formattedAvailableBalance", "₦" + DecimalFormat("#,###.00").format(balance()))
            .putExtra("availableBalance", Gson().toJson(balance()))
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun Activity.field(id: Int) = findViewById<EditText>(id)

    private fun Activity.send() {
        findViewById<android.view.View>(R.id.transfer_btn).performClick()
        idle()
    }

    /** Types the password into the open password dialog and confirms it. */
    private fun confirmWith(password: String): PasswordProtectedActionDialog {
        // The cast fails unless the latest dialog is the password dialog, so callers must already
        // have passed form validation.
        val dialog = ShadowDialog.getLatestDialog() as PasswordProtectedActionDialog
        dialog.findViewById<EditText>(R.id.password).setText(password)
        dialog.findViewById<android.view.View>(R.id.action_btn).performClick()
        idle()
        return dialog
    }

    @Test
    fun bankTransferCashesOut() {
        signIn()
        val before = balance()
        val screen = open(BankTransferActivity::class.java)
        assertEquals(2, screen.findViewById<Spinner>(R.id.bank).adapter.count)

        screen.field(R.id.account_number).setText("0123456789")
        idle()
        // Typing a full account number triggers the account name lookup; idle lets it return and
        // show the holder's name.
        assertTrue(screen.window.decorView.texts().contains("ADA LOVELACE"))
        screen.field(R.id.amount).setText("100")
        screen.send()
        confirmWith(PASSWORD)

        assertEquals("Your request has been received and will be treated shortly", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        // BigDecimal equality also compares scale, and subtracting 100 keeps the earlier balance's
        // scale, so the server must report the balance with the same scale.
        assertEquals(before - BigDecimal(100), balance())
        val transfer = app.client.getTransferHistory(0, 10).blockingFirst().responseBody.content[0]
        // The newest transfer comes first in the history page.
        assertEquals("Transfer to ADA LOVELACE, First Example Bank 0123456789", transfer.description)
    }

    @Test
    fun bankTransferChecksAccountAmountAndPassword() {
        signIn()
        val before = balance()
        val screen = open(BankTransferActivity::class.java)
        val account = screen.field(R.id.account_number)
        val amount = screen.field(R.id.amount)

        screen.send()
        assertEquals("required", account.error)

        account.setText("1111111111")
        amount.setText("100")
        screen.send()
        // The expected message ends with a space, and the comparison is exact.
        assertEquals("Invalid account ", account.error)

        account.setText("0123456789")
        amount.setText("")
        screen.send()
        assertEquals("amount must be greater than 50", amount.error)
        amount.setText("999999")
        screen.send()
        assertEquals("insufficient balance", amount.error)
        // A lone dot is treated like an empty amount and gets the minimum message rather than a
        // parse failure.
        amount.setText(".")
        screen.send()
        assertEquals("amount must be greater than 50", amount.error)
        // None of the failed attempts above opened the password dialog.
        assertNull(ShadowDialog.getLatestDialog())

        amount.setText("100")
        screen.send()
        val dialog = confirmWith("")
        assertEquals("required", dialog.findViewById<EditText>(R.id.password).error)
        // The same dialog is reused, because confirmWith finds it again as the latest dialog.
        confirmWith("not-my-password")
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertFalse(screen.isFinishing)
        assertEquals(before, balance())
    }

    @Test
    fun airtimeIsVended() {
        signIn()
        val before = balance()
        val screen = open(AirtimeTransferActivity::class.java)
        assertEquals(4, screen.findViewById<Spinner>(R.id.network).adapter.count)

        screen.field(R.id.phone_number).setText("08031112222")
        screen.send()
        // No amount is typed, so the debit of 100 checked below comes from the amount the screen
        // starts with.
        confirmWith(PASSWORD)

        assertEquals("Your request has been received and will be treated shortly", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        assertEquals(before - BigDecimal(100), balance())
        val transfer = app.client.getTransferHistory(0, 10).blockingFirst().responseBody.content[0]
        // No network is chosen, so the spinner's starting selection names the vend as MTN.
        assertEquals("MTN airtime for 08031112222", transfer.description)
    }

    @Test
    fun airtimeChecksPhoneAmountAndPassword() {
        signIn()
        val before = balance()
        val screen = open(AirtimeTransferActivity::class.java)
        val phone = screen.field(R.id.phone_number)
        val amount = screen.field(R.id.amount)

        amount.setText("20")
        screen.send()
        assertEquals("required", phone.error)
        // Every field is checked in one pass, so both errors show together; 20 is under the
        // minimum.
        assertEquals("amount must be greater than 50", amount.error)
        amount.setText(".")
        screen.send()
        assertEquals("amount must be greater than 50", amount.error)

        phone.setText("0803111222")
        amount.setText("999999")
        screen.send()
        // Ten digits is rejected, while the eleven-digit number below is accepted.
        assertEquals("invalid phone number", phone.error)
        assertEquals("insufficient balance", amount.error)
        assertNull(ShadowDialog.getLatestDialog())

        phone.setText("08031112222")
        amount.setText("100")
        screen.send()
        confirmWith("not-my-password")
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertEquals(before, balance())
    }
}
