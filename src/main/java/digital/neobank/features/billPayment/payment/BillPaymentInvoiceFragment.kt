/*
 * Shows a bill payment invoice image that is fetched through a view model, and wires the toolbar,
 * the back press and the error dialogs around it. onViewCreated registers its observers first and
 * then asks the view model to load history for the payment id from the navigation arguments. The
 * link from confirmEvent drives both the image load and the share action, while serverError and
 * failureMessage open dialogs. Back navigation returns to the dashboard when the invoice follows
 * the payment confirmation screen, and otherwise pops only this screen.
 */
package digital.neobank.features.billPayment.payment

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.ActivityScrollImageBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.shareImageToGallery
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.platform.makeFatalErrorDialogWithCloseAction
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class BillPaymentInvoiceFragment : BaseFragment<BillPaymentViewModel, ActivityScrollImageBinding>() {

    override fun getLeftIconRes() = R.drawable.ic_toolbar_left
    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    /**
     * Read lazily from the fragment's arguments bundle on first access.
     */
    val args: BillPaymentInvoiceFragmentArgs by navArgs()

    override fun inflateBinding() = ActivityScrollImageBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Observers held under the activity or under this fragment as owner are dropped, so only
        // the one bound to the current view lifecycle handles failures.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner, ::handleFailure)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.invoice_title), Gravity.RIGHT, R.color.toolbar_background)

        observeServerActions()

        // A null paymentId skips the request entirely, and otherwise the id is converted with
        // toLong before loading.
        args.paymentId?.let { id ->
            viewModel.loadBillHistory(id.toLong())
        }

        applyTintColors()

        registerBackPressCallback { popPaymentFlow() }
        // The event carries the invoice image link, which is cast to a nullable String before use.
        viewModel.confirmEvent.observe(viewLifecycleOwner) { handleInvoiceReady(it as String?) }
        viewModel.loadingEvent.observe(viewLifecycleOwner, ::handleExitFlag)
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun applyTintColors() {
        val mode = PorterDuff.Mode.SRC_IN
        // SRC_IN keeps each icon's shape and replaces its colour with the tint, so the icons and
        // the texts below share one toolbar colour.
        binding.toolbar.imgLeft.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.toolbar_tint), mode)
        binding.toolbar.imgRight.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.toolbar_tint), mode)
        binding.toolbar.txtLeft.setTextColor(ContextCompat.getColor(requireActivity(), R.color.toolbar_tint))
        binding.toolbar.txtRight.setTextColor(ContextCompat.getColor(requireActivity(), R.color.toolbar_tint))
        binding.toolbar.imgBottom.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.toolbar_tint), mode)
    }

    private fun showExitConfirmation() {
        requireActivity().makeFatalErrorDialogWithCloseAction(
            R.drawable.ic_exit_warning, getString(R.string.confirmText), "",
            getString(R.string.exit_confirmation_message), R.color.colorAccent,
            getString(R.string.exit_confirmation_title)
        ).show()
    }

    private fun handleInvoiceReady(link: String?) {
        loadInvoiceImage(link)
        viewModel.setAutoPaymentFlag(true)

        // The left toolbar action is replaced on each confirm event, and with a null link it does
        // nothing.
        setOnLeftClick {
            link?.let { requireActivity().shareImageToGallery(it) }
        }
    }

    private fun observeServerActions() {
        // LiveData replays its last value to a new observer, so clearing it first stops an earlier
        // error from reopening a dialog here.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, ::showServerErrorDialog)
    }

    private fun loadInvoiceImage(link: String?) {
        link?.let {
            // The callback receives the load result, and the progress flag is cleared after the
            // load finishes.
            binding.appCompatImageView4.loadUrlImageWithCallback(it, R.drawable.ic_invoice_placeholder) { loaded ->
                resetLoadingState(loaded)
            }
        }
    }

    private fun resetLoadingState(show: Boolean) {
        viewModel.setProgressFlag(false)
    }

    private fun handleExitFlag(shouldExit: Boolean?) {
        // Only an explicit false shows the exit confirmation, while true and null do nothing.
        if (shouldExit == false) showExitConfirmation()
    }

    private fun showServerErrorDialog(error: GeneralServerError?) {
        if (error == null) return
        requireActivity().makeFatalErrorDialogWithCloseAction(
            R.drawable.ic_server_error, getString(R.string.confirmText), "",
            error.message.orEmpty(), R.color.colorAccent, getString(R.string.server_error_title)
        ).apply {
            setOnDismissListener {
                // The pop happens only while this invoice is still the current destination, so a
                // dismissal after navigating elsewhere leaves the other screen in place.
                if (findNavController().currentBackStackEntry?.destination?.id == R.id.billPaymentInvoiceFragment) {
                    findNavController().popBackStack()
                }
            }
        }.show()
    }

    private fun popPaymentFlow() {
        // Coming from payment confirmation, everything above the dashboard is popped, and false
        // keeps the dashboard itself. If that already removed this screen, the next check fails;
        // otherwise only the invoice is popped.
        if (findNavController().previousBackStackEntry?.destination?.id == R.id.paymentConfirmationFragment) {
            findNavController().popBackStack(R.id.dashBoardFragment, false)
        }
        if (findNavController().currentBackStackEntry?.destination?.id == R.id.billPaymentInvoiceFragment) {
            findNavController().popBackStack()
        }
    }

    private fun handleFailure(failure: Failure?) {
        handleExceptions(failure!!, false)
    }

}
