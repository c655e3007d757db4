package digital.neobank.features.openAccount

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.identityInfo.OpenAccountAddressTypeSelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The address the request's card is sent to (identityInfo/OpenAccountAddressTypeSelectionFragment, the graph's
 * addressTypeSelectionScreen, which no screen of the build opens): the request's addresses show as rows, the work
 * address's row is tapped and sent as the delivery address step, which the bank keeps as the request's delivery address.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountAddressTypeSelectionTest : BankServerTest() {

    @Test
    fun theTappedAddressIsSentAsTheCardsDeliveryAddress() {
        server.addSession("ats-token", "0499370874", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("ats-token", "req-74", "3", "NEW")
        server.updateOpenAccountRequest("ats-token", "req-74", mapOf("openAccountStep" to "DELIVERY_ADDRESS"))
        server.addOpenAccountAddress("req-74", "HOME_ADDRESS", "Tehran", "Tehran", "Azadi St.")
        val work = server.addOpenAccountAddress("req-74", "WORK_ADDRESS", "Tehran", "Rey", "Vali-e Asr St.")
        val host = openGraph(R.navigation.open_account_graph, "ats-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        waitFor { steps.viewModel.refreshEvent.value != null }
        host.navController.navigate(R.id.addressTypeSelectionScreen)
        val screen = awaitScreen<OpenAccountAddressTypeSelectionFragment>()
        waitFor { screen.binding.textNine.text.isNotEmpty() }
        assertEquals("Tehran,Rey,Vali-e Asr St.", screen.binding.textNine.text.toString())

        tap(screen.binding.textThree)
        tap(screen.binding.secondaryButton)
        waitFor { server.openAccountRequest("ats-token", "req-74")!!.has("deliveryAddressId") && currentScreen() is OpenAccountStepsFragment }
        assertEquals(work, server.openAccountRequest("ats-token", "req-74")!!.get("deliveryAddressId").asString)
        assertEquals(OpenAccountStepsFragment::class.java, currentScreen().javaClass)
    }
}
