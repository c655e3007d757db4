/*
 * Drives CardsViewModel straight from Koin against the test server, without any screen. It lists
 * the seeded card, asks to renew it while keeping its number, and checks the request body that the
 * server recorded. It then reloads the last renew request. Each LiveData is read through
 * awaitValue, because the view model's answers arrive only after the main looper runs.
 */
package digital.neobank.features.myCards

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cards screens' job in CardsViewModel: the customer's cards from the bank, then a renew request for one and
 * its follow-up (the last renew request). */
@RunWith(RobolectricTestRunner::class)
class CardRenewRequestTest : BankServerTest() {

    /**
     * Polls read() for up to 10 seconds, running pending main-looper tasks and sleeping 20 ms
     * between tries; if the value is still null at the deadline, the !! throws and fails the test.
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
    fun renewRequestForAListedCardKeepsItsNumberAndTheRequestId() {
        server.addSession("renew-token", "0499370899", "Sara", "Karimi")
        server.addAccount("renew-token", 7L, "1234567", 0.0, "6037-9900-0000-1111")
        // This is the sentence the server returns with a renew request, and it is checked below
        // through clearLive.
        server.renewCardSentence = "I ask to renew my card"
        // No graph is opened here, so the token is set directly on the application for the view
        // model's requests.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "renew-token"
        val vm = GlobalContext.get().get<CardsViewModel>()

        vm.triggerRefresh()
        val card = awaitValue { vm.cardsLiveData.value }.single()
        assertEquals("6037-9900-0000-1111", card.cardNumber)

        vm.requestRenewCard(card.id!!, isFromCurrentNumberFlow = true)
        assertEquals("I ask to renew my card", awaitValue { vm.clearLive.value }.sentence)
        val sent = server.renewCardRequests("renew-token").single()
        assertEquals(card.id, sent.get("cardId").asString)
        // useOldPan is true because the request was made with isFromCurrentNumberFlow = true.
        assertTrue(sent.get("useOldPan").asBoolean)
        assertEquals(sent.get("id").asString, vm.cardNo)

        // The renew steps screen's reload: the bank's last renew request, the one just made.
        vm.refreshCards()
        assertEquals(vm.cardNo, awaitValue { vm.renewedLive.value }.id)
        assertEquals(vm.cardNo, vm.videoAddress)
    }
}
