/*
 * Lists the seeded card through CardsViewModel taken from Koin, calls getCardStatus on it, and
 * then waits for cardStatusLive to hold the server's answer. The auth token is set on the
 * application because no screen is opened to supply it.
 */
package digital.neobank.features.myCards

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.DigitalBankCardStatus
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A card's block (suspension) through CardsViewModel: the bank answers with the card's new status. */
@RunWith(RobolectricTestRunner::class)
class CardSuspendTest : BankServerTest() {

    /**
     * Polls for up to 10 seconds, idling the main looper with 20 ms sleeps between tries; if
     * nothing has arrived by then, the !! fails the test.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (read() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return read()!!
    }

    @Test
    fun suspendingAListedCardAnswersItAsSuspended() {
        server.addSession("suspend-token", "0499370844", "Sara", "Karimi")
        server.addAccount("suspend-token", 5L, "1122334", 0.0, "6037-9900-0000-4444")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "suspend-token"
        val vm = GlobalContext.get().get<CardsViewModel>()

        vm.triggerRefresh()
        val card = awaitValue { vm.cardsLiveData.value }.single()
        // The card from the list is passed whole, and the answer must carry back the same number
        // with the SUSPENDED status.
        vm.getCardStatus(card)

        val response = awaitValue { vm.cardStatusLive.value }
        assertEquals(DigitalBankCardStatus.SUSPENDED, response.status)
        assertEquals("6037-9900-0000-4444", response.cardNumber)
    }
}
