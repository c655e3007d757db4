/*
 * Shows the receipt image for a unit release request. onViewCreated reads the id from navigation
 * arguments and requests a receipt of type FUND_COLLATERAL_REQUEST. It then observes
 * fundStatusEvent. Each receipt loads its image and turns the left toolbar icon into a share
 * action for its URL. It also enables the Sejam flag if it is off. The view model's loading
 * LiveData toggles the same header container that the image loader receives as its loading view.
 */
package digital.neobank.features.broker

import digital.neobank.R

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ScrollDetailBinding4
import digital.neobank.core.extentions.loadImageWithLoadingView
import androidx.navigation.fragment.findNavController
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.shareText
import digital.neobank.platform.BaseFragment

class BrokerUnitReleaseInvoiceFragment : BaseFragment<BrokerViewModel, ScrollDetailBinding4>() {
    private val menuRes: Int = R.drawable.toolbar_left_icon
    private val titleRes: Int = R.drawable.toolbar_right_icon
    override fun inflateBinding() = ScrollDetailBinding4.inflate(layoutInflater)
    override fun getLeftIconRes() = menuRes

    /**
     * Applies one tint colour to both icons, the middle image, the title and the subtitle of the
     * base toolbar. It is called after setToolbar in onViewCreated.
     */
    private fun tintIcons() {
        baseBinding.toolbar.leftImg.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.toolbarIconTint), PorterDuff.Mode.SRC_IN)
        baseBinding.toolbar.rightImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.toolbarIconTint),
            PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.txtToolbarTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.toolbarIconTint))
        baseBinding.toolbar.txtToolbarSubtitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.toolbarIconTint))
        baseBinding.toolbar.middleImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.toolbarIconTint),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun showInvoice(url: String?) {
        url?.let {
            // The header container is handed to the loader as the loading view and iconImage is
            // the target. A null url skips loading entirely.
            requireActivity().loadImageWithLoadingView(it, isRemoving, binding.headerInclude.containerRoot, binding.iconImage)

        }
        // The share handler is set even for a null url. shareInvoiceLink then does nothing.
        setOnLeftClick { shareInvoiceLink(url) }
    }

    override fun getRightIconRes() = titleRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.unitReleaseInvoiceTitle)
        setToolbar(title, Gravity.RIGHT, R.color.invoiceToolbarColor)
        val unitInvoiceId = arguments?.let {
            BrokerUnitReleaseInvoiceFragmentArgs.fromBundle(
                it
            ).id
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            setProgressVisible(loading)
        }
        // The receipt observer is registered only when an id was passed. Without one, only the
        // loading observer is active.
        unitInvoiceId?.let {
            viewModel.loadReceipt(it, true, ReceiptRequestType.FUND_COLLATERAL_REQUEST)
            viewModel.fundStatusEvent.observe(viewLifecycleOwner) { receipt ->
                handleReceipt(receipt)
            }
        }
        tintIcons()
    }

    override fun handleRightClick() {
        // The right icon pops the navigation back stack instead of finishing the activity.
        findNavController()
            .popBackStack()
    }

    private fun setProgressVisible(visible: Boolean) = binding.headerInclude.containerRoot.setVisible(visible)

    private fun handleReceipt(receipt: RequestReceiptResponse) {
        showInvoice(receipt.url)
        // The flag is only ever switched on here, never off.
        if (!viewModel.isSejamActive())
            viewModel.setSejamEnabled(true)
    }

    private fun shareInvoiceLink(invoiceLink: String?) {
        if (invoiceLink != null) {
            requireActivity().shareText(getString(R.string.shareInvoiceTitle), invoiceLink)
        }
    }
}
