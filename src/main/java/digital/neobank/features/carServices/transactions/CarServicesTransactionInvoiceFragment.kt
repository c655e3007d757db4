package digital.neobank.features.carServices.transactions

import digital.neobank.R

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ScrollImageBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadImage
import digital.neobank.core.extentions.openDownloadedFile
import digital.neobank.core.extentions.openUrl
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.collectFlow
import digital.neobank.platform.BaseFragment

class CarServicesTransactionInvoiceFragment : BaseFragment<CarServicesViewModel, ScrollImageBinding>() {
    override fun getLeftIconRes(): Int = R.drawable.transaction_print

    override fun getRightIconRes(): Int = R.drawable.transaction_share

    override fun inflateBinding(): ScrollImageBinding =
        ScrollImageBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.transactionDetails), 5, R.color.toolbarIconColor)
        setMiddleImage(R.drawable.invoice_header)
        // The receipt is requested only when arguments are present; without them the flow below
        // never emits and the screen stays empty.
        arguments?.let { CarServicesTransactionInvoiceFragmentArgs.fromBundle(it).id }?.let {
            viewModel.generateCarServicesReceipt(it)
        }
        // Each emission with a url replaces the image and the click handlers; a response with a
        // null url leaves the previous state untouched.
        collectFlow(this, viewModel.getCarServicesTransactionReceiptResponse) { response ->
            if (response.url != null) {
                loadInvoiceImage(response.url)
                setOnLeftClick {
                    openUrl(requireActivity(), response.url)
                    // The share handler is registered only after the print icon has been tapped
                    // once, so share does nothing until print has been used.
                    setOnRightClick {
                        // Saving the invoice image needs storage permission; on denial nothing
                        // happens and no message is shown.
                        requestPermission(PermissionType.IMAGE) { isGranted ->
                            if (isGranted) {
                                openDownloadedFile(requireActivity(), response.url)
                                showMessage(
                                    R.color.messagePrimary,
                                    getString(R.string.fileDownloadedSuccessfully),
                                    R.color.messageSecondary
                                )
                            }
                        }
                    }
                }
            }
        }
        applyTint()
    }

    private fun applyTint() {
        // All header views are tinted with the toolbar text colour so icons and text match the
        // invoice header image.
        requireViewBinding().header.startIcon.setColorFilter(requireActivity().let { ContextCompat.getColor(it, R.color.toolbarTextColor) }, PorterDuff.Mode.SRC_IN)
        requireViewBinding().header.endIcon.setColorFilter(requireActivity().let { ContextCompat.getColor(it, R.color.toolbarTextColor) }, PorterDuff.Mode.SRC_IN)
        requireViewBinding().header.title.setTextColor(requireActivity().let { ContextCompat.getColor(it, R.color.toolbarTextColor) })
        requireViewBinding().header.subtitle.setTextColor(requireActivity().let { ContextCompat.getColor(it, R.color.toolbarTextColor) })
        requireViewBinding().header.centerIcon.setColorFilter(requireActivity().let { ContextCompat.getColor(it, R.color.toolbarTextColor) }, PorterDuff.Mode.SRC_IN)
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    private fun loadInvoiceImage(image: String?) {
        if (image != null) {
            // The progress flag is cleared from the image callback, so progress stays on until the
            // image load reports back.
            loadImage(requireViewBinding().appCompatImageView4, image, R.drawable.imageplaceholder, { _ ->
                viewModel.setProgressFlag(false)
            })
        }
    }

    override fun handleRightClick() {
        // When content is ready this screen closes itself by going back.
        activity?.onBackPressed()
    }
}
