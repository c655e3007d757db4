package digital.neobank.features.broker

import digital.neobank.R

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ContentScrollBinding
import digital.neobank.core.extentions.loadUrlImage
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment

/**
 * Shows the withdrawal receipt image for the service id passed in the navigation arguments.
 */
class BrokerWithdrawInvoiceFragment : BaseFragment<BrokerFundViewModel, ContentScrollBinding>() {
    override fun getLeftIconRes(): Int = titleRes

    override fun getRightIconRes(): Int = layoutRes

    private var titleRes: Int = 0
    private val layoutRes: Int = R.drawable.broker_toolbar_icon

    override fun inflateBinding(): ContentScrollBinding {
        return ContentScrollBinding.inflate(layoutInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.brokerWithdrawInvoiceTitle)
        setToolbar(
            title,
            5,
            R.color.invoiceToolbarColor
        )
        // The invoice toolbar uses its own background colour, so every toolbar icon and text is
        // tinted to stay readable against it.
        applyAccentColors()

        // Null when the fragment is opened without arguments; then no receipt is requested and
        // only the toolbar is shown.
        val serviceId = arguments?.let { BrokerWithdrawInvoiceFragmentArgs.fromBundle(it).id }

        // Drives the progress overlay, which is also handed to the image loader below.
        viewModel.fundListLoadingState.observe(viewLifecycleOwner, ::onLoadingChanged)

        if (serviceId != null) {
            viewModel.requestReceipt(serviceId, true)
            // Observed only when a request was actually made, so no receipt from another screen is
            // shown here.
            viewModel.fundStatusEvent.observe(viewLifecycleOwner, ::onReceiptReceived)
        }
    }

    private fun applyAccentColors() {
        binding.toolbar.imgToolbarStart.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor),
            PorterDuff.Mode.SRC_IN
        )
        binding.toolbar.imgToolbarEnd.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor),
            PorterDuff.Mode.SRC_IN
        )
        binding.toolbar.tvToolbarTitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor),
        )
        binding.toolbar.tvToolbarSubtitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor),
        )
        binding.toolbar.imgToolbarMenu.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        binding.progressLayout.rlProgress.setVisible(isLoading)
    }

    private fun onReceiptReceived(response: RequestReceiptResponse) {
        loadInvoiceImage(response.url)
    }

    private fun loadInvoiceImage(url: String?) {
        // A receipt without a url leaves the image empty instead of failing the load.
        if (url == null) return
        loadUrlImage(
            requireActivity(),
            url,
            z0(),
            binding.progressLayout.rlProgress,
            binding.imgInvoice
        )
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun handleLeftClick() {}
}
