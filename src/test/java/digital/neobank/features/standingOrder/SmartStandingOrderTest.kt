/*
 * Drives StandingOrderViewModel's create path against the test server and checks that the created
 * order shows up both in pendingLiveData and in getPendingTransactionId. The first test calls the
 * view model straight from the Koin container and pumps the main looper until the result is
 * posted. The second starts StandingOrderActivity with a zero amount, then hands the running
 * activity a new intent with a real amount. It checks that the pending order carries the second
 * intent's amount.
 */
package digital.neobank.features.standingOrder

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * StandingOrderActivity's smart flow: the order created from the transfer becomes the pending id
 * that sends the activity to the compare screen.
 */
@RunWith(RobolectricTestRunner::class)
class SmartStandingOrderTest : BankServerTest() {

    @Test
    fun theCreatedOrderBecomesThePendingOne() {
        server.addSession("standing-token", "0499370899", "Sara", "Karimi")
        // Uses the token the session was registered under, so the create request is made as that
        // customer.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "standing-token"
        val viewModel = GlobalContext.get().get<StandingOrderViewModel>()
        // A fresh view model has no pending id, so a later non-null value can only come from this
        // create.
        assertNull(viewModel.getPendingTransactionId())

        viewModel.createStandingOrder(StandingOrderCreateRequest(amount = 250000.0, destination = "0101234567"))
        // Polls for up to ten seconds and idles the main looper on each pass so posted LiveData
        // values are delivered; on timeout the !! below fails the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.pendingLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val created = viewModel.pendingLiveData.value!!
        // The posted order and the pending id must agree, and the amount must survive the round
        // trip exactly (delta 0.0).
        assertEquals(created.id, viewModel.getPendingTransactionId())
        assertEquals(250000.0, created.amount!!, 0.0)
    }

    @Test
    fun aSmartOrderThatReachesTheRunningActivityIsTheOneCreated() {
        server.addSession("standing-new-intent", "0499370898", "Sara", "Karimi")
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        app.authToken = "standing-new-intent"
        fun smartOrder(amount: Double) = Intent(app, StandingOrderActivity::class.java)
            .putExtra("EXTRA_STANDING_SMART_AMOUNT", amount)
            .putExtra("EXTRA_STANDING_SMART_DESTINATION_NUMBER", "0101234567")
        // running with no amount yet (no order made), then a transfer's smart order comes to it
        val activity = Robolectric.buildActivity(StandingOrderActivity::class.java, smartOrder(0.0)).setup()
        // Delivers the second intent to the activity that is already running instead of starting a
        // new one.
        activity.newIntent(smartOrder(250000.0))
        val viewModel = activity.get().viewModel
        waitFor { viewModel.getPendingTransactionId() != null }

        // Expects the second intent's 250000.0, not the 0.0 the activity was started with.
        assertEquals(250000.0, viewModel.pendingLiveData.value?.amount)
    }
}
