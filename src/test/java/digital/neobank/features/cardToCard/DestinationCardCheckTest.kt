/*
 * Checks the view model's destination-card validation for a card the test server knows and for one
 * it does not, taking a view model from Koin for each check. A helper idles Robolectric's main
 * looper until the progress flag turns false. The server-error LiveData then gives the outcome:
 * null for the known card and the bank's message for the unknown one.
 */
package digital.neobank.features.cardToCard

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Card-to-card's destination card check (CardToCardViewModel.validateCardWithMessage) through Koin and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DestinationCardCheckTest : BankServerTest() {

    /** Runs the main looper until the view model has cleared its progress flag. */
    private fun awaitDone(viewModel: CardToCardViewModel) {
        // A ten-second deadline stops the loop if the flag never clears; the asserts after it then
        // report the failure.
        val end = System.currentTimeMillis() + 10_000
        // The != false test also keeps looping while the flag is still null, before any value has
        // been posted.
        while (viewModel.progressFlag.value != false && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One final idle delivers anything posted in the same pass that cleared the flag.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anUnknownCardShowsTheBanksMessageAKnownCardNone() {
        server.addSession("c2c-token", "0499370899", "Sara", "Karimi")
        server.addSession("other-token", "0912000000", "Reza", "Ahmadi")
        // Only the other session owns a card; the unknown number below matches no card on the
        // server.
        server.addSourceCard("other-token", "5022291000002222", "Reza Ahmadi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "c2c-token"

        val known = GlobalContext.get().get<CardToCardViewModel>()
        known.validateCardWithMessage("5022291000002222")
        awaitDone(known)
        assertEquals(false, known.progressFlag.value)
        assertNull(known.serverError.value)

        val unknown = GlobalContext.get().get<CardToCardViewModel>()
        unknown.validateCardWithMessage("5022291000009999")
        awaitDone(unknown)
        assertEquals("card not found", unknown.serverError.value?.message)
    }
}
