package digital.neobank.features.mobileBankServices

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A SATNA transfer from where the home's "satna" service opens it (MobileBankServicesActivity's graph
 * with the service's name as the activity's extra, hosted in a bare BaseActivity as LaunchGuard keeps the
 * activity's own content from showing under tests): the form, the SATNA summary, the PIN step and the receipt.
 */
@RunWith(RobolectricTestRunner::class)
class SatnaTransferTest : BankServerTest() {

    private val iban = "IR820540102680020817909003"

    @Test
    fun aSatnaTransferIsSubmittedConfirmedWithThePinAndItsReceiptShown() {
        val token = "satna-pin"
        server.addSession(token, "0499370862", "Sara", "Karimi")
        server.setTransactionPin(token, "246813")
        server.addAccount(token, 42L, "0201234568", 900_000_000.0, null)
        server.setTransactionLimit(token, 42L, "PAYA", "DAILY", 800_000_000.0)
        server.addBank(1L, "Parsian", listOf("622106"))
        server.addIbanHolder(iban, "Ali Rahimi", "Parsian")
        server.addTransferReason("FAMILY", "Family", "")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val host = Robolectric.buildActivity(Host::class.java, Intent().putExtra("EXTRA_INTERNAL_SUBMIT_DETAILS", "satna")).setup().get()
        graphHost = NavHostFragment.create(R.navigation.mobile_bank_services_graph)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()

        val form = awaitScreen<PayaFormFragment>()
        waitFor { form.binding.tvSatnaFormSourceAccountNo.text.isNotEmpty() && form.viewModel.transactionReasons.value != null && form.viewModel.bankList.value != null && form.viewModel.progressFlag.value != true }
        idleBriefly()
        form.binding.etSatnaFormDestinationSheba.setText(iban.removePrefix("IR"))
        form.binding.btnSatnaFormConfirmDestinationSheba.performClick()
        waitFor { form.binding.tvSatnaFormDestinatinAccountOwner.text.isNotEmpty() }
        form.binding.etSatnaFormAmount.setText("600000000")
        form.binding.etPayaSatnaTransactionReason.performClick()
        tapInDialog("Family")
        tapInDialog(form.getString(R.string.str_paya_select))
        form.binding.cbPayaSatnaTermsConfirm.performClick()
        assertTrue(form.binding.btnSubmitSatnaForm.isEnabled)
        form.binding.btnSubmitSatnaForm.performClick()

        val summary = awaitScreen<SatnaSummeryFragment>()
        waitFor { summary.viewModel.loadingLiveData.value != null && summary.binding.continueButton.isEnabled }
        idleBriefly()
        assertEquals("Ali Rahimi", summary.binding.labelFour.text.toString())
        summary.binding.continueButton.performClick()

        val pinStep = awaitScreen<MobileBankTransactionPinFragment>()
        pinStep.binding.cardToCardViewEnterTransactionPin.setText("246813")
        pinStep.binding.btnSubmitEnterTransactionPin.performClick()

        val receipt = awaitScreen<InternalTransactionInvoiceFragment>()
        waitFor { receipt.viewModel.accountDetailLiveData.value != null }
        val transfer = server.intraTransfers(token).single()
        assertEquals("SATNA", transfer.get("transactionRequestedType").asString)
        assertEquals("CONFIRMED", transfer.get("state").asString)
        assertEquals(600_000_000.0, transfer.get("amount").asDouble, 0.0)
        assertTrue(receipt.viewModel.accountDetailLiveData.value!!.url!!.endsWith("/receipts/" + transfer.get("transactionId").asString))
    }
}
