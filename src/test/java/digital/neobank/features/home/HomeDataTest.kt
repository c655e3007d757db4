/*
 * Calls HomeDataSource from Koin as the app would, with the session's token set on the
 * application. loadStories returns the home layout, whose only section is the account section.
 * fetchCards returns the accounts in the order they were added, with balance, sheba, cards and
 * home flag. Results are unwrapped by casting to Either.Right, so a Left fails with a
 * ClassCastException.
 */
package digital.neobank.features.home

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.Either
import digital.neobank.core.util.HomeAccountSection
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The home tab's data (its layout and the customer's accounts) through the app's Koin and network stack. */
@RunWith(RobolectricTestRunner::class)
class HomeDataTest : BankServerTest() {

    @Test
    fun loadsTheLayoutWithItsAccountSectionAndTheAccounts() {
        server.addSession("home-token", "0499370899", "Sara", "Karimi")
        server.addAccount("home-token", 7L, "1234567", 2500000.0, "6037-9900-0000-1111")
        server.addAccount("home-token", 8L, "7654321", 10.0, null, showBalanceInHome = false)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "home-token"
        val home = GlobalContext.get().get<HomeDataSource>()

        val layout = (runBlocking { home.loadStories() } as Either.Right).b
        assertTrue(layout.sections.single() is HomeAccountSection)

        val accounts = (runBlocking { home.fetchCards() } as Either.Right).b
        assertEquals(listOf("1234567", "7654321"), accounts.map { it.accountNo })
        // A delta of 0.0 demands the exact balance.
        assertEquals(2500000.0, accounts[0].balance!!, 0.0)
        assertEquals("IR000000000000000001234567", accounts[0].sheba)
        assertEquals("6037-9900-0000-1111", accounts[0].cards!![0]!!.cardNumber)
        assertEquals(listOf(true, false), accounts.map { it.showAccountBalanceInHomeLayout })
        // An account added with a null card number comes back with an empty card list, not null.
        assertTrue(accounts[1].cards!!.isEmpty())
    }
}
