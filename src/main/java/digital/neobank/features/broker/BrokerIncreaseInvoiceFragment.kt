/*
 * Shows a broker increase-invoice image under a tinted toolbar with a back icon. It watches the
 * view model's loading state and, when navigation arguments carry an id, asks the view model for
 * the receipt. When the fund status event delivers a receipt response, its URL is loaded into the
 * header container and the Sejam flag is switched on if it is not already active. Both loading
 * observers and the image loader act on the same header container view.
 */
package digital.neobank.features.broker

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ScrollHeaderBinding
import digital.neobank.core.extentions.loadImageWithLoadingView
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class BrokerIncreaseInvoiceFragment : BaseFragment<BrokerViewModel, ScrollHeaderBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun handleLeftClick() {
    }

    override fun inflateBinding() = ScrollHeaderBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.increase_invoice_title), Gravity.RIGHT, R.color.toolbarColor)

        applyIconTint()

        viewModel.loading.observe(this.viewLifecycleOwner, ::onLoadingChanged)

        // Resolves to null when the fragment has no arguments bundle, in which case no receipt is
        // requested.
        val id = arguments?.let { BrokerIncreaseInvoiceFragmentArgs.fromBundle(it).id }

        viewModel.loading.observe(this.viewLifecycleOwner, ::onProgressChanged)

        if (id != null) {
            viewModel.loadReceipt(id, true)
            // The observer is attached only when an id exists, so without one no receipt response
            // reaches the screen.
            viewModel.fundStatusEvent.observe(viewLifecycleOwner, ::onReceiptRequested)
        }
    }

    /**
     * Colours the left, right and middle toolbar images with an SRC_IN filter and both title texts
     * with the same colour, so the icons take the tint whatever their drawable colours.
     */
    private fun applyIconTint() {
        baseBinding.toolbar.leftImg.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tintColor
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )

        baseBinding.toolbar.rightImg.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tintColor
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )

        baseBinding.toolbar.txtToolbarTitle.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tintColor
            )
        )

        baseBinding.toolbar.txtToolbarSubtitle.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tintColor
            )
        )

        baseBinding.toolbar.middleImg.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tintColor
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    private fun loadInvoiceImage(url: String?) {
        // A null URL returns early and leaves the header untouched.
        url ?: return
        requireActivity().loadImageWithLoadingView(
            url,
            isRemoving,
            requireViewBinding().headerBinding.containerRoot,
            requireViewBinding().closeIcon
        )
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private fun onLoadingChanged(loading: Boolean) {
        showLoading(loading)
    }

    private fun onProgressChanged(loading: Boolean) {
        showProgress(loading)
    }

    private fun showLoading(loading: Boolean) {
        requireViewBinding().headerBinding.containerRoot.setVisible(loading)
    }

    private fun showProgress(loading: Boolean) {
        requireViewBinding().headerBinding.containerRoot.setVisible(loading)
    }

    private fun onReceiptRequested(response: RequestReceiptResponse) {
        loadInvoiceImage(response.url)
        // Checks first, so setSejamEnabled is called only when the flag is not already active.
        if (!viewModel.isSejamActive()) {
            viewModel.setSejamEnabled(true)
        }
    }
}
