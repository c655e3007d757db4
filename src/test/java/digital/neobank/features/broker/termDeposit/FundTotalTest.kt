/*
 * The test seeds two funds for the session, takes TermDepositViewModel from Koin and calls
 * getAllAgreements. It then checks that the fund total LiveData holds 4000, the sum of 1500 and
 * 2500.
 */
package digital.neobank.features.broker.termDeposit

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.platform.AndroidApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The term deposit screens' fund total: what the customer holds in every fund, summed. */
@RunWith(RobolectricTestRunner::class)
class FundTotalTest : BankServerTest() {

    @Test
    fun totalIsTheSumOfTheCustomersAmountsInAllFunds() {
        server.addSession("fund-token", "0499370899", "Sara", "Karimi")
        server.addFund("fund-token", "F1", "Fixed income", 1500L)
        server.addFund("fund-token", "F2", "Mixed", 2500L)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-token"
        val viewModel = GlobalContext.get().get<TermDepositViewModel>()

        viewModel.getAllAgreements()
        // The loop runs at most 200 passes. Each pass runs main-looper work due within 25 ms and
        // stops once the total is posted; otherwise it sleeps 25 ms so background work can finish.
        // That allows about 5 seconds of real sleep before the assert meets a null total.
        for (i in 1..200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (viewModel.observeFundTotalLiveData().value != null) break
            Thread.sleep(25)
        }
        assertEquals(4000L, viewModel.observeFundTotalLiveData().value)
    }
}
