/*
 * Shows a receipt image for a direct debit transaction. On view creation it asks the view model to
 * verify the transaction id from the navigation arguments. The view model then publishes a
 * receipt, whose URL is loaded into the image and bound to the toolbar's share and save actions. A
 * loading flag drives the progress overlay, and each event on the host activity's liveEvent
 * repeats the verification with the same id.
 */
package digital.neobank.features.directDebit

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ScrollContentBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadImageWithLoadingView
import digital.neobank.core.extentions.saveToGallery
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.shareText
import digital.neobank.core.util.ReceiptDto
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class DirectDebitInvoiceFragment : BaseFragment<DirectDebitViewModel, ScrollContentBinding>() {

    private fun setInvoiceNumber(invoiceNumber: String?) {
        // A missing id is sent as an empty string, so verification is still requested.
        viewModel.verifyTransaction(invoiceNumber ?: "")
    }

    private fun setProgressVisible(visible: Boolean) =
        baseBinding.progress.rlProgress.setVisible(visible)

    /**
     * Gives every toolbar element the same neutral color: both side icons, the middle icon, the
     * title and the subtitle. SRC_IN replaces each icon's own colors while keeping its shape.
     */
    private fun tintIcons() {
        baseBinding.toolbar.leftImg.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorNeutral600
            ), PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.rightImg.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorNeutral600
            ), PorterDuff.Mode.SRC_IN
        )
        baseBinding.toolbar.txtToolbarTitle.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorNeutral600
            )
        )
        baseBinding.toolbar.txtToolbarSubtitle.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorNeutral600
            )
        )
        baseBinding.toolbar.middleImg.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorNeutral600
            ), PorterDuff.Mode.SRC_IN
        )
    }

    private fun initReceiptView(receipt: ReceiptDto?) {
        // With no receipt or no URL, an empty address is passed. The progress overlay and the
        // target image view are handed to the loader together with isAdded as read at this moment.
        requireActivity().loadImageWithLoadingView(
            receipt?.url ?: "",
            isAdded,
            baseBinding.progress.rlProgress,
            binding.iconImage
        )
        // Bound here rather than in onViewCreated so that the actions use the latest receipt. Each
        // new receipt replaces both lambdas.
        onLeftClick = { shareInvoiceLink(receipt) }
        onRightClick = { saveInvoiceImage(receipt) }
    }

    private fun shareInvoiceLink(receipt: ReceiptDto?) {
        requireActivity().shareText(
            getString(R.string.share_invoice_label),
            receipt?.url ?: ""
        )
    }

    private fun saveInvoiceImage(receipt: ReceiptDto?) {
        // The gallery save waits for the result of the image permission request.
        requestPermission(PermissionType.IMAGE, onGranted = { onShareResult(receipt, it) })
    }

    private fun onShareResult(receipt: ReceiptDto?, allPermissionGranted: Boolean) {
        // Saves whatever the image view currently shows, not a fresh download of the URL. When
        // permission is refused, nothing is saved and no message appears.
        if (allPermissionGranted) {
            requireActivity().saveToGallery(binding.iconImage)

            showSnackbar(
                R.color.colorPrimary100,
                getString(R.string.str_image_saved_in_gallery),
                R.color.colorPrimary500
            )
        }
    }

    override fun getLeftIconRes(): Int = R.drawable.downloadInvoice
    override fun getRightIconRes(): Int = R.drawable.empty


    override fun inflateBinding() = ScrollContentBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setMiddleIcon(R.drawable.ic_done_icon)
        setToolbar(getString(R.string.receipt), Gravity.RIGHT, R.color.colorNeutral300)
        // Null when the fragment has no arguments.
        val transactionId = arguments?.let { DirectDebitInvoiceFragmentArgs.fromBundle(it) }?.transactionId
        tintIcons()
        setInvoiceNumber(transactionId)


        // These observers are tied to the view lifecycle. The cast that follows throws
        // ClassCastException when the host activity is not a BaseActivity.
        viewModel.receiptDto.observe(viewLifecycleOwner, ::initReceiptView)
        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner) { setInvoiceNumber(transactionId) }
        viewModel.loadingState.observe(viewLifecycleOwner, ::setProgressVisible)

    }

    override fun handleRightClick() {
        // Delegates to the activity's back handling. If the fragment is detached and activity is
        // null, nothing happens.
        activity?.onBackPressed()
    }
}
