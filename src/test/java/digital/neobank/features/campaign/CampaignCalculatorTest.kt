/*
 * Checks CampaignViewModel's chance calculation against a bank server started once for the whole
 * class, with campaign summer-1 set to give 12 chances. The view model comes from Koin's global
 * context rather than being built here. The test polls until chanceResult holds a value.
 */
package digital.neobank.features.campaign

import android.os.Looper
import digital.neobank.stubs.BankServerStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The campaign calculator: CampaignViewModel asks the bank for the chances an amount earns. */
@RunWith(RobolectricTestRunner::class)
class CampaignCalculatorTest {

    companion object {
        private val server = BankServerStandIn()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.startForApp()
            server.setCampaignChances("summer-1", 12)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }

    @Test
    fun theCalculatorShowsTheChancesTheBankGives() {
        val viewModel = GlobalContext.get().get<CampaignViewModel>()
        viewModel.calculateChanceRate("summer-1", 1, 5_000_000.0)
        var waits = 0
        // At most 200 rounds of 25 ms, about 5 s. Each round idles the main looper so posted
        // results are delivered. On timeout the value stays null and the assertion fails against
        // 12.
        while (viewModel.chanceResult.value == null && waits++ < 200) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(12L, viewModel.chanceResult.value?.chances)
    }
}
