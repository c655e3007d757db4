/*
 * Calls AdvanceMoneyService.getBanks, taken from Koin, twice. The first call uses the app's
 * authToken set to a seeded session; the second uses a token the server was never given. The test
 * expects Either.Right with the bank's data from the first call and Either.Left from the second.
 */
package digital.neobank.features.advanceMoney

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.Either
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The advance-money module's bank list (AdvanceMoneyService from Koin, through the app's network stack). */
@RunWith(RobolectricTestRunner::class)
class AdvanceMoneyBanksTest : BankServerTest() {

    @Test
    fun banksComeWithTheirCardPrefixesJoinedAndAFailureWithoutASession() {
        server.addSession("loan-token", "0499370899", "Sara", "Karimi")
        server.addBank(12L, "Melli", listOf("603799", "589210"))
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        val service = GlobalContext.get().get<AdvanceMoneyService>()

        app.authToken = "loan-token"
        // The generic type is erased at run time, so a Left result would fail here with a
        // ClassCastException rather than with an assertion message.
        @Suppress("UNCHECKED_CAST")
        val banks = (runBlocking { service.getBanks() } as Either.Right<List<BankDto>>).b
        // The two prefixes seeded as a list come back joined into one comma-separated string,
        // "603799,589210".
        assertEquals(listOf("603799,589210"), banks.map { it.cardPrefixes })
        // No logo was seeded, so the bank's logo is an empty string rather than null.
        assertEquals("", banks[0].logo)

        // Changing the token on the app between calls is enough to change the session, since the
        // second call must fail.
        app.authToken = "expired-token"
        assertTrue(runBlocking { service.getBanks() } is Either.Left<*>)
    }
}
