package digital.neobank.features.intraBanksMoneyTransfer

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The transfer's screens in IntraBanksMoneyTransferActivity's graph, hosted in a bare BaseActivity
 * (the screens cast their host to it; LaunchGuard's dialog stays up over it, as expected here):
 * a transfer is submitted on its summary, confirmed on the PIN screen with the typed transaction PIN
 * and its receipt fetched on the receipt screen; and a Sheba
 * looked up on the add-Sheba screen is saved as a favourite destination once confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class IntraBanksTransferScreensTest : BankServerTest() {

    private val iban = "IR820540102680020817909002"

    /** The transfer graph in the host, moved on to one of its screens as its actions do. */
    private fun open(activity: Host, destination: Int, args: android.os.Bundle? = null): Fragment {
        val host = NavHostFragment.create(R.navigation.intra_banks_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val start = host.childFragmentManager.primaryNavigationFragment
        host.navController.navigate(destination, args)
        waitFor { host.childFragmentManager.primaryNavigationFragment.let { it != start && it?.isResumed == true } }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun aShebaLookedUpAndConfirmedIsSavedAsAFavouriteDestination() {
        server.addSession("intra-sheba", "0499370899", "Sara", "Karimi")
        server.addIbanHolder(iban, "Reza Ahmadi", "Parsian")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "intra-sheba"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val add = open(activity, R.id.addDestinationShebaFragment) as AddDestinationShebaFragment

        val guardDialog = ShadowDialog.getLatestDialog()
        add.binding.input.setText(iban.removePrefix("IR"))
        add.binding.submitButton.performClick()
        waitFor { ShadowDialog.getLatestDialog() != guardDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        waitFor { server.favoriteDestinations("intra-sheba").isNotEmpty() }

        val saved = server.favoriteDestinations("intra-sheba").single()
        assertEquals(iban, saved.get("number").asString)
        assertEquals("Reza Ahmadi", saved.get("holderName").asString)
    }

    @Test
    fun aTransferIsSubmittedOnItsSummaryConfirmedWithThePinAndItsReceiptFetched() {
        server.addSession("intra-screens", "0499370899", "Sara", "Karimi")
        server.addIbanHolder(iban, "Reza Ahmadi", "Parsian")
        server.setTransactionPin("intra-screens", "1357")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "intra-screens"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val vm = activity.getViewModel<IntraBankTransferViewModel>()
        // What the transfer's form and type screens leave in the view model (as the activity's
        // FROM_SUMMERY extras do).
        vm.setSubmitRequest(
            IntraTransferSubmitRequestDto(
                1_000_000.0, "", "", iban, "", "0101234567", "", false, "", IntraTransferProcessingType.PAYA
            )
        )
        vm.setIntraTransferType(
            IntraTransferTypeDto(true, null, null, "PAYA", IntraTransferProcessingType.PAYA, "Paya", true, 2_000.0)
        )
        vm.setAmount(1_000_000.0)
        vm.setTransferName("Reza Ahmadi")

        val summary = open(activity, R.id.intraBanksTransactionSummeryFragment) as IntraBanksTransactionSummeryFragment
        assertEquals(iban.removePrefix("IR"), summary.binding.textViewFive.text.toString())
        summary.binding.checkBox.isChecked = true
        summary.binding.actionButton.performClick()
        val host = summary.parentFragment as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is IntraBanksTransactionPinFragment }
        val pin = host.childFragmentManager.primaryNavigationFragment as IntraBanksTransactionPinFragment

        pin.binding.pinField.setText("1357")
        pin.binding.submitButton.performClick()
        waitFor { vm.transferReceipt.value != null }

        val transfer = server.intraTransfers("intra-screens").single()
        assertEquals("CONFIRMED", transfer.get("state").asString)
        assertEquals(R.id.intraBanksTransactionInvoiceFragment, host.navController.currentDestination!!.id)
        assertTrue(vm.transferReceipt.value!!.url!!.endsWith("/receipts/" + transfer.get("transactionId").asString))
    }
}
