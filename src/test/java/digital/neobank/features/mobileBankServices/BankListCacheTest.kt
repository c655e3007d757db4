package digital.neobank.features.mobileBankServices

import androidx.test.core.app.ApplicationProvider
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.Either
import digital.neobank.platform.AndroidApplication
import digital.neobank.stubs.BankServerStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The transfer screens' bank list (TransactionRepository from Koin): fetched from the bank, kept in the local store. */
@RunWith(RobolectricTestRunner::class)
class BankListCacheTest {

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
    fun fetchedBanksAppearInTheStoreOnlyOnceSaved() {
        server.addSession("mbs-token", "0499370899", "Sara", "Karimi")
        server.addBank(17L, "Mellat", listOf("610433", "991975"))
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "mbs-token"
        val repository = GlobalContext.get().get<TransactionRepository>()

        @Suppress("UNCHECKED_CAST")
        val banks = (runBlocking { repository.fetchBanks() } as Either.Right<List<BankDto>>).b
        // The store is read off the main thread, as Room requires.
        // (The store is one database for the whole test run.)
        assertTrue(runBlocking(Dispatchers.IO) { repository.getBanks() }.none { it.id == 17L })

        runBlocking { repository.saveBanks(banks) }
        val stored = runBlocking(Dispatchers.IO) { repository.getBanks() }.filter { it.id == 17L }
        assertEquals(listOf("610433,991975"), stored.map { it.cardPrefixes })
    }
}
