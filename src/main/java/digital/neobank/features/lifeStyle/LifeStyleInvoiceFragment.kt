/*
 * Displays a transaction receipt image inside a scroll layout and lets the user share its link or
 * save the image to the gallery. onViewCreated tints the toolbar and asks the view model for the
 * transaction digest. It then observes loading, activity events and the receipt, and the companion
 * helpers react to those emissions, each taking the fragment explicitly. The share and save
 * handlers are installed only once a receipt is emitted.
 */
package digital.neobank.features.lifeStyle

import digital.neobank.R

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

class LifeStyleInvoiceFragment :
    BaseFragment<LifeStyleViewModel, ScrollContentBinding>() {
    override fun getLeftIconRes(): Int = R.drawable.invoice_left_icon
    override fun getRightIconRes(): Int = R.drawable.default_right_icon

    companion object {
        /**
         * Each loading emission shows or hides the progress overlay, which also serves as the
         * loading view for the receipt image.
         */
        private fun showProgress(fragment: LifeStyleInvoiceFragment, visible: Boolean) {
            fragment.baseBinding.progress.rlProgress.setVisible(visible)
        }

        /**
         * visible is not read: every activity event simply requests the digest again with the
         * given message.
         */
        private fun showMessage(
            fragment: LifeStyleInvoiceFragment,
            message: String?,
            visible: Boolean?,
        ) {
            fragment.setMessage(message)
        }

        /**
         * Runs on every receipt emission, and a null receipt or null url loads an empty string.
         * The click lambdas are reassigned each time, so they always capture the latest dto.
         */
        private fun bindReceipt(fragment: LifeStyleInvoiceFragment, dto: ReceiptDto?) {
            fragment.requireActivity().loadImageWithLoadingView(
                dto?.url.orEmpty(),
                fragment.isAdded,
                fragment.baseBinding.progress.rlProgress,
                fragment.binding.iconImage,
            )

            fragment.setOnLeftClick { shareReceipt(fragment, dto) }
            fragment.onRightClick = { requestImagePermission(fragment, dto) }
        }

        private fun shareReceipt(fragment: LifeStyleInvoiceFragment, dto: ReceiptDto?) {
            fragment.requireActivity().shareText(
                fragment.getString(R.string.shareInvoiceTitle),
                dto?.url.orEmpty(),
            )
        }

        /**
         * Saving needs image permission first, and the result comes back through the callback.
         */
        private fun requestImagePermission(fragment: LifeStyleInvoiceFragment, dto: ReceiptDto?) {
            fragment.requestPermission(PermissionType.IMAGE) { granted ->
                handlePermissionResult(fragment, dto, granted)
            }
        }

        private fun handlePermissionResult(
            fragment: LifeStyleInvoiceFragment,
            dto: ReceiptDto?,
            granted: Boolean,
        ) {
            // A denial returns without telling the user anything.
            if (!granted) return

            // Saves what iconImage currently shows rather than the url, so the result depends on
            // what loadImageWithLoadingView has drawn by then.
            fragment.requireActivity().saveToGallery(fragment.binding.iconImage)
            fragment.showSnackbar(
                R.color.snackbarBackgroundColor,
                fragment.getString(R.string.imageSavedMessage),
                R.color.snackbarTextColor,
            )
        }
    }

    override fun inflateBinding(): ScrollContentBinding {
        return ScrollContentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setMiddleIcon(R.drawable.invoice_middle_image)
        setToolbar(
            getString(R.string.invoiceTitle),
            Gravity.RIGHT,
            R.color.invoiceToolbarColor,
        )

        applyIconTint()
        // The current value is read once, so later summary changes do not update summaryId.
        val summary = viewModel.transactionSummary.value
        // With no summary this is the text "null", because toString on a null receiver returns
        // that, and orEmpty in setMessage leaves it unchanged.
        val summaryId = summary?.id.toString()
        setMessage(summaryId)

        viewModel.loading.observe(viewLifecycleOwner) { showProgress(this, it) }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            showMessage(this, summaryId, it)
        }

        viewModel.receipt.observe(viewLifecycleOwner) { bindReceipt(this, it) }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * This only triggers loadTransactionDigest on the view model, and a null message becomes an
     * empty string.
     */
    private fun setMessage(message: String?) {
        viewModel.loadTransactionDigest(message.orEmpty())
    }

    /**
     * All five toolbar elements get the same colour; SRC_IN keeps each icon's shape and replaces
     * its colour.
     */
    private fun applyIconTint() {
        baseBinding.toolbar.leftImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),
            PorterDuff.Mode.SRC_IN,
        )
        baseBinding.toolbar.rightImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),
            PorterDuff.Mode.SRC_IN,
        )
        baseBinding.toolbar.txtToolbarTitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),
        )
        baseBinding.toolbar.txtToolbarSubtitle.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),
        )
        baseBinding.toolbar.middleImg.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceHeaderTint),
            PorterDuff.Mode.SRC_IN,
        )
    }
}
