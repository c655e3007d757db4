/*
 * Saves a water bill and a gas bill, opens the bill payment graph and enters the water
 * add-information screen through its only bill type. The list there is filtered to the water type,
 * so only one of the two saved bills shows. A new bill id, seeded on the server as a water bill,
 * selects the submit button and goes on to the water inquiry, which shows that id.
 */
package digital.neobank.features.billPayment

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutWaterFragment
import digital.neobank.features.billPayment.inquiry.BillWaterInquiryFragment
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The water bill type opens its add-information screen: the saved water bills, and a new bill id that goes on to its inquiry. */
@RunWith(RobolectricTestRunner::class)
class BillAddWaterBillTest : BankServerTest() {

    @Test
    fun waterTypeListsSavedBillsAndInquiresANewOne() {
        server.addSession("add-water-token", "0499370805", "Nima", "Sadeghi")
        server.addBillType("WATER", "Water")
        server.addTypedBill("WATER", "0099887766554", "7700445566", "120071", 120000)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "add-water-token"
        val vm: BillPaymentViewModel = GlobalContext.get().get()
        val saved = mutableListOf<MyBillingResponse?>()
        vm.viewModelScope.launch { vm.billCheckResults.collect { saved += it } }
        vm.submitBillingRequest(MyBillingRequest("1111222233334", "WATER", "Home water"))
        // A saved NIGC bill, which the water screen must leave out of its list.
        vm.submitBillingRequest(MyBillingRequest("5555666677778", "NIGC", "Home gas"))
        waitFor { saved.size == 2 }

        openGraph(R.navigation.bill_payment_graph, "add-water-token")
        val main = awaitScreen<BillPaymentMainPageFragment>()
        waitFor { main.binding.primaryList.childCount == 1 }
        main.binding.primaryList.getChildAt(0).performClick()

        val add = awaitScreen<BillAddInformationAboutWaterFragment>()
        // Only the saved bill of the water type is listed.
        waitFor { add.adapter.itemCount == 1 }
        assertEquals("Home water", add.adapter.differ.currentList.single().name)
        // This screen signals readiness through isSelected, not isEnabled.
        assertFalse(add.binding.submitButton.isSelected)
        // This id matches the bill seeded by addTypedBill and differs from both saved bill ids.
        add.binding.inputField.setText("0099887766554")
        assertTrue(add.binding.submitButton.isSelected)
        add.binding.submitButton.performClick()

        val inquiry = awaitScreen<BillWaterInquiryFragment>()
        // The inquiry's name line carries the bill id that was typed.
        assertEquals("0099887766554", inquiry.binding.nameText.text.toString())
        // A bill id that is none of the saved bills may be given an automatic payment.
        assertTrue(add.viewModel.autoPaymentEnabled)
    }
}
