/*
 * Checks the two bank lists the transfer screens read, each taken from Koin and going through the
 * app's network stack, plus the repository's transfer flags. The app's authToken picks the seeded
 * session. Swapping it for an unknown token shows that a rejected request comes back as
 * Either.Left rather than an exception.
 */
package digital.neobank.features.smartTransaction

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.Either
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The bank lists of the transfer screens: the smart transfer's SmartTransactionService and the
 * account transfers' TransactionRepository, from Koin through the app's network stack.
 */
@RunWith(RobolectricTestRunner::class)
class TransferBanksTest : BankServerTest() {

    @Test
    fun bothTransferListsCarryTheBanksWithTheirCardPrefixesJoined() {
        server.addSession("transfer-token", "0499370899", "Sara", "Karimi")
        // Two prefixes on one bank: the smart-transfer list joins them into "603769,903769".
        server.addBank(17L, "Saderat", listOf("603769", "903769"))
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        app.authToken = "transfer-token"

        // The cast to Either.Right throws if a Left comes back, which fails the test at this line.
        val smart = (runBlocking { GlobalContext.get().get<SmartTransactionService>().getBanks() } as Either.Right).b
        assertEquals(listOf("603769,903769"), smart.map { it.cardPrefixes })
        assertEquals("Saderat", smart[0].name)

        val transfers = GlobalContext.get().get<TransactionRepository>()
        @Suppress("UNCHECKED_CAST")
        val banks = (runBlocking { transfers.fetchBanks() } as Either.Right<List<digital.neobank.core.util.BankDto>>).b
        assertEquals(listOf(17L), banks.map { it.id })

        // A token with no session behind it makes fetchBanks answer with Left.
        app.authToken = "expired-token"
        assertTrue(runBlocking { transfers.fetchBanks() } is Either.Left<*>)
    }

    @Test
    fun theTransferFlagsSetAreTheOnesReadBack() {
        val transfers = GlobalContext.get().get<TransactionRepository>()
        // Mixed values, so that a getter reading the wrong flag would show in the compared list.
        transfers.setPinVerified(false)
        transfers.setSaveDestination(true)
        transfers.setConfirmed(true)
        assertEquals(listOf(false, true, true), listOf(transfers.isPinVerified(), transfers.isSaveDestination(), transfers.isConfirmed()))
    }
}
