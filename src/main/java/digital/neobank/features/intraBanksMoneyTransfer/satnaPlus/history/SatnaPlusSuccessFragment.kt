/*
 * Shows the screen after a Satna Plus transfer, with a toolbar title and icon and two tappable
 * layouts that open the receipt or the request form. Both taps read the view model's
 * satnaPlusDetailsById LiveData at click time. If the details are null or the chosen signed URL is
 * null or empty, a one-button notice dialog appears instead of a link. The right toolbar icon
 * closes the screen through the activity's back handling.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.TextPairBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.platform.BaseFragment

/**
 * The left half of the TextPair layout leads to the receipt and the right half to the request
 * form.
 */
class SatnaPlusSuccessFragment : BaseFragment<IntraBankTransferViewModel, TextPairBinding>() {
    override fun getRightIconRes(): Int {
        return R.drawable.satna_plus_success_icon
    }

    override fun inflateBinding(): TextPairBinding =
        TextPairBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.satnaPlusSuccessTitle), Gravity.RIGHT,
            backgroundColor = R.color.toolbarPrimary,
        )

        // The no-op observer keeps satnaPlusDetailsById active for the view's lifetime; the click
        // handlers read its current value directly instead of reacting to updates.
        viewModel.satnaPlusDetailsById.observe(viewLifecycleOwner, Observer(::ignoreDetails))

        binding.leftLayout.setOnDebouncedClickListener { openReceipt(this) }
        binding.rightLayout.setOnDebouncedClickListener { openRequestForm(this) }
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    /**
     * The base handling runs first, then the activity's back press dismisses this screen.
     */
    override fun handleRightClick() {
        super.handleRightClick()

        activity?.onBackPressed()
    }

    companion object {
        /**
         * This exists only so observe() has a method reference; the delivered value is dropped.
         */
        private fun ignoreDetails(ignored: GetSatnaPlusDetailsResponseDto) {}

        /**
         * The value is read at tap time, not pushed by the observer. A null details object and a
         * null or "" receiptSignedUrl both lead to the dialog; any other string is passed to
         * openLink.
         */
        private fun openReceipt(fragment: SatnaPlusSuccessFragment) {
            val currentValue = fragment.viewModel.satnaPlusDetailsById.value
            val receiptUrl = currentValue?.receiptSignedUrl
            if (receiptUrl.isNullOrEmpty()) {
                fragment.showConfirmationDialog()
            } else {
                fragment.activity?.openLink(fragment.viewModel.satnaPlusDetailsById.value?.receiptSignedUrl ?: "")
            }
        }

        /**
         * This follows the same steps as openReceipt but uses requestFormSignedUrl, so each
         * document falls back to the dialog on its own.
         */
        private fun openRequestForm(fragment: SatnaPlusSuccessFragment) {
            val currentValue = fragment.viewModel.satnaPlusDetailsById.value
            val requestFormUrl = currentValue?.requestFormSignedUrl
            if (requestFormUrl.isNullOrEmpty()) {
                fragment.showConfirmationDialog()
            } else {
                fragment.activity?.openLink(fragment.viewModel.satnaPlusDetailsById.value?.requestFormSignedUrl ?: "")
            }
        }
    }

    // Shown when the requested document has no signed URL yet.
    private fun showConfirmationDialog() {
        // The dialog is declared before the builder so the click lambdas can capture it. It is
        // assigned at create() before show(), and the buttons can only be tapped after show().
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val details = getString(R.string.noFileDialogMessage)
        val title = getString(R.string.noFileDialogTitle)
        val iconResId = R.drawable.no_file_dialog_icon
        val button1 = getString(R.string.noFileDialogConfirm)
        val button2 = hostActivity.getString(R.string.dialogCancel)
        val buttonTextColor = R.color.dialogConfirmText

        val builder =
            AlertDialog.Builder(hostActivity, R.style.alertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)

        dialogBinding.txtOptionalDialogMessage.text = details
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD,
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                hostActivity,
                buttonTextColor,
            )
        )
        // The image view is made visible only for a non-zero icon id; otherwise the layout's
        // default visibility stays.
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden, so the confirm button is the only way to close the dialog.
        // The cancel text and listener are still set.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = button1
        dialogBinding.btnOptionalDialogCancel.text = button2

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogTitle.text = title
        // With cancelable off, back presses and outside taps do not dismiss the dialog.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

}
