/*
 * Shows a term deposit receipt image loaded from a URL in the navigation arguments, lets the left
 * toolbar icon share that URL, and picks where back navigation leads. onViewCreated sets up the
 * toolbar and back handling first. If a url argument is present, it turns on the view model's
 * progress flag, starts the image load and registers the share handler. The image callback turns
 * the flag off again. Leaving the screen depends on which destination currently hosts this
 * fragment.
 */
package digital.neobank.features.broker.termDeposit.history

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollImageBinding
import app.navigation.TermDepositTransactionReceiptFragmentArgs
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.shareText
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class TermDepositTransactionReceiptFragment : BaseFragment<TermDepositViewModel, ScrollImageBinding>() {
    /**
     * Drawable returned by getLeftIconRes, so the left toolbar slot shows the receipt icon that
     * setShareAction wires up.
     */
    private val layoutResId = R.drawable.receipt_left_icon
    override fun getLeftIconRes(): Int = layoutResId
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon
    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun inflateBinding(): ScrollImageBinding =
        ScrollImageBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.termDepositReceiptTitle), Gravity.RIGHT, R.color.historyToolbarColor)
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // Back presses go through navigateAfterReceipt instead of a plain pop, so the target
        // depends on the current destination.
        registerBackPressCallback {
            navigateAfterReceipt()
        }

        // With no arguments or a null url, no image is loaded, the progress flag is never raised
        // and no share handler is registered.
        arguments?.let {
            val url = TermDepositTransactionReceiptFragmentArgs.fromBundle(it).url

            url?.let {
                // Raised before loading starts and cleared only by the callback in
                // loadInvoiceImage.
                viewModel.setProgressFlag(true)
                showInvoice(url)
                setShareAction(url)
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // Routes the right icon through the activity's back press, so it gets the same handling as
        // the system back button.
        requireActivity().onBackPressed()
    }

    // The toolbar action shares the receipt URL
    private fun setShareAction(url: String?) {
        setOnLeftClick {
            if (url != null) {
                requireActivity().shareText(url, getString(R.string.termDepositReceiptShareTitle))
            }
        }
    }

    private fun showInvoice(url: String?) {
        url?.let {
            loadInvoiceImage(it)
        }
    }

    private fun loadInvoiceImage(invoiceUrl: String) {
        // The callback's argument is ignored, so every invocation clears the progress flag set in
        // onViewCreated.
        binding.iconImage.loadUrlImageWithCallback(invoiceUrl, R.drawable.ic_invoice_placeholder) { _ ->
            viewModel.setProgressFlag(false)
        }
    }

    // The receipt is reachable from two destinations, and each one returns differently
    private fun navigateAfterReceipt() {
        // Chooses the exit by destination id. From termDepositTransactionReceiptFragment it
        // navigates to the deposit list with isSuccessWithdrawal set to true. From
        // termDepositHistoryReceiptFragment it pops back to the previous screen. Any other id, or
        // a null destination, causes no navigation.
        val currentDestination = findNavController().currentBackStackEntry?.destination
        when (currentDestination?.id) {
            R.id.termDepositTransactionReceiptFragment -> {
                val navController = findNavController()
                val directions =
                    TermDepositTransactionReceiptFragmentDirections.actionToTermDepositList()
                // Set on the directions before navigating so the list screen receives the flag
                // among its arguments.
                directions.setIsSuccessWithdrawal(true)
                navController.navigateSafely(directions)
            }

            R.id.termDepositHistoryReceiptFragment -> {
                findNavController().popBackStack()
            }
        }
    }
}
