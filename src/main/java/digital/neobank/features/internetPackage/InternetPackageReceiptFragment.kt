/*
 * Shows a purchase receipt image fetched by the id passed in, with share and save actions in the
 * toolbar. The fetch starts before observing, and each receipt value reloads the image and rebinds
 * both toolbar actions, so the buttons always act on the latest receipt's URL.
 */
package digital.neobank.features.internetPackage

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.navArgs
import digital.neobank.R
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.shareImageToGallery
import digital.neobank.core.extentions.shareReceiptWithText
import digital.neobank.databinding.ActivityScrollImageBinding
import digital.neobank.platform.BaseFragment

/**
 * The receipt of an internet package purchase (its id from the PIN screen or the transactions list),
 * fetched from the bank: its picture, shared from the left toolbar button and saved from the right one.
 */
class InternetPackageReceiptFragment : BaseFragment<InternetPackageViewModel2, ActivityScrollImageBinding>() {

    val args: InternetPackageReceiptFragmentArgs by navArgs()

    override fun getLeftIconRes() = R.drawable.ic_toolbar_left
    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    override fun inflateBinding() = ActivityScrollImageBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.internet_package_receipt_title), Gravity.RIGHT, R.color.toolbar_background)
        viewModel.fetchReceipt(args.id)
        viewModel.receipt.observe(viewLifecycleOwner) { receipt ->
            binding.appCompatImageView4.loadUrlImageWithCallback(receipt.url, R.drawable.ic_invoice_placeholder) {
                // The progress flag is cleared from the image load's callback, so the wait ends
                // with the picture rather than with the fetch.
                viewModel.setProgressFlag(false)
            }
            setOnLeftClick { requireActivity().shareReceiptWithText(getString(R.string.shareReceiptText), receipt.url) }
            // Saving needs the image permission. If it is denied, nothing happens.
            onRightClick = {
                requestPermission(PermissionType.IMAGE) { granted ->
                    if (granted) requireActivity().shareImageToGallery(receipt.url)
                }
            }
        }
    }
}
