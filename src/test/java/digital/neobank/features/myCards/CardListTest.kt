/*
 * Calls CardsDataSource.refreshBankCards, resolved from Koin's global context, against the test
 * server for one session and unwraps the Right of the Either it returns.
 */
package digital.neobank.features.myCards

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.Either
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The card list (source cards, then the customer's own) through the app's Koin and network stack. */
@RunWith(RobolectricTestRunner::class)
class CardListTest : BankServerTest() {

    @Test
    fun listsSourceCardsFirstAndEachCardNumberOnce() {
        server.addSession("cards-token", "0499370899", "Sara", "Karimi")
        server.addAccount("cards-token", 7L, "1234567", 0.0, "6037-9900-0000-1111")
        server.addSourceCard("cards-token", "5022-2910-0000-2222", "Sara Karimi")
        // This source card has the same number as the account's card added above, so the merged
        // list should hold that number once.
        server.addSourceCard("cards-token", "6037-9900-0000-1111", "Sara Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "cards-token"
        val cards = GlobalContext.get().get<CardsDataSource>()

        val list = (runBlocking { cards.refreshBankCards() } as Either.Right).b as List<*>
        // Three cards go in and two come out: the two source cards in the order added, with the
        // account's copy of the shared number not listed again.
        assertEquals(listOf("5022-2910-0000-2222", "6037-9900-0000-1111"), list.map { (it as BankCardDto).cardNumber })
        // The shared number's entry carries the source card's holder name.
        assertEquals("Sara Karimi", (list[1] as BankCardDto).holderName)
    }
}
