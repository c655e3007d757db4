/*
 * Shows the note held in the shared view model's epnResponse as a read-only detail screen, and
 * only enables Continue while the terms checkbox is ticked. onViewCreated sets the toolbar and
 * points both the right toolbar icon and the back press at the same pop to the home fragment. It
 * fills the terms link and the fields only when a response exists, and it wires the action buttons
 * in every case. Tapping the terms text first stores the response's draft URL in the view model
 * and then navigates to the PDF viewer. Edit opens a dialog that cannot be dismissed from outside,
 * and its confirm button closes the whole activity.
 */
package digital.neobank.features.profile.newEPromissoryNote.details

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.IndividualDetailBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse
import digital.neobank.platform.BaseFragment

class NewEPNIndividualTypeDetailFragment : BaseFragment<EpnPromissoryNoteViewModel, IndividualDetailBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_export_out

    override fun inflateBinding(): IndividualDetailBinding {
        return IndividualDetailBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.epnDetailTitle), Gravity.RIGHT, R.color.toolbarTint)
        // The response is read once here; when it is null the fields keep their layout text and
        // the terms text is neither set nor clickable, but the buttons below are still wired.
        val response = viewModel.epnResponse
        // The right icon pops straight back to home instead of one step back.
        onRightClick = {
            goBackAction()
        }
        // Hardware back takes the same path as the right toolbar icon, so both leave the flow to
        // home.
        registerBackPressCallback { onBackPressed() }
        if (response != null) {
            bindTerms(response)
            bindResponse(response)
        }
        bindActions()
    }

    private fun bindTerms(response: GetEpnResponse) {
        // The termsLink string is inserted into the termsText format before the result is parsed
        // as HTML.
        binding.termsText.text = Html.fromHtml(
            getString(R.string.termsText, getString(R.string.termsLink))
        )
        binding.termsText.setOnDebouncedClickListener {
            openPromissoryDraft(response)
        }
    }

    private fun bindResponse(response: GetEpnResponse) {
        with(binding) {
            // A null amount sets null text, which a TextView shows as empty.
            amountText.text = response.amount?.formatAmount()
            createDateText.text = response.createDate
            dueDateText.text = response.persianDueDate
            agentBankText.text = response.agentBankName

            // With no owner, the owner views keep whatever the layout gave them; the issuer block
            // below works the same way and also fills an IBAN.
            response.owner?.let {
                ownerNameText.text = it.fullName
                ownerIdText.text = it.identityNumber
                ownerPhoneText.text = it.phoneNumber
            }

            response.issuer?.let {
                issuerNameText.text = it.fullName
                issuerIdText.text = it.identityNumber
                issuerPhoneText.text = it.phoneNumber
                issuerIbanText.text = it.ibanNumber
            }
        }
    }

    private fun bindActions() {
        // Only toggling the checkbox changes Continue, since nothing here sets the button's
        // starting state.
        binding.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            updateContinueButton(isChecked)
        }

        binding.btnContinue.setOnDebouncedClickListener {
            navigateToNextStep()
        }

        binding.btnEdit.setOnDebouncedClickListener {
            showExitDialog()
        }
    }

    private fun openPromissoryDraft(response: GetEpnResponse) {
        viewModel.setDraftUrl(response.promissoryDraftUrl)
        findNavController().navigateSafely(R.id.actionNewEPNIndividualTypeDetailFragmentToNewEPNPDFViewerFragment)
    }

    private fun updateContinueButton(isChecked: Boolean) {
        binding.btnContinue.setButtonEnabled(isChecked)
    }

    private fun navigateToNextStep() {
        findNavController().navigateSafely(R.id.epnIndividualNextDestination)
    }

    private fun goBackAction() {
        // Popping with inclusive false removes everything above homeFragment and keeps it; if home
        // is not on the back stack, nothing is popped.
        findNavController()
            .popBackStack(R.id.homeFragment, false)
    }

    private fun showExitDialog() {
        // The dialog stays null until builder.create() runs near the end; the click listeners
        // dereference it only when clicked, which happens after it is assigned and shown.
        var dialog: AlertDialog? = null

        val detailMessage = getString(R.string.resourceIdExitDetail)
        val title = getString(R.string.exitDialogTitle)
        val iconRes = R.drawable.ic_epn_draft
        val subtitleMessage = getString(R.string.exitDialogConfirm)
        val cancelText = requireActivity().getString(R.string.exitDialogCancel)
        val subtitleColor = R.color.subtitleColor

        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
        val dialogView = DialogOptionalBinding.inflate(requireActivity().layoutInflater)
        builder.setView(dialogView.root)
        dialogView.txtOptionalDialogTitle.text = detailMessage
        dialogView.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    subtitleColor
                )
            )
        }

        // When iconRes is 0 the image keeps its layout visibility instead of being shown.
        if (iconRes != 0) {
            dialogView.imgOptionalDialog.setImageResource(iconRes)
            dialogView.imgOptionalDialog.setVisible(true)
        }

        dialogView.btnOptionalDialogConfirm.text = subtitleMessage
        dialogView.btnOptionalDialogCancel.text = cancelText

        dialogView.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The dialog is dismissed first, then the hosting activity is finished, which ends the
            // whole flow; if the fragment is detached, only the dismiss happens.
            dialog!!.dismiss()
            activity?.finish()
        }

        dialogView.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }

        dialogView.txtOptionalDialogMessage.text = title
        // Since the dialog is not cancelable, back and outside taps leave it open, so only the two
        // buttons close it.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    /**
     * Registered as the back-press callback, this shares the right icon's behaviour of popping to
     * home.
     */
    fun onBackPressed() {
        goBackAction()
    }
}
