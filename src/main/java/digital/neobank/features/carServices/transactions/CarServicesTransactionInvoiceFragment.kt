/*
 * Shows the receipt image of one car-service transaction and lets the user open it or save it. On
 * creation it asks the view model to generate the receipt for the id from the navigation
 * arguments, then collects receiptEventsFlow. Each event with a URL loads the image and binds the
 * toolbar's left icon to opening the link and the right icon to a permission-checked download. The
 * toolbar icons and texts are then tinted in applyTint.
 */
package digital.neobank.features.carServices.transactions

import digital.neobank.R

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ScrollImageBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.downloadFile
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.openLink
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.platform.BaseFragment

class CarServicesTransactionInvoiceFragment : BaseFragment<CarServicesViewModel, ScrollImageBinding>() {
    override fun getLeftIconRes(): Int = R.drawable.transaction_print

    override fun getRightIconRes(): Int = R.drawable.transaction_share

    override fun inflateBinding(): ScrollImageBinding =
        ScrollImageBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.transactionDetails), Gravity.RIGHT, R.color.toolbarIconColor)
        setMiddleIcon(R.drawable.invoice_header)
        // Without arguments no receipt is requested here.
        arguments?.let { CarServicesTransactionInvoiceFragmentArgs.fromBundle(it).id }?.let {
            viewModel.generateCarServicesReceipt(it)
        }
        // Events without a URL are ignored. Each event with a URL replaces both click handlers, so
        // they act on the latest URL.
        collectOnLifecycle(viewModel.receiptEventsFlow) { response ->
            if (response.url != null) {
                loadInvoiceImage(response.url)
                setOnLeftClick { requireActivity().openLink(response.url) }
                onRightClick = {
                    requestPermission(PermissionType.IMAGE) { isGranted ->
                        if (isGranted) {
                            requireActivity().downloadFile(response.url)
                            // The success message is shown right after the downloadFile call; a
                            // denied permission shows nothing.
                            showSnackbar(
                                R.color.messagePrimary,
                                getString(R.string.fileDownloadedSuccessfully),
                                R.color.messageSecondary
                            )
                        }
                    }
                }
            }
        }
        applyTint()
    }

    private fun applyTint() {
        // SRC_IN paints each toolbar icon in the toolbar text colour and keeps the icon's shape
        // from its alpha.
        baseBinding.toolbar.leftImg.setColorFilter(requireActivity().let { ContextCompat.getColor(it, R.color.toolbarTextColor) }, PorterDuff.Mode.SRC_IN)
        baseBinding.toolbar.rightImg.setColorFilter(requireActivity().let { ContextCompat.getColor(it, R.color.toolbarTextColor) }, PorterDuff.Mode.SRC_IN)
        baseBinding.toolbar.txtToolbarTitle.setTextColor(requireActivity().let { ContextCompat.getColor(it, R.color.toolbarTextColor) })
        baseBinding.toolbar.txtToolbarSubtitle.setTextColor(requireActivity().let { ContextCompat.getColor(it, R.color.toolbarTextColor) })
        baseBinding.toolbar.middleImg.setColorFilter(requireActivity().let { ContextCompat.getColor(it, R.color.toolbarTextColor) }, PorterDuff.Mode.SRC_IN)
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    private fun loadInvoiceImage(image: String?) {
        if (image != null) {
            // The progress flag is cleared whatever value the callback passes, so the loading
            // state ends after any load attempt.
            requireViewBinding().iconImage.loadUrlImageWithCallback(image, R.drawable.imageplaceholder) { _ ->
                viewModel.setProgressFlag(false)
            }
        }
    }
}
