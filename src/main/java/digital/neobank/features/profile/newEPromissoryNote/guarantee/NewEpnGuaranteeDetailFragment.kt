package digital.neobank.features.profile.newEPromissoryNote.guarantee

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailsBinding
import digital.neobank.R
import digital.neobank.core.extentions.setAmountText
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setSafeOnClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.mainPage.navigateToId
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

/**
 * Shows a guarantee request summary from ownerChangeView and requires confirming the draft before
 * continuing.
 */
class NewEpnGuaranteeDetailFragment : BaseFragment<EpnPromissoryNoteViewModel, DetailsBinding>() {

    override val leftIconRes: Int = 0

    override val rightIconRes: Int
        get() = R.drawable.ic_export_out

    override fun inflateBinding(): DetailsBinding {
        return DetailsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.guarantee_title), 5, R.color.toolbarTint)
    }

    /**
     * Binding happens in onResume, not onViewCreated, so the summary is refreshed each time the
     * screen returns, e.g. from the PDF viewer.
     */
    override fun onResume() {
        super.onResume()
        val model = viewModel.ownerChangeView.value
        bindResponse(model)
    }

    private fun bindResponse(model: CreateEpnActionResponse?) {

        // A missing model or amount is shown as 0.0; the text fields fall back to the no-value
        // placeholder.
        binding.tvAmountOfPromissoryNoteResult.setAmountText(model?.amount ?: 0.0)
        binding.treasuryIdText.text = model?.treasuryId ?: getString(R.string.noValuePlaceholder)
        binding.epnReasonText.text = model?.epnReasonTitle ?: getString(R.string.noValuePlaceholder)
        binding.creationDateText.text = model?.promissoryCreationDate ?: getString(R.string.noValuePlaceholder)
        binding.dueDateText.text = model?.persianDueDate ?: getString(R.string.noValuePlaceholder)
        binding.agentBankText.text = model?.agentBankName ?: getString(R.string.noValuePlaceholder)
        binding.ownerNameText.text = model?.ownerFullName ?: getString(R.string.noValuePlaceholder)
        binding.ownerIdText.text = model?.ownerIdentityNumber ?: getString(R.string.noValuePlaceholder)
        binding.issuerNameText.text = model?.issuerFullName ?: getString(R.string.noValuePlaceholder)
        binding.issuerIdText.text = model?.issuerIdentityNumber ?: getString(R.string.noValuePlaceholder)
        binding.requesterNameText.text = model?.requesterFullName ?: getString(R.string.noValuePlaceholder)
        binding.requesterNationalIdText.text = model?.requesterNationalId ?: getString(R.string.noValuePlaceholder)

        // Foreign individuals share the individual label; any other type, including null, is shown
        // as legal.
        when (model?.ownerClientType) {
            ClientType.INDIVIDUAL -> binding.ownerTypeText.text = getString(R.string.individualClientLabel)
            ClientType.FOREIGN_INDIVIDUAL -> binding.ownerTypeText.text = getString(R.string.individualClientLabel)
            else -> binding.ownerTypeText.text = getString(R.string.legalClientLabel)
        }

        when (model?.issuerClientType) {
            ClientType.INDIVIDUAL -> binding.issuerTypeText.text = getString(R.string.individualClientLabel)
            ClientType.FOREIGN_INDIVIDUAL -> binding.issuerTypeText.text = getString(R.string.individualClientLabel)
            else -> binding.issuerTypeText.text = getString(R.string.legalClientLabel)
        }

        // This phrase inside the confirm text is wrapped in an orange font tag before HTML
        // parsing; if the resource text does not contain it exactly (case-sensitive), nothing is
        // coloured.
        val orangePart = "پیش نویس سفته"
        val confirmText = getString(R.string.resourceIdConfirmText)
        val spannableString = confirmText.replace(
            orangePart,
            "<font color='#FF8C22'>$orangePart</font>",
            false,
        )
        binding.confirmCheckboxText.text = Html.fromHtml(spannableString)
        binding.confirmCheckboxText.setSafeOnClickListener {
            // Without a draft URL the tap does nothing.
            model?.draftUrl?.let {
                viewModel.setDraftUrl(it)
                findNavController().navigateSafely(NewEpnGuaranteeDetailFragmentDirections.actionNewEpnGuaranteeDetailFragmentToNewEPNPDFViewerFragment2())
            }
        }
        // The button state is synced with the checkbox on every bind, because the checkbox may
        // keep its checked state across a resume.
        binding.btnContinue.setEnabledState(binding.checkBox.isChecked)
        binding.checkBox.setOnCheckedChangeListener { _, _ ->
            binding.btnContinue.setEnabledState(binding.checkBox.isChecked)
        }
        binding.btnContinue.setSafeOnClickListener {
            navigateToNextStep()
        }
    }

    private fun navigateToNextStep() {
        findNavController().navigateToId(R.id.epnGuaranteeNextDestination)
    }

    override fun onBackPressed() {
        findNavController().popBackStack()
    }
}
