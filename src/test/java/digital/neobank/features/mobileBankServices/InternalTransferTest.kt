package digital.neobank.features.mobileBankServices

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import digital.neobank.R
import digital.neobank.core.util.fromJson
import digital.neobank.features.home.HomeAccountHolder
import digital.neobank.features.home.HomeFragment
import digital.neobank.features.home.MainGraphHost
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An internal (same-bank) transfer from where the home's "internal" service opens it (the form, with the
 * service's name as the activity's extra), and as MobileBankServicesActivity opens it for a request handed in as
 * JSON (openMobileBankServicesWithDetails): the activity's steps (the request kept in its view model,
 * the graph started at the submit step) are done here on a bare BaseActivity, as LaunchGuard keeps
 * the activity's own content from showing under tests. The summary with the bank's one reason for the
 * IBAN, its submit, the PIN step and the receipt, whose share icon sends it.
 */
@RunWith(RobolectricTestRunner::class)
class InternalTransferTest : TransferFormTest() {

    companion object {
        /** The bank's one reason for these transfers, once for the class's stand-in (a second would make the summary offer a choice). */
        @BeforeClass
        @JvmStatic
        fun bankReason() = server.addTransferReason("FAMILY", "Family", "Transfers to family")
    }

    @Test
    fun anInternalTransferIsSubmittedConfirmedWithThePinAndItsReceiptShown() {
        val token = "internal-pin"
        server.addSession(token, "0499370863", "Sara", "Karimi")
        server.setTransactionPin(token, "975310")
        server.addAccount(token, 43L, "0201234569", 9_000_000.0, null)
        server.addSession("internal-dest", "0499370864", "Reza", "Ahmadi")
        server.addAccount("internal-dest", 44L, "0207654321", 0.0, null)
        val request = InternalTransactionRequestDto("0201234569", "0207654321", 2_500_000.0, null, "", "", "", false, "",
            "IR" + "0207654321".padStart(24, '0'), "Reza Ahmadi")
        val json = Gson().toJson(request)

        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val host = Robolectric.buildActivity(Host::class.java, Intent().putExtra("EXTRA_INTERNAL_SUBMIT_DETAILS", json)
            .putExtra("EXTRA_INTERNAL_SAVE_DESTINATION", false)).setup().get()
        host.viewModelForClass(MobileBankServicesViewModel::class, null, host).value
            .setPendingTransactionRequest(fromJson(json, InternalTransactionRequestDto::class.java))
        graphHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        graphHost.navController.graph = graphHost.navController.navInflater.inflate(R.navigation.mobile_bank_services_graph)
            .apply { setStartDestination(R.id.internal_transaction_submit_fragment) }

        val summary = awaitScreen<InternalTransactionSummeryFragment>()
        waitFor { summary.binding.codeInput.text.toString() == "Family" && summary.viewModel.accountVerifyLiveData.value != null }
        idleBriefly()
        assertEquals("Reza Ahmadi", summary.binding.labelFour.text.toString())
        assertTrue(summary.binding.continueButton.isEnabled)
        summary.binding.continueButton.performClick()

        val pinStep = awaitScreen<MobileBankTransactionPinFragment>()
        // a wrong PIN: the bank's refusal shows on the PIN screen
        pinStep.binding.cardToCardViewEnterTransactionPin.setText("111111")
        pinStep.binding.btnSubmitEnterTransactionPin.performClick()
        waitFor { pinStep.binding.txtErrorTransaction.isShown }
        assertTrue(pinStep.binding.txtErrorTransaction.isShown)
        idleBriefly(600) // past the button's debounce
        pinStep.binding.cardToCardViewEnterTransactionPin.setText("975310")
        pinStep.binding.btnSubmitEnterTransactionPin.performClick()

        val receipt = awaitScreen<InternalTransactionInvoiceFragment>()
        waitFor { receipt.viewModel.accountDetailLiveData.value != null }
        val transfer = server.intraTransfers(token).single()
        assertEquals("INTERNAL", transfer.get("transactionRequestedType").asString)
        assertEquals("CONFIRMED", transfer.get("state").asString)
        assertEquals("Reza Ahmadi", transfer.get("destinationAccountHolderName").asString)
        assertEquals("FAMILY", transfer.get("reason").asString)
        assertEquals(2_500_000.0, transfer.get("amount").asDouble, 0.0)
        assertTrue(receipt.viewModel.accountDetailLiveData.value!!.url!!.endsWith("/receipts/" + transfer.get("transactionId").asString))
        awaitServedPicture(receipt.binding.bannerImage) // at that link

        // Its share icon offers the receipt as text or as an image: the image's link is shared, and the receipt stays.
        receipt.baseBinding.toolbar.rightImg.performClick()
        tapInDialog(receipt.getString(R.string.receipt_option_image))
        tapInDialog(receipt.getString(R.string.str_share))
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(receipt.viewModel.accountDetailLiveData.value!!.url,
            chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertNull(shadowOf(host).nextStartedActivity) // nor was the main page opened
        assertTrue(currentScreen() === receipt)
    }

    @Test
    fun theHomesInternalServiceSubmitsAnInternalTransferFromTheForm() {
        val token = "internal-form"
        server.addSession(token, "0499370865", "Sara", "Karimi")
        server.setTransactionPin(token, "864200")
        server.addAccount(token, 45L, "0201234570", 9_000_000.0, null)
        server.setTransactionLimit(token, 45L, "PAYA", "DAILY", 5_000_000.0)
        server.addSession("internal-form-dest", "0499370866", "Reza", "Ahmadi")
        server.addAccount("internal-form-dest", 46L, "0207654322", 0.0, null)
        server.addBank(1L, "Neobank", listOf("622106"))
        submitTheForm(token, "internal", "0207654322".padStart(24, '0'), "1200000")

        val summary = awaitScreen<InternalTransactionSummeryFragment>()
        waitFor { summary.binding.continueButton.isEnabled && summary.viewModel.accountVerifyLiveData.value != null }
        idleBriefly()
        assertEquals("Reza Ahmadi", summary.binding.labelFour.text.toString())
        tap(summary.binding.continueButton)
        val pinStep = awaitScreen<MobileBankTransactionPinFragment>()
        pinStep.binding.cardToCardViewEnterTransactionPin.setText("864200")
        tap(pinStep.binding.btnSubmitEnterTransactionPin)

        awaitScreen<InternalTransactionInvoiceFragment>()
        val transfer = server.intraTransfers(token).single()
        assertEquals("INTERNAL", transfer.get("transactionRequestedType").asString)
        assertEquals("CONFIRMED", transfer.get("state").asString)
        assertEquals("0207654322", transfer.get("destinationAccountNo").asString)
        assertEquals(1_200_000.0, transfer.get("amount").asDouble, 0.0)
        // the money moved: the destination account holds it, and the home's account card reads the source's new balance
        assertEquals(1_200_000.0, server.accountBalance("internal-form-dest", 46L)!!, 0.0)
        val home = MainGraphHost.open().childFragmentManager.fragments.single() as HomeFragment
        waitFor { (home.homeBinding.rvHome.findViewHolderForAdapterPosition(0) as? HomeAccountHolder)?.binding?.tvHomeBankAccountAvailableBalance?.text?.toString() == "7,800,000" }
        assertEquals("7,800,000", (home.homeBinding.rvHome.findViewHolderForAdapterPosition(0) as HomeAccountHolder).binding.tvHomeBankAccountAvailableBalance.text.toString())
    }
}
