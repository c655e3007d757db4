package digital.neobank.features.standingOrder

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "standing-token"
        val viewModel = GlobalContext.get().get<StandingOrderViewModel>()
        assertNull(viewModel.getPendingTransactionId())

        viewModel.createStandingOrder(StandingOrderCreateRequest(amount = 250000.0, destination = "0101234567"))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.pendingLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val created = viewModel.pendingLiveData.value!!
        assertEquals(created.id, viewModel.getPendingTransactionId())
        assertEquals(250000.0, created.amount!!, 0.0)
    }
}
