/*
 * Walks a fund order from the confirm screen through the OTP screen to the waiting-invoice screen
 * in the investment fund graph. confirmAndSendCode opens the confirm screen with the given amount,
 * units and action type, and checks the OTP screen's hint for that type. It enters a code, waits
 * for the invoice screen's picture, and returns the request response passed to that screen. Each
 * test then checks which figure the request carried.
 */
package digital.neobank.features.broker

import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The OTP step after a fund order's confirm screen: a purchase asks the save OTP for its amount and sends the code with
 * that amount (the bank's request is an issue of that amount); a cancel by units asks the cancel OTP and sends the units.
 */
@RunWith(RobolectricTestRunner::class)
class BrokerOrderOtpTest : BankServerTest() {

    /**
     * Each test passes its own token, so the sessions added to the shared server do not mix
     * between tests.
     */
    private fun confirmAndSendCode(token: String, amount: String, unit: String, type: BrokerActionSubType): SaveUnitRequestResponse {
        server.addSession(token, "0499370856", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.investment_fund_graph)
        graph.setStartDestination(R.id.brokerConfirmActionFragment)
        // The confirm screen is reached straight from the buy screen's generated directions, with
        // fund F9.
        graphHost.navController.setGraph(graph, BrokerIncreaseFundFragmentDirections.toBrokerConfirmAction(amount, unit, "F9", type).arguments)

        awaitScreen<BrokerConfirmActionFragment>().binding.btnBrokerAction.performClick()
        val otp = awaitScreen<BrokerCancellationOtpFragment>()
        waitFor { otp.binding.footerText.isShown }
        // Only ISSUE gets the sale hint; every other action type, including a cancel by units,
        // gets the cancellation hint.
        val hint = if (type == BrokerActionSubType.ISSUE) R.string.fund_sale_otp_hint else R.string.fund_cancellation_otp_hint
        assertEquals(otp.getString(hint), otp.binding.hintText.text.toString())
        otp.binding.otpView.setText("12345")
        otp.binding.actionButton.performClick()
        val waiting = awaitScreen<BrokerWaitingInvoiceFragment>()
        // The invoice screen counts as ready only once its image has been served and shown.
        awaitServedPicture(waiting.binding.imageView)
        // The invoice screen receives the order's response in its arguments, so the test reads the
        // request from there.
        return waiting.requireArguments().getParcelable<Parcelable>("saveUnitResponse") as SaveUnitRequestResponse
    }

    @Test
    fun aPurchaseSendsItsCodeWithTheAmount() {
        val request = confirmAndSendCode("fund-otp-buy", "300000", "27", BrokerActionSubType.ISSUE)
        // A purchase becomes an ISSUE request carrying the 300,000 amount.
        assertEquals(BrokerRequestType.ISSUE, request.requestType)
        assertEquals(300000L, request.amount)
    }

    @Test
    fun aCancelByUnitsSendsItsCodeWithTheUnits() {
        // A cancel by units becomes a CANCEL request carrying the 20 units, not the 250,000
        // amount.
        val request = confirmAndSendCode("fund-otp-cancel", "250000", "20", BrokerActionSubType.CANCEL_BY_UNIT)
        assertEquals(BrokerRequestType.CANCEL, request.requestType)
        assertEquals(20L, request.fundUnit)
    }
}
