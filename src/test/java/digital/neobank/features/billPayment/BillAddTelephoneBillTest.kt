/*
 * Saves one TELECOM bill through the shared view model, opens the bill payment graph and taps its
 * single bill type to reach the telephone add-information screen. It checks that the saved bill is
 * listed by name and that submit turns on only for a full number.
 */
package digital.neobank.features.billPayment

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutTelephoneFragment
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The telephone bill type opens its add-information screen: the saved telephone bills, and a number taken only whole (11 digits from 0). */
@RunWith(RobolectricTestRunner::class)
class BillAddTelephoneBillTest : BankServerTest() {

    @Test
    fun telecomTypeListsSavedBillsAndTakesAWholeNumber() {
        server.addSession("add-tel-token", "0499370806", "Mina", "Azadi")
        server.addBillType("TELECOM", "Telephone")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "add-tel-token"
        val vm: BillPaymentViewModel = GlobalContext.get().get()
        val saved = mutableListOf<MyBillingResponse?>()
        vm.viewModelScope.launch { vm.billCheckResults.collect { saved += it } }
        vm.submitBillingRequest(MyBillingRequest("02188776655", "TELECOM", "Office phone"))
        // Waits for the save's answer before opening any screen, so the list loads with the bill.
        waitFor { saved.size == 1 }

        openGraph(R.navigation.bill_payment_graph, "add-tel-token")
        val main = awaitScreen<BillPaymentMainPageFragment>()
        // The main list has one row because only the TELECOM type was added.
        waitFor { main.binding.primaryList.childCount == 1 }
        main.binding.primaryList.getChildAt(0).performClick()

        val add = awaitScreen<BillAddInformationAboutTelephoneFragment>()
        waitFor { add.adapter.itemCount == 1 }
        assertEquals("Office phone", add.adapter.differ.currentList.single().name)
        // Ten digits without the leading 0 are refused.
        add.binding.searchInput.setText("2188776655")
        assertFalse(add.binding.submitButton.isEnabled)
        // Ten digits starting with 0, one short, are still refused.
        add.binding.searchInput.setText("0218877665")
        assertFalse(add.binding.submitButton.isEnabled)
        // Eleven digits from 0, the number saved above, enable submit.
        add.binding.searchInput.setText("02188776655")
        assertTrue(add.binding.submitButton.isEnabled)
    }
}
