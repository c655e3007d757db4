/*
 * Hosts the wallet charge flow and moves to the charge invoice screen once a handshake result is
 * known. A result can arrive in three ways: a parcelable receipt extra read in onCreate, a call to
 * the companion's dispatchHandShakeResult, or a top-up deep link delivered to onNewIntent, whose
 * transactionId starts a fetch whose result goes to a SectionsObserver. Direct results are stored
 * in the view model before navigating. Each navigation pops the current destination first and then
 * opens the invoice screen, so the invoice replaces the top screen instead of stacking on it.
 */
package digital.neobank.features.wallet

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.util.ChargeWalletReceiptDto
import digital.neobank.core.util.PaymentHandShakeResult
import digital.neobank.features.wallet.ChargeWalletViewModel as WalletViewModel
import digital.neobank.platform.BaseViewModelActivity as BaseActivity
import digital.neobank.databinding.ActivityWalletBinding
import digital.neobank.features.withDraw.SectionsObserver

class WalletActivity : BaseActivity<WalletViewModel, ActivityWalletBinding>() {

    companion object {
        fun dispatchHandShakeResult(activity: WalletActivity, dto: PaymentHandShakeResult) {
            showInvoiceScreen(activity, dto)
        }

        private fun showInvoiceScreen(
            activity: WalletActivity,
            dto: PaymentHandShakeResult
        ) {
            // The result is stored before navigating, so it is already set when the invoice screen
            // is created.
            activity.viewModel.setHandShakeResult(dto)
            // Popping first makes the invoice take the place of the current screen, so Back does
            // not return to it.
            Navigation.findNavController(activity, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(activity, R.id.navHostFragment)
                .navigate(R.id.charge_wallet_invoice_screen)
        }
    }

    override fun createBinding() = ActivityWalletBinding.inflate(layoutInflater)
    override fun onSupportNavigateUp() = Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent.hasExtra("EXTRA_CHARGE_WALLET_RECEIPT")) {
            // A missing extra is excluded by hasExtra, but an extra of another type makes this
            // cast throw ClassCastException.
            val dto = intent.getParcelableExtra<Parcelable>("EXTRA_CHARGE_WALLET_RECEIPT") as ChargeWalletReceiptDto
            viewModel.setHandShakeResult(dto.body)
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment)
                .navigate(R.id.charge_wallet_invoice_screen)
        }
    }

    /**
     * Only intents delivered to an existing instance reach handleIntentUri; onCreate never calls
     * it, so a link in the launching intent is not handled here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentUri(intent)
    }

    // Handles the deep link that returns here after a wallet top-up payment.
    private fun handleIntentUri(intent: Intent?) {
        intent?.data?.let { uri ->
            val stringUri = uri.toString()

            // contains matches the scheme and path anywhere in the string, so extra path segments
            // or query parts still pass.
            if(stringUri.contains("walletapp://charge-wallet-topup/")) {
                // For a link ending in ?transactionId=42, this yields "42" and fetches result 42.
                // A missing parameter throws at the !!, and non-digits throw
                // NumberFormatException.
                val chargeWalletId = uri.getQueryParameter("transactionId")
                viewModel.fetchChargeWalletResult(chargeWalletId!!.toLong())
                // Observers this activity added for earlier links are removed first, so repeated
                // links keep a single observer on the same LiveData.
                viewModel.chargeWalletResult().removeObservers(this)
                viewModel.chargeWalletResult().observe(this, SectionsObserver(this))
            }
        }
    }
}
