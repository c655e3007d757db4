package digital.neobank.features.mobileBankServices

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A PAYA transfer from where the home's "paya" service opens it (MobileBankServicesActivity's graph
 * at its start, the form, hosted in a bare BaseActivity as LaunchGuard keeps the activity's own
 * content from showing under tests): the form (the first account as the source with its balance and daily
 * limit, the IBAN's holder looked up, amount, reason from the bank's list, terms), then its summary,
 * confirmed there.
 */
@RunWith(RobolectricTestRunner::class)
class PayaTransferTest : BankServerTest() {

    private val iban = "IR820540102680020817909002"

    private fun openForm(token: String): PayaFormFragment {
        server.addSession(token, "0499370861", "Sara", "Karimi")
        server.addAccount(token, 41L, "0201234567", 5_000_000.0, null)
        server.setTransactionLimit(token, 41L, "PAYA", "DAILY", 3_000_000.0)
        server.addBank(1L, "Parsian", listOf("622106"))
        server.addIbanHolder(iban, "Reza Ahmadi", "Parsian")
        server.addTransferReason("FAMILY", "Family", "")
        openGraph(R.navigation.mobile_bank_services_graph, token)
        val form = awaitScreen<PayaFormFragment>()
        waitFor { form.binding.tvSatnaFormSourceAccountNo.text.isNotEmpty() && form.viewModel.transactionReasons.value != null && form.viewModel.bankList.value != null }
        return form
    }

    @Test
    fun aPayaTransferIsFilledInSubmittedAndConfirmed() {
        val form = openForm("paya-1")
        assertEquals("0201234567", form.binding.tvSatnaFormSourceAccountNo.text.toString())

        form.binding.etSatnaFormDestinationSheba.setText(iban.removePrefix("IR"))
        form.binding.btnSatnaFormConfirmDestinationSheba.performClick()
        waitFor { form.binding.tvSatnaFormDestinatinAccountOwner.text.isNotEmpty() }
        assertEquals("Reza Ahmadi", form.binding.tvSatnaFormDestinatinAccountOwner.text.toString())
        form.binding.etSatnaFormAmount.setText("1500000")
        form.binding.etPayaSatnaTransactionReason.performClick()
        tapInDialog("Family")
        tapInDialog(form.getString(R.string.str_paya_select))
        form.binding.cbPayaSatnaTermsConfirm.performClick()
        form.binding.btnSubmitSatnaForm.performClick()

        val summary = awaitScreen<PayaSummeryFragment>()
        waitFor { summary.viewModel.loadingLiveData.value != null }
        assertEquals("Reza Ahmadi", summary.binding.labelFour.text.toString())
        summary.binding.continueButton.performClick()
        waitFor { server.intraTransfers("paya-1").any { it.get("state").asString == "CONFIRMED" } }

        val transfer = server.intraTransfers("paya-1").single()
        assertEquals(iban, transfer.get("destinationIban").asString)
        assertEquals(1_500_000.0, transfer.get("amount").asDouble, 0.0)
        assertEquals("FAMILY", transfer.get("reason").asString)
        assertEquals("0201234567", transfer.get("sourceAccountNo").asString)
    }
}
