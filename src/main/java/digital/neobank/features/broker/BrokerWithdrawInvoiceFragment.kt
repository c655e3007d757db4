/*
 * Fetches a withdrawal receipt by the id in the navigation arguments and shows its image in a
 * scrolling layout. The toolbar is set up with R.color.invoiceToolbarColor, and every toolbar icon
 * and text gets one invoice icon colour. The view model's loading LiveData shows or hides the
 * header container. The same container is passed to the image loader as its loading view. When
 * fundStatusEvent delivers a RequestReceiptResponse, its url is loaded into the background image.
 * If the fragment has no arguments, no receipt is requested.
 */
package digital.neobank.features.broker

import digital.neobank.R

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ContentScrollBinding
import digital.neobank.core.extentions.loadImageWithLoadingView
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment

class BrokerWithdrawInvoiceFragment : BaseFragment<BrokerViewModel, ContentScrollBinding>() {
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
            Gravity.RIGHT,
            R.color.invoiceToolbarColor
        )
        applyAccentColors()

        // serviceId is null when the fragment was opened without an arguments bundle.
        val serviceId = arguments?.let { BrokerWithdrawInvoiceFragmentArgs.fromBundle(it).id }

        // This observer is attached whether or not serviceId exists, so the header container
        // follows every loading change the view model publishes.
        viewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)

        // The receipt observer is attached only when an id exists, so without arguments this
        // screen never reacts to fundStatusEvent.
        if (serviceId != null) {
            viewModel.loadReceipt(serviceId, true)
            viewModel.fundStatusEvent.observe(viewLifecycleOwner, ::onReceiptReceived)
        }
    }

    /**
     * Tints the left, right and middle toolbar images with SRC_IN, which keeps each icon's shape
     * but replaces its colours. It also colours the title and subtitle to match.
     */
    private fun applyAccentColors() {
        baseBinding.toolbar.leftImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor),
            PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.rightImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor),
            PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.txtToolbarTitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor),
        )
        baseBinding.toolbar.txtToolbarSubtitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor),
        )
        baseBinding.toolbar.middleImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Shows the header container while loading and hides it otherwise.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        binding.header.containerRoot.setVisible(isLoading)
    }

    private fun onReceiptReceived(response: RequestReceiptResponse) {
        loadInvoiceImage(response.url)
    }

    private fun loadInvoiceImage(url: String?) {
        // A response with a null url is ignored, so the background image stays unchanged.
        if (url == null) return
        // Passes isRemoving, the header container as the loading view, and backgroundImage as the
        // target.
        requireActivity().loadImageWithLoadingView(
            url,
            isRemoving,
            binding.header.containerRoot,
            binding.backgroundImage
        )
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun handleLeftClick() {}
}
