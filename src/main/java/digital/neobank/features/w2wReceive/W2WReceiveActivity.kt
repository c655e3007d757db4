/*
 * Hosts the wallet-to-wallet receive flow in a nav host and picks the starting screen from the
 * launching intent. On create, handleIntentExtras pushes contact, amount or receipt values from
 * the extras into the shared view model, then navigates to the screen that shows them. Up
 * navigation goes through the same nav controller, so every screen in the host shares one back
 * stack.
 */
package digital.neobank.features.w2wReceive

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavOptions
import androidx.navigation.findNavController

import digital.neobank.R
import digital.neobank.core.util.ReceiveWalletTransferReceiptDto


import digital.neobank.platform.BaseViewModelActivity as BaseActivity

import digital.neobank.databinding.W2wReceiveActivityBinding

class W2WReceiveActivity :
    BaseActivity<W2WReceiveViewModel, W2wReceiveActivityBinding>() {

    override fun createBinding() =
        W2wReceiveActivityBinding.inflate(layoutInflater)

    /**
     * Returns whether the nav controller had a destination to pop back to.
     */
    override fun onNavigateUp() =
        findNavController(R.id.navHostFragment).navigateUp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntentExtras()
    }

    private fun handleIntentExtras() {
        // Only when a receipt was passed and a nav host exists, open the report invoice screen
        // and pop the value screen inclusively, so back does not return to it.
        if (
            intent.hasExtra(EXTRA_RECEIVE_RECEIPT) &&
            supportFragmentManager.findFragmentById(R.id.navHostFragment) != null
        ) {
            val navOptions: NavOptions =
                NavOptions.Builder()
                    .setPopUpTo(R.id.w2w_receive_value_screen, true)
                    .build()
            findNavController(R.id.navHostFragment).navigate(
                R.id.w2w_receive_report_invoice_screen,
                null,
                navOptions
            )
        }

        // Contact details passed with the intent
        if (
            intent.hasExtra(EXTRA_CONTACT_NUMBER) &&
            intent.hasExtra(EXTRA_CONTACT_NAME)
        ) {
            // hasExtra only proves the key exists, so the !! throws if the stored value is not a
            // String.
            val contactNumber =
                intent.getStringExtra(EXTRA_CONTACT_NUMBER)!!
            viewModel.setContactNumber(contactNumber)

            val contactName =
                intent.getStringExtra(EXTRA_CONTACT_NAME)!!
            viewModel.setContactName(contactName)
            // Amount and request value both read the same extra and both become 0 when it is
            // missing.
            viewModel.setAmount(intent.getIntExtra(EXTERA_W2W_VALUE, 0))
            viewModel.setRequestValue(intent.getIntExtra(EXTERA_W2W_VALUE, 0))
            // Popping the current destination first makes the value screen replace it rather than
            // stack on top of it.
            findNavController(R.id.navHostFragment).popBackStack()
            findNavController(R.id.navHostFragment)
                .navigate(R.id.w2w_receive_value_screen)
        }

        if (
            intent.hasExtra(EXTRA_RECEIVE_RECEIPT)
        ) {
            // The extra must be a ReceiveWalletTransferReceiptDto: a null value fails at !! and
            // any other Parcelable type fails at the cast.
            val parcel =
                intent.getParcelableExtra<Parcelable>(EXTRA_RECEIVE_RECEIPT)!!
            val receipt = (parcel as ReceiveWalletTransferReceiptDto)
            viewModel.setReceiptBody(receipt.body)
            findNavController(R.id.navHostFragment).popBackStack()
            findNavController(R.id.navHostFragment)
                .navigate(R.id.w2w_receive_report_invoice_screen)
        }
    }

}
