package digital.neobank.features.broker

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.platform.AndroidApplication
import digital.neobank.stubs.BankServerStandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The broker screens' fund total: what the customer holds in every fund, summed. */
@RunWith(RobolectricTestRunner::class)
class BrokerFundTotalTest {

    companion object {
        private val server = BankServerStandIn()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }

    @Test
    fun totalIsTheSumOfTheCustomersAmountsInAllFunds() {
        server.addSession("broker-token", "0499370899", "Sara", "Karimi")
        // Two holdings of 1,500 and 2,500, so the expected total is 4,000.
        server.addFund("broker-token", "F1", "Fixed income", 1500L)
        server.addFund("broker-token", "F2", "Mixed", 2500L)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "broker-token"
        val viewModel = GlobalContext.get().get<BrokerViewModel>()

        viewModel.loadCustomerFunds()
        // Polls up to 200 times, about 10 seconds; if the value never arrives the loop ends and
        // the assertion fails on null.
        for (i in 1..200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (viewModel.fundTotalAmount().value != null) break
            Thread.sleep(25)
        }
        assertEquals(4000L, viewModel.fundTotalAmount().value)
    }
}
