/*
 * Hosts the withdraw navigation graph and, when started with a withdrawal receipt extra, jumps
 * straight to the withdraw invoice screen. The graph is set explicitly at creation before the
 * extra is read, so the later pop and navigate calls act on that graph. The receipt body is stored
 * in the view model before navigating. Without the extra, the graph's start destination is shown.
 */
package digital.neobank.features.withDraw

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.util.WithdrawlReceiptDto
import digital.neobank.platform.BaseViewModelActivity as BaseActivity
import digital.neobank.databinding.ActivityWithdrawBinding

class WithDrawActivity : BaseActivity<WithdrawViewModel, ActivityWithdrawBinding>() {

    override fun createBinding() = ActivityWithdrawBinding.inflate(layoutInflater)
    override fun onSupportNavigateUp() = Navigation.findNavController(this, R.id.navHostFragment).navigateUp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleMerchantPayIntent()
    }

    private fun handleMerchantPayIntent() {
        Navigation.findNavController(this, R.id.navHostFragment).setGraph(R.navigation.withdraw)
        val intent = intent
        // The key must match the sender's spelling exactly, including "EXTERA".
        if (intent.hasExtra("EXTERA_MERCHANT_PAY_ATTRS")) {
            val dto = intent.getParcelableExtra<Parcelable>("EXTERA_MERCHANT_PAY_ATTRS") as WithdrawlReceiptDto
            viewModel.setWithdrawResponse(dto.body)
            // Popping the start destination first leaves the invoice as the only screen, so Back
            // from it leaves the graph.
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment)
                .navigate(R.id.withdraw_invoice_screen)
        }
    }
}
