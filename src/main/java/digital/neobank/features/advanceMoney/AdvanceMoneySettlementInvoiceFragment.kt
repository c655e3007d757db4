/*
 * Shows the settlement receipt image for an advance and lets the user share it or save it to the
 * gallery. onViewCreated styles the toolbar and asks the view model for a receipt by the loan
 * account number from the navigation arguments. It then observes loading state, the host
 * activity's event, the settled-advance result and the receipt. A settled result reloads the
 * receipt by the settlement's id. Each loaded receipt loads its image into the header and rebinds
 * the left and middle toolbar clicks to that receipt's url.
 */
package digital.neobank.features.advanceMoney

import digital.neobank.R

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ScrollContentBinding2 as ScrollContentBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadImageWithLoadingView
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.shareImageToGallery
import digital.neobank.core.extentions.shareReceiptWithText
import digital.neobank.core.util.ReceiptDto
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class AdvanceMoneySettlementInvoiceFragment :
    BaseFragment<AdvanceMoneyViewModel, ScrollContentBinding>() {

    override fun inflateBinding() = ScrollContentBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = R.drawable.toolbar_left_icon
    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMiddleIcon(R.drawable.toolbar_middle_image)
        setToolbar(getString(R.string.settlementInvoiceTitle), Gravity.RIGHT, R.color.settlementToolbarColor)
        // System back closes the whole activity, while the right toolbar icon only goes back one
        // step.
        registerBackPressCallback { onCloseRequested() }
        applyTintColors()
        // The request is made before the observers are attached, so its result reaches the screen
        // through the receipt observer registered below.
        loadSettlementId()

        viewModel.loading.observe(viewLifecycleOwner) { onLoadingState(it) }
        // The host activity's event triggers a reload of the receipt
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { loadSettlementId() }
        viewModel.getSettledAdvance().observe(viewLifecycleOwner) { onSettled(it) }
        viewModel.clearSettleResult()
        viewModel.getReceipt().observe(viewLifecycleOwner) { onReceiptLoaded(it) }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private fun onCloseRequested() {
        activity?.finish()
    }

    private fun loadSettlementId() {
        // With no arguments bundle the id is null, and orEmpty turns it into an empty string that
        // is still passed to loadReceipt.
        val richiegoId = arguments?.let {
            AdvanceMoneySettlementInvoiceFragmentArgs.fromBundle(it).loanAccountNumber
        }
        viewModel.loadReceipt(richiegoId.orEmpty())
    }

    private fun onLoadingState(loading: Boolean) {
        // The header container also serves as the loading view for the receipt image, so it shows
        // while loading is true and hides otherwise.
        binding.headerInclude.containerRoot.setVisible(loading)
    }

    private fun onImagePermissionResult(url: String?, granted: Boolean) {
        // A denied permission ends here silently: nothing is saved and no message is shown.
        if (!granted) return
        requireActivity().shareImageToGallery(url.orEmpty())
        showSnackbar(
            text = getString(R.string.receiptSavedMessage)
        )
    }

    private fun onSettled(settled: AdvanceMoneySettledDto) {
        // The receipt is looked up by the settled advance's id, not by the loan account number
        // from the arguments; a null id becomes an empty string.
        viewModel.loadReceipt(settled.id.orEmpty())
    }

    private fun onReceiptLoaded(receipt: ReceiptDto) {
        // The fragment's current visibility is passed with the header container as the loading
        // view and iconImage as the target for the image.
        requireActivity().loadImageWithLoadingView(receipt.url, isVisible, binding.headerInclude.containerRoot, binding.iconImage)

        // Both click handlers are replaced on every receipt emission, so they always act on the
        // most recently loaded receipt's url.
        setOnLeftClick {
            this@AdvanceMoneySettlementInvoiceFragment.requireActivity().shareReceiptWithText(getString(R.string.shareReceiptText), receipt.url)
        }
        onMiddleClick = {
            val url = receipt.url
            requestPermission(PermissionType.IMAGE) { granted ->
                onImagePermissionResult(url, granted)
            }
        }

    }

    /**
     * The same color tints the three toolbar images and both toolbar texts; SRC_IN keeps each
     * icon's shape but replaces its own colors.
     */
    private fun applyTintColors() {
        baseBinding.toolbar.leftImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceTintColor),
            PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.rightImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceTintColor),
            PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.txtToolbarTitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.invoiceTintColor)
        )
        baseBinding.toolbar.txtToolbarSubtitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.invoiceTintColor)
        )
        baseBinding.toolbar.middleImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceTintColor),
            PorterDuff.Mode.SRC_IN
        )
    }
}
