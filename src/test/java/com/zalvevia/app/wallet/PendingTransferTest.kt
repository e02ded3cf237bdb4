/*
 * Checks the wallet's pending transfers after airtime vends made straight through the API client.
 * vendAirtime blocks until the server accepts a 50 GLO vend, leaving one pending transfer per
 * call. The wallet opens the pending list from its alerts row and shows a badge counting the
 * pending transfers.
 */
package com.zalvevia.app.wallet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvevia.app.R
import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.main.modules.commons.web.data.VendAirtimeRequest
import com.zalvevia.app.main.modules.wallet.ui.PendingTransferActivity
import com.zalvevia.app.main.modules.wallet.ui.WalletHomeActivity
import com.zalvevia.app.pullToRefresh
import com.zalvevia.app.rows
import com.zalvevia.app.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** Pending transfers and the wallet's pending badge. */
class PendingTransferTest : ServerBackedTest() {

    private fun vendAirtime(phone: String) {
        app.client.vendAirtime(VendAirtimeRequest().apply {
            phoneNumber = phone; airtimeProviderNetwork = "GLO"; amount = BigDecimal(50); password = PASSWORD
        }).blockingFirst()
    }

    @Test
    fun pendingRowOpensThePendingTransfers() {
        signIn()
        vendAirtime("08035550000")
        val wallet = Robolectric.buildActivity(WalletHomeActivity::class.java).setup().get()
        idle()

        wallet.findViewById<View>(R.id.pending_alerts_layout).performClick()
        val intent = shadowOf(wallet).nextStartedActivity
        assertEquals(PendingTransferActivity::class.java.name, intent.component!!.className)

        // recreate() destroys and rebuilds the screen, so the rows and the refresh spinner checked
        // below belong to the second instance.
        val pending = Robolectric.buildActivity(PendingTransferActivity::class.java, intent).setup().recreate().get()
        idle()
        val rows = rows(pending.findViewById<RecyclerView>(R.id.transaction_recycler))
        // Each row is a list of its texts; the first row shows the vend as a debit of -50.00 with
        // its network and number.
        assertTrue(rows[0].containsAll(listOf("Airtime", "-50.00", "Glo airtime for 08035550000")))
        // The recreated screen's own spinner stops when a refresh comes back.
        val swipe = pending.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        swipe.pullToRefresh()
        idleUntil { !swipe.isRefreshing }
    }

    @Test
    fun badgeShowsNinePlusAboveNinePending() {
        signIn()
        // Ten vends go to 08035550000 through 08035550009; the badge caps its count, so ten shows
        // as "9+".
        repeat(10) { vendAirtime("0803555000$it") }

        val wallet = Robolectric.buildActivity(WalletHomeActivity::class.java).setup().get()
        idle()

        assertEquals(listOf("9+"), wallet.findViewById<View>(R.id.request_icon_bg).texts())
    }
}
