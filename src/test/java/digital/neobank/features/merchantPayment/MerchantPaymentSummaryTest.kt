/*
 * Opens the merchant payment the way the navigator starts it, then reruns the started intent on
 * the test's host. The assertion flattens the header's texts, so a duplicate or blank copy of the
 * name makes the list differ.
 */
package digital.neobank.features.merchantPayment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.navigation.AppFlowNavigator
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The merchant payment's summary, opened as the navigator's openMerchantPayment hands it the merchant: the merchant's row shows its name. */
@RunWith(RobolectricTestRunner::class)
class MerchantPaymentSummaryTest : BankServerTest() {

    /**
     * Walks the view tree depth-first and collects each TextView's text in child order. Any view
     * that is neither a TextView nor a ViewGroup adds nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun theMerchantsRowShowsItsNameOnce() {
        server.addSession("merchant-summary", "0499370881", "Sara", "Karimi")
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        app.authToken = "merchant-summary"
        KoinJavaComponent.get<AppFlowNavigator>(AppFlowNavigator::class.java)
            .openMerchantPayment("Corner Cafe", "", "#FF2E7D32", "{}", 7L, 50_000.0)
        // This is the intent that openMerchantPayment just started, carrying the merchant's
        // extras.
        val opened = shadowOf(app).nextStartedActivity
        // The activity's intent and graph, hosted on the test's host.
        val host = Robolectric.buildActivity(Host::class.java, Intent(opened).setClass(app, Host::class.java)).setup().get()
        graphHost = NavHostFragment.create(R.navigation.merchant_payment_graph)
        // commitNow attaches the nav host immediately, so awaitScreen can find the summary as the
        // graph's start.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()

        val summary = awaitScreen<MerchantPaymentSummeryFragment>()
        // One row: the name, and no second, blank copy of it.
        assertEquals(listOf("Corner Cafe"), texts(summary.binding.merchantPaymentServiceHeader))
    }
}
