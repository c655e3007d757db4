/*
 * Resolves the internet package view model and service from Koin against a stub session with one
 * account. It checks that fetchSavedNumbers returns that account as a single bank account with its
 * number, its IBAN as sheba and its balance.
 */
package digital.neobank.features.internetPackage

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.Either
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The internet package module from Koin: its view model resolves and the digital accounts come back as bank accounts. */
@RunWith(RobolectricTestRunner::class)
class InternetPackageAccountsTest : BankServerTest() {

    @Test
    fun digitalAccountsBecomeBankAccountsWithTheirIbanAsSheba() {
        server.addSession("net-token", "09121234567", "Ali", "Ahmadi")
        server.addAccount("net-token", 7L, "1020304050", 250_000.0, null)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "net-token"
        assertNotNull(GlobalContext.get().get<InternetPackageViewModel2>())
        val repository = GlobalContext.get().get<InternetPackageService>()

        // Casts to the implementation, which declares fetchSavedNumbers. If the result is Left and
        // not Right, the cast throws and the test fails.
        val accounts = (runBlocking { (repository as InternetPackageRepositoryImpl).fetchSavedNumbers() } as Either.Right).b
        assertEquals(1, accounts.size)
        assertEquals("1020304050", accounts[0].accountNo)
        // "1020304050" has 10 digits, so padStart adds 14 zeros to reach 24. With "IR" in front,
        // the sheba is 26 characters long.
        assertEquals("IR" + "1020304050".padStart(24, '0'), accounts[0].sheba)
        assertEquals(250_000.0, accounts[0].balance!!, 0.0)
    }
}
