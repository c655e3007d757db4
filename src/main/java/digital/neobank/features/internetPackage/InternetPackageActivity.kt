package digital.neobank.features.internetPackage

import digital.neobank.R

import android.os.Bundle
import androidx.navigation.Navigation
import app.ui.binding.RootLayoutBinding
import digital.neobank.platform.BaseViewModelActivity

class InternetPackageActivity :
    BaseViewModelActivity<InternetPackageViewModel2, RootLayoutBinding>() {
    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(
            this,
            R.id.navHost
        ).navigateUp()
    }

    override fun createBinding(): RootLayoutBinding {
        return RootLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set right after super.onCreate, so any navigateUp from onSupportNavigateUp
        // finds a controller that already has a graph.
        Navigation.findNavController(this, R.id.navHost)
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
