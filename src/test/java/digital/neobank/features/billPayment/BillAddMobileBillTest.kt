/*
 * Saves one mobile bill through the shared BillPaymentViewModel, then walks the bill payment graph
 * from its single bill type to the mobile add-information screen. The screen lists the saved bill
 * by name, and a typed number alone leaves submit disabled because no operator was seeded. After a
 * contacts refusal is simulated, the field's contact icon opens a retry dialog, and its button
 * requests READ_CONTACTS from the system again.
 */
package digital.neobank.features.billPayment

import android.Manifest
import android.view.View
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
import org.robolectric.Shadows.shadowOf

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
        // Each answer of billCheckResults is appended, so saved.size counts the bank's replies;
        // the collector runs on the view model's own scope.
        vm.viewModelScope.launch { vm.billCheckResults.collect { saved += it } }
        vm.submitBillingRequest(MyBillingRequest("09121234567", "MOBILE", "My line"))
        // The save must be answered before the graph opens, so the add screen's list already holds
        // the bill.
        waitFor { saved.size == 1 }

        openGraph(R.navigation.bill_payment_graph, "add-mobile-token")
        val main = awaitScreen<BillPaymentMainPageFragment>()
        waitFor { main.binding.primaryList.childCount == 1 }
        main.binding.primaryList.getChildAt(0).performClick()

        val add = awaitScreen<BillAddInformationAboutMobileFragment>()
        waitFor { add.adapter.itemCount == 1 }
        assertEquals("My line", add.adapter.differ.currentList.single().name)
        add.binding.inputField.setText("09121234567")
        // No mobile operator was added to the server, so none can be picked and the number by
        // itself does not enable submit.
        assertFalse(add.binding.submitButton.isEnabled)

        // Contacts refused once: the empty field's contact icon offers a retry, which asks the system again (not the settings).
        add.binding.inputField.setText("")
        shadowOf(add.requireActivity().packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true)
        add.binding.inputLayout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        tapInDialog(add.getString(R.string.retry))
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(add.requireActivity()).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
