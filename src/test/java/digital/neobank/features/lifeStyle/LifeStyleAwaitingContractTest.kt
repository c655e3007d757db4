/*
 * Seeds a session with one PENDING split-pay mandate, opens the lifeStyle graph with that
 * session's token, and follows the first primary-list row through the info screen to the details
 * screen. Each click waits first for a bound view holder or for the info root to become visible,
 * because rows and content appear only after the server answers.
 */
package digital.neobank.features.lifeStyle

import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An awaiting buy-now-pay-later contract: its row opens its overview, whose confirm opens its details. */
@RunWith(RobolectricTestRunner::class)
class LifeStyleAwaitingContractTest : BankServerTest() {

    @Test
    fun anAwaitingContractOpensItsOverviewAndThenItsDetails() {
        server.addSession("life-awaiting", "0499370892", "Sara", "Karimi")
        server.addSplitPayMandate("life-awaiting", 31, "Shop D", "PENDING")

        openGraph(R.navigation.lifeStyle, "life-awaiting")
        val list = awaitScreen<LifeStyleListFragment>()
        waitFor { list.binding.listPrimary.findViewHolderForAdapterPosition(0) != null }
        // The PENDING mandate is the only row seeded, so position 0 of listPrimary is that
        // mandate.
        list.binding.listPrimary.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val overview = awaitScreen<LifeStyleInfoFragment>()
        waitFor { overview.binding.root.visibility == View.VISIBLE }
        tap(overview.binding.actionButton)

        val details = awaitScreen<LifeStyleDetailsFragment>()
        assertEquals("Shop D", details.binding.fourthText.text.toString())
    }
}
