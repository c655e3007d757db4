package digital.neobank.features.mobileBankServices

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/**
 * The home's transfer form as MobileBankServicesActivity opens it for a service ("satna", "internal": the activity's
 * extra; its graph hosted in a bare BaseActivity, as LaunchGuard keeps the activity's own content from showing under
 * tests), filled in as a customer does (the destination IBAN confirmed, the amount, the reason "Family", the terms)
 * and submitted.
 */
abstract class TransferFormTest : BankServerTest() {

    protected fun submitTheForm(token: String, service: String, sheba: String, amount: String) {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val host = Robolectric.buildActivity(Host::class.java, Intent().putExtra("EXTRA_INTERNAL_SUBMIT_DETAILS", service)).setup().get()
        graphHost = NavHostFragment.create(R.navigation.mobile_bank_services_graph)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()

        val form = awaitScreen<PayaFormFragment>()
        waitFor { form.binding.tvSatnaFormSourceAccountNo.text.isNotEmpty() && form.viewModel.transactionReasons.value != null && form.viewModel.bankList.value != null && form.viewModel.progressFlag.value != true }
        idleBriefly()
        form.binding.etSatnaFormDestinationSheba.setText(sheba)
        form.binding.btnSatnaFormConfirmDestinationSheba.performClick()
        waitFor { form.binding.tvSatnaFormDestinatinAccountOwner.text.isNotEmpty() }
        form.binding.etSatnaFormAmount.setText(amount)
        form.binding.etPayaSatnaTransactionReason.performClick()
        tapInDialog("Family")
        tapInDialog(form.getString(R.string.str_paya_select))
        form.binding.cbPayaSatnaTermsConfirm.performClick()
        assertTrue(form.binding.btnSubmitSatnaForm.isEnabled)
        form.binding.btnSubmitSatnaForm.performClick()
    }
}
