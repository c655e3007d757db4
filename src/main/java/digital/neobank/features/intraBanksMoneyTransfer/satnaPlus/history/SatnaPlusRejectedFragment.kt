/*
 * Shows a rejected satna-plus request and offers three actions, all backed by the shared
 * IntraBankTransferViewModel. Each details emission writes the request reference number into the
 * title. The click handlers read the details' current value, so they fall back to an empty string
 * or the dialog when the details have not arrived. The action button starts checkSehba with the
 * destination IBAN, and the answer comes back through sehbaInquiry, whose observer moves on to the
 * success screen only for a non-null result. The second panel opens the signed form link, or a
 * one-button notice dialog when there is none.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ResultDialogBinding as DialogOrdinaryBinding
import app.ui.binding.ScrollLayoutBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class SatnaPlusRejectedFragment : BaseFragment<IntraBankTransferViewModel, ScrollLayoutBinding>() {
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon
    override fun inflateBinding() = ScrollLayoutBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.satnaPlusRejectedTitle), Gravity.RIGHT, R.color.toolbarColor)
        binding.firstPanel.setDebouncedClickListener { navigateToPaymentDetails() }
        binding.secondPanel.setDebouncedClickListener { downloadRequestForm() }
        binding.actionButton.setDebouncedClickListener { copyDestinationIban() }
        // It is observed with viewLifecycleOwner, so a value sehbaInquiry already holds is
        // delivered again each time the view is recreated. If that value is non-null, the
        // navigation runs again.
        viewModel.sehbaInquiry.observe(viewLifecycleOwner, ::onRejectedReasonsClicked)
        viewModel.satnaPlusDetailsById.observe(viewLifecycleOwner, ::onDetailsLoaded)
    }

    private fun onDetailsLoaded(it: GetSatnaPlusDetailsResponseDto) {
        bindRequestReference(it)
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private fun bindRequestReference(it: GetSatnaPlusDetailsResponseDto) {
        // It runs on every details emission, so the title always follows the latest value.
        binding.titleText.text = it.requestReferenceNumber
    }

    private fun navigateToPaymentDetails() {
        val navModel = SatnaPlusHistoryNavigation.getToRejectedAction()
        findNavController().navigateSafely(navModel)
    }

    private fun downloadRequestForm() {
        // isNullOrEmpty is true when the details are null, when the URL is null, or when it is an
        // empty string. In each of these cases the dialog is shown instead of a link being opened.
        if (viewModel.satnaPlusDetailsById.value?.requestFormSignedUrl.isNullOrEmpty()) {
            showOptionalDialog()
        } else {
            activity?.openLink(viewModel.satnaPlusDetailsById.value?.requestFormSignedUrl ?: "")
        }
    }

    private fun copyDestinationIban() {
        // An absent IBAN is sent as an empty string rather than skipping the request.
        viewModel.checkSehba(
            viewModel.satnaPlusDetailsById.value?.destinationIban ?: ""
        )
    }

    private fun onRejectedReasonsClicked(it: BankAccountBriefDto?) {
        if (it != null) {
            val navModel = SatnaPlusHistoryNavigation.getToSuccessAction()
            findNavController().navigateSafely(navModel)
        }
    }

    private fun showOptionalDialog() {
        val activity = requireActivity()
        val title = getString(R.string.formDialogTitle)
        val content = getString(R.string.formDialogMessage)
        val contentIcon = R.drawable.form_dialog_icon
        val contentTitle = getString(R.string.formDialogConfirm)
        val contentText = activity.getString(R.string.formDialogCancel)
        val positive = R.color.formDialogConfirmColor
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = DialogOrdinaryBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.detailText.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, positive)
        )
        dialogBinding.captionText.text = content
        // The icon view is revealed only when a drawable id is set. The cancel button is hidden
        // next, so confirm is the only way out, because the dialog is not cancelable.
        if (contentIcon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(contentIcon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)

        dialogBinding.btnOptionalDialogConfirm.text = contentTitle
        dialogBinding.btnOptionalDialogCancel.text = contentText
        // It is declared before the listeners and assigned after create but before show. So the
        // dismiss calls can run only once the dialog exists, and they always find it non-null.
        var alertDialog: AlertDialog? = null
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
            alertDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
            alertDialog!!.dismiss()
        }
        builder.setCancelable(false)
        val dialog = builder.create()
        alertDialog = dialog
        dialog.show()
    }

}
