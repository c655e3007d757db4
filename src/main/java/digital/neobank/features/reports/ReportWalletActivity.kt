/*
 * Activity hosting the reports navigation in navHostFragment, with its layout inflated through
 * ActivityReportWalletBinding.
 */
package digital.neobank.features.reports

import androidx.navigation.Navigation

import digital.neobank.platform.BaseActivity

import digital.neobank.databinding.ActivityReportWalletBinding

import digital.neobank.R

class ReportWalletActivity : BaseActivity() {
    /**
     * Hands the up action to the navHostFragment controller and returns whether it moved.
     */
    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
    }

    override fun createBinding(): ActivityReportWalletBinding = ActivityReportWalletBinding.inflate(layoutInflater)
}
