/*
 * Opens Vamino's graph at its guide and navigates straight to the signature-failed screen with
 * "Certificate expired" as its argument. It checks that this message is the first row of the
 * screen's item list and that the retry button returns to the guide.
 */
package digital.neobank.features.loans.vamino

import android.widget.TextView
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A failed Vamino signature (VaminoDigitalSignFailedFragment on VaminoActivity's graph): the bank's message, then back to the guide. */
@RunWith(RobolectricTestRunner::class)
class VaminoDigitalSignFailedTest : BankServerTest() {

    @Test
    fun theFailureShowsTheMessageAndItsButtonReturnsToTheGuide() {
        server.addSession("vamino-sign-failed", "0499370891", "Sara", "Karimi")
        openGraph(R.navigation.vaminoGraph, "vamino-sign-failed")
        awaitScreen<VaminoGuideFragment>()
        graphHost.navController.navigate(VaminoDigitalSignProcessingFragmentDirections.toVaminoDigitalSignFailed("Certificate expired"))

        val failed = awaitScreen<VaminoDigitalSignFailedFragment>()
        // The list's first row appears only after layout, so the test waits before reading its
        // label.
        waitFor { failed.binding.itemList.getChildAt(0) != null }
        assertEquals("Certificate expired", failed.binding.itemList.getChildAt(0).findViewById<TextView>(R.id.imageTextRowLabel)!!.text.toString())
        failed.binding.retryButton.performClick()
        awaitScreen<VaminoGuideFragment>()
    }
}
