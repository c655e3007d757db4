package digital.neobank.features.smartTransaction

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The saved destinations' add button opens the new destination: a typed IBAN is checked by the bank (its
 * holder and bank in the confirm dialog); saved, the screen goes back to the destinations, which list it.
 */
@RunWith(RobolectricTestRunner::class)
class SmartTransactionAddDestinationTest : BankServerTest() {

    @Test
    fun aTypedIbanIsCheckedAndSaved() {
        server.addSession("smart-add", "0499370877", "Sara", "Karimi")
        server.addBank(7L, "Bank Seven", listOf("627412"))
        server.addIbanHolder("IR070120000000009876543210", "Reza Ahmadi", "Bank Seven")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "smart-add"

        openGraph(R.navigation.smart_transactions_graph)
        val destinations = awaitScreen<SmartTransactionDestinationNumbersFragment>()
        waitFor { destinations.viewModel.banksList.value != null && destinations.viewModel.progressFlag.value == false }
        shadowOf(Looper.getMainLooper()).idle()
        destinations.binding.btnAddFavoriteShebaAccount.performClick()

        val add = awaitScreen<SmartTransactionAddNewDestinationFragment>()
        shadowOf(Looper.getMainLooper()).idle()
        // A card number pasted with more digits than the field takes leaves it formatting what comes next.
        add.binding.amountInput.text!!.append("627412100000252512345")
        shadowOf(Looper.getMainLooper()).idle()
        add.binding.amountInput.setText("")
        add.binding.amountInput.setText("IR070120000000009876543210")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, add.binding.button.isEnabled)
        add.binding.button.performClick()
        tapInDialog(add.getString(R.string.yes))

        val back = awaitScreen<SmartTransactionDestinationNumbersFragment>()
        waitFor { back.viewModel.progressFlag.value == false && back.binding.rcFavoriteShebaList.adapter?.itemCount == 1 }
        val saved = server.favoriteDestinations("smart-add").single()
        assertEquals("SHEBA", saved.get("type").asString)
        assertEquals("IR070120000000009876543210", saved.get("number").asString)
        assertEquals("Reza Ahmadi", saved.get("holderName").asString)
    }
}
