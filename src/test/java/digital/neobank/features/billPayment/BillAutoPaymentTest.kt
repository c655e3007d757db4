/*
 * Saves a water bill, opens it from the water add-information list and turns on its automatic
 * payment from the inquiry. The switch first raises a confirmation dialog, then the automatic
 * payment screen loads the bank's two amount limits for WATER into a radio picker. Picking the
 * second limit, ticking the terms and submitting leaves the bank's answer in the screen's view
 * model with that limit.
 */
package digital.neobank.features.billPayment

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutWaterFragment
import digital.neobank.features.billPayment.autoPayment.BillAutoPaymentFragment
import digital.neobank.features.billPayment.inquiry.BillWaterInquiryFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.custom_views.KeepStateAmountRadioAdapter
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A saved water bill's inquiry turns on its automatic payment: the switch, the bank's amount limits, the terms, and the saved limit. */
@RunWith(RobolectricTestRunner::class)
class BillAutoPaymentTest : BankServerTest() {

    @Test
    fun savedWaterBillGetsAnAutomaticPayment() {
        server.addSession("auto-pay-token", "0499370807", "Leila", "Naderi")
        server.addBillType("WATER", "Water")
        server.addTypedBill("WATER", "1111222233334", "7700998877", "90071", 90000)
        // Two limits for the WATER type, 500,000 and 1,000,000; the picker's row at position 1
        // gives 1,000,000, as the assertion below shows.
        server.addBillAmountLimits("WATER", 500000.0, 1000000.0)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "auto-pay-token"
        val vm: BillPaymentViewModel = GlobalContext.get().get()
        val saved = mutableListOf<MyBillingResponse?>()
        vm.viewModelScope.launch { vm.billCheckResults.collect { saved += it } }
        vm.submitBillingRequest(MyBillingRequest("1111222233334", "WATER", "Home water"))
        waitFor { saved.size == 1 }

        openGraph(R.navigation.bill_payment_graph, "auto-pay-token")
        val main = awaitScreen<BillPaymentMainPageFragment>()
        waitFor { main.binding.primaryList.childCount == 1 }
        main.binding.primaryList.getChildAt(0).performClick()
        val add = awaitScreen<BillAddInformationAboutWaterFragment>()
        // Tapping the saved bill's row, rather than typing an id, opens the inquiry for a bill
        // already saved.
        waitFor { add.binding.itemsList.childCount == 1 }
        add.binding.itemsList.getChildAt(0).performClick()

        // The saved bill's inquiry offers its automatic payment; turning it on is confirmed first.
        val inquiry = awaitScreen<BillWaterInquiryFragment>()
        // Waits for both a visible switch and a filled title, so the click lands on a loaded
        // inquiry.
        waitFor { inquiry.binding.actions.switchView.visibility == View.VISIBLE && inquiry.binding.body.titleText.text.isNotEmpty() }
        inquiry.binding.actions.switchView.performClick()
        // Lets the confirmation dialog come up before ShadowDialog's latest dialog is read.
        idleBriefly()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()

        val auto = awaitScreen<BillAutoPaymentFragment>()
        // The picker shows the limits the screen loads on its start: wait for the bank's answer.
        waitFor { auto.viewModel.billAmountLimit.value.billAmountLimits.size == 2 }
        idleBriefly()
        auto.binding.inputEdit.performClick()
        var picker = ShadowDialog.getLatestDialog()
        // The latest dialog is read again on each poll, since the picker may not be the latest one
        // when the click returns; a view holder at position 1 means the rows are laid out.
        waitFor { picker = ShadowDialog.getLatestDialog(); picker?.findViewById<RecyclerView>(R.id.rcOptionalRadioDialog)?.findViewHolderForAdapterPosition(1) != null }
        val rows = picker.findViewById<RecyclerView>(R.id.rcOptionalRadioDialog)!!
        (rows.findViewHolderForAdapterPosition(1) as KeepStateAmountRadioAdapter.AmountRadioViewHolder).binding.radioButton.performClick()
        picker.findViewById<View>(R.id.btnSelectCardItems)!!.performClick()
        // The chosen limit 1000000 is written back with grouping commas; trim drops any padding
        // around it.
        assertEquals("1,000,000", auto.binding.inputEdit.text.toString().trim())
        // The terms box is ticked before submit is checked for enabled.
        auto.binding.agreeCheckBox.isChecked = true
        assertEquals(true, auto.binding.submitButton.isEnabled)
        auto.binding.submitButton.performClick()

        // The bank's answer, the bill's automatic payment with the chosen limit, is kept for the bill.
        waitFor { auto.viewModel.autoPayment?.enable == true }
        // Delta 0.0 requires exactly the limit picked above.
        assertEquals(1000000.0, auto.viewModel.autoPayment!!.billAmountLimit!!, 0.0)
    }
}
