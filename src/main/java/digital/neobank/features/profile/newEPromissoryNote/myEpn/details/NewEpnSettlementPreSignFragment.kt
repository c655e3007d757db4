package digital.neobank.features.profile.newEPromissoryNote.myEpn.details

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollFormBinding
import digital.neobank.core.extentions.*
import digital.neobank.features.mainPage.*
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

/**
 * Pre-sign summary of the created settlement action; continuing is possible only while the
 * confirmation box is checked.
 */
class NewEpnSettlementPreSignFragment : BaseFragment<EpnPromissoryNoteViewModel, ScrollFormBinding>() {
    private var layoutId = 0

    // --- Private handlers ---

    private fun populateDetails(response: CreateEpnActionResponse?) {
        // Missing amounts are shown as zero, and missing text fields show the empty-value
        // placeholder.
        binding.tvAmountOfPromissoryNoteResult.setAmountText(response?.amount ?: 0.0)
        binding.tvAmountOfEpnSettlementResult.setAmountText(response?.settlementAmount ?: 0.0)
        binding.label22.text = response?.treasuryId ?: getString(R.string.emptyValuePlaceholder)
        binding.label20.text = response?.epnReasonTitle ?: getString(R.string.emptyValuePlaceholder)
        binding.label9.text = response?.promissoryCreationDate ?: getString(R.string.emptyValuePlaceholder)
        binding.label11.text = response?.persianDueDate ?: getString(R.string.emptyValuePlaceholder)
        binding.label3.text = response?.agentBankName ?: getString(R.string.emptyValuePlaceholder)
        binding.label14.text = response?.issuerFullName ?: getString(R.string.emptyValuePlaceholder)
        binding.label16.text = response?.issuerIdentityNumber ?: getString(R.string.emptyValuePlaceholder)
        binding.label18.text = response?.issuerCellphone ?: getString(R.string.emptyValuePlaceholder)

        // label16 was given the identity number just above; this block always replaces it with a
        // label string, even when the client type is null.
        when (response?.issuerClientType) {
            ClientType.REAL_SHABA,
            ClientType.REAL_CARD -> binding.label16.text = getString(R.string.issuerIdentityLabel)

            ClientType.LEGAL ->
                binding.label16.text =
                    getString(R.string.issuerIdentityLabelDefault)

            else -> binding.label16.text = getString(R.string.issuerIdentityLabelDefault)
        }
        binding.confirmCheckboxText.setClickableText(R.string.settlementConfirmText, R.string.settlementConfirmLink)

        binding.confirmCheckboxText.onSafeClick { openDraft(response) }
        // The button state is synced to the current checkbox state because the checkbox may
        // already be checked when the screen resumes.
        binding.btnContinue.enableView(binding.checkBox.isChecked)
        binding.checkBox.setOnCheckedChangeListener { _, _ -> updateContinueButton() }
        binding.btnContinue.onSafeClick { navigateToNextStep() }
    }

    private fun openDraft(response: CreateEpnActionResponse?) {
        // Without a draft URL, tapping the confirmation text does nothing.
        if (response != null && response.draftUrl != null) {
            viewModel.setDraftUrl(response.draftUrl)
            findNavController()
                .navigateSafe(NewEpnSettlementPreSignFragmentDirections.actionNewEpnSettlementPreSignFragmentToPdfViewer())
        }
    }

    private fun updateContinueButton() {
        binding.btnContinue.enableView(binding.checkBox.isChecked)
    }

    private fun navigateToNextStep() {
        findNavController().navigateSafeTo(R.id.settlementNextDestination)
    }


    override fun getLeftIconRes(): Int = layoutId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding(): ScrollFormBinding =
        ScrollFormBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // The fields are filled on every resume from the view model's current value, so they are
        // refreshed after returning from the PDF viewer.
        populateDetails(viewModel.createdEpnAction().value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolBarTitle = getString(R.string.epnSettlementToolbarTitle)
        setToolbar(
            toolBarTitle,
            5,
            R.color.toolbarColor
        )
    }

    override fun onToolbarBackClick() {
        findNavController().navigateUp()
    }

}
