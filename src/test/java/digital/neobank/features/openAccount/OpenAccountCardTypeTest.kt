package digital.neobank.features.openAccount

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The card step: the steps screen opens the card designs, the request's design is chosen and sent, then the steps show again. */
@RunWith(RobolectricTestRunner::class)
class OpenAccountCardTypeTest : BankServerTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun current(host: NavHostFragment): Fragment? = host.childFragmentManager.primaryNavigationFragment

    @Test
    fun theRequestsCardDesignIsChosenAndSentAsItsCardStep() {
        server.addSession("card-token", "0499370821", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addCardDesign("blue", "Blue")
        server.addCardDesign("gold", "Gold")
        server.addOpenAccountRequest("card-token", "req-23", "3", "NEW")
        server.updateOpenAccountRequest("card-token", "req-23",
            mapOf("openAccountStep" to "DELIVERY_ADDRESS", "cardDesignId" to "gold"))
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "card-token"
        val activity = Robolectric.buildActivity(OpenAccountStepsTest.Host::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.open_account_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        val steps = current(host) as OpenAccountStepsFragment
        waitFor { steps.binding.confirmButton.isEnabled && steps.viewModel.refreshEvent.value != null }

        steps.binding.confirmButton.performClick()
        repeat(100) { if (current(host) !is OpenAccountCardTypeSelectionFragment) { Thread.sleep(20); idle() } }
        val cards = current(host) as OpenAccountCardTypeSelectionFragment
        waitFor { cards.binding.rcCardType.adapter!!.itemCount == 2 }
        assertEquals("gold", cards.viewModel.cardType!!.id)

        cards.binding.btnSubmitCardTypeSelection.performClick()
        repeat(200) { if (current(host) !is OpenAccountStepsFragment) { Thread.sleep(20); idle() } }
        assertEquals(OpenAccountStepsFragment::class.java, current(host)!!.javaClass)
        assertEquals("CARD_DESIGN", server.openAccountRequest("card-token", "req-23")!!.get("openAccountStep").asString)
    }
}
