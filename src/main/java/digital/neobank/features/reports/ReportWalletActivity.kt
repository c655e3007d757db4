package digital.neobank.features.reports

import androidx.navigation.y_2

import digital.neobank.platform.BaseActivity

import digital.neobank.databinding.ActivityReportWalletBinding

import digital.neobank.R

class ReportWalletActivity : BaseActivity<ActivityReportWalletBinding>() {
    override fun onSupportNavigateUp(): Boolean {
        // Delegates up navigation to the controller of the navHostFragment container.
        return y_2.d(this, R.id.navHostFragment).G()
    }

    override fun createBinding(): ActivityReportWalletBinding = ActivityReportWalletBinding.inflate(layoutInflater)
}
