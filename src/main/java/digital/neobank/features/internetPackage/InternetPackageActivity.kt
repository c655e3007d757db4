package digital.neobank.features.internetPackage

import digital.neobank.R

import android.os.Bundle
import androidx.navigation.Navigation
import app.ui.binding.RootLayoutBinding
import digital.neobank.platform.BaseViewModelActivity
import app.resources2.ResourceIds2

class InternetPackageActivity :
    BaseViewModelActivity<InternetPackageViewModel2, RootLayoutBinding>() {
    override fun hasNavigationUp(): Boolean {
        return Navigation.findNavController(
            this,
            ResourceIds2.navHost
        ).navigateUp()
    }

    override fun createBinding(): RootLayoutBinding {
        return RootLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set right after super.onCreate, so any navigateUp from hasNavigationUp
        // finds a controller that already has a graph.
        Navigation.findNavController(this, ResourceIds2.navHost)
            .setGraph(R.style.navGraph)

        val intent = intent
        val extras = intent?.extras
        // A missing extra or missing intent extras leaves the selected number null rather than
        // failing.
        val accountId = if (extras != null) extras.getString("EXTRA_ACCOUNT_ID") else null
        viewModel.selectedPhoneNumber = accountId
    }

    override fun onResume() {
        super.onResume()
    }


}
