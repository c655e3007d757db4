package digital.neobank.features.billPayment

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutMobileFragment
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The mobile bill type opens its add-information screen with the customer's saved mobile bills; inquiry waits for a number and an operator. */
@RunWith(RobolectricTestRunner::class)
class BillAddMobileBillTest : BankServerTest() {

    @Test
    fun mobileTypeListsSavedMobileBills() {
        server.addSession("add-mobile-token", "0499370808", "Omid", "Rostami")
        server.addBillType("MOBILE", "Mobile")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "add-mobile-token"
        val vm: BillPaymentViewModel = GlobalContext.get().get()
        val saved = mutableListOf<MyBillingResponse?>()
        vm.viewModelScope.launch { vm.billCheckResults.collect { saved += it } }
        vm.submitBillingRequest(MyBillingRequest("09121234567", "MOBILE", "My line"))
        waitFor { saved.size == 1 }

        openGraph(R.navigation.bill_payment_graph, "add-mobile-token")
        val main = awaitScreen<BillPaymentMainPageFragment>()
        waitFor { main.binding.primaryList.childCount == 1 }
        main.binding.primaryList.getChildAt(0).performClick()

        val add = awaitScreen<BillAddInformationAboutMobileFragment>()
        waitFor { add.adapter.itemCount == 1 }
        assertEquals("My line", add.adapter.differ.currentList.single().name)
        add.binding.inputField.setText("09121234567")
        assertFalse(add.binding.submitButton.isEnabled)
    }
}
