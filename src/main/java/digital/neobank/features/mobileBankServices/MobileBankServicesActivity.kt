/*
 * Hosts the mobile bank services screens in one navigation graph and picks the start destination
 * from an intent extra. A JSON request in the extra is parsed into the view model and opens the
 * internal transaction submit screen. Otherwise the services list opens.
 */
package digital.neobank.features.mobileBankServices

import android.os.Bundle
import app.ui.binding.FragmentContainerBinding
import digital.neobank.core.extentions.setNavigationGraph
import digital.neobank.core.util.fromJson
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.R

class MobileBankServicesActivity : BaseViewModelActivity<MobileBankServicesViewModel, FragmentContainerBinding>() {

    override fun createBinding() = FragmentContainerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val json = intent.getStringExtra("EXTRA_INTERNAL_SUBMIT_DETAILS")
        // The home's transfer services hand their name ("paya", "satna", "internal") here: they open the form.
        json?.takeIf { it.startsWith("{") }?.let {
            // Only a string that starts with "{" is parsed, so null or any other text falls
            // through to the services fragment.
            viewModel.setPendingTransactionRequest(fromJson(json, InternalTransactionRequestDto::class.java))
            showMessage(R.id.internal_transaction_submit_fragment)
        } ?: showMessage(R.id.mobile_bank_services_fragment)
    }

    // Starts the navigation graph at the given destination
    private fun showMessage(destinationId: Int) {
        setNavigationGraph(this, R.id.nav_host_fragment, R.navigation.mobile_bank_services_graph, destinationId)
    }
}
