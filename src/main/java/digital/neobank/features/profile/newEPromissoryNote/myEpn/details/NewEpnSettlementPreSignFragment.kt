/*
 * Shows the details of an EPN settlement action for review and lets the user continue only after
 * ticking a confirmation checkbox. Each onResume calls populateDetails with the current value of
 * the view model's ownerChangeLiveData; nothing observes it for later changes. Missing fields fall
 * back to 0.0 for amounts and a placeholder string for text. The linked text opens the draft
 * through the view model, and the continue button goes to a fixed next destination.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollFormBinding7
import digital.neobank.core.extentions.*
import digital.neobank.features.mainPage.*
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewEpnSettlementPreSignFragment : BaseFragment<EpnPromissoryNoteViewModel, ScrollFormBinding7>() {
    private var layoutId = 0

    // --- Private handlers ---

    private fun populateDetails(response: CreateEpnActionResponse?) {
        // A null response shows 0.0 in both amount labels, and every text label below shows the
        // placeholder.
        binding.label5.setFormattedAmount(response?.amount ?: 0.0)
        binding.label7.setFormattedAmount(response?.settlementAmount ?: 0.0)
        binding.label22.text = response?.treasuryId ?: getString(R.string.emptyValuePlaceholder)
        binding.label20.text = response?.epnReasonTitle ?: getString(R.string.emptyValuePlaceholder)
        binding.label9.text = response?.promissoryCreationDate ?: getString(R.string.emptyValuePlaceholder)
        binding.label11.text = response?.persianDueDate ?: getString(R.string.emptyValuePlaceholder)
        binding.label3.text = response?.agentBankName ?: getString(R.string.emptyValuePlaceholder)
        binding.label14.text = response?.issuerFullName ?: getString(R.string.emptyValuePlaceholder)
        binding.label16.text = response?.issuerIdentityNumber ?: getString(R.string.emptyValuePlaceholder)
        binding.label18.text = response?.issuerCellphone ?: getString(R.string.emptyValuePlaceholder)

        // The identity number's label (label15) follows the issuer's client type.
        when (response?.issuerClientType) {
            ClientType.INDIVIDUAL -> binding.label15.text = getString(R.string.issuerIdentityLabel)

            ClientType.COMPANY ->
                binding.label15.text =
                    getString(R.string.issuerIdentityLabelDefault)

            else -> binding.label15.text = getString(R.string.issuerIdentityLabelDefault)
        }
        // Listeners are set again on each resume, replacing the ones from the previous call.
        binding.titleText.setTextResources(R.string.settlementConfirmText, R.string.settlementConfirmLink)

        binding.titleText.setOnDebouncedClickListener { openDraft(response) }
        // Syncs the button with the checkbox as it stands now, since a checked state can survive
        // returning to this screen. Later toggles go through updateContinueButton.
        binding.primaryButton.setEnabledSelected(binding.checkBox.isChecked)
        binding.checkBox.setOnCheckedChangeListener { _, _ -> updateContinueButton() }
        binding.primaryButton.setOnDebouncedClickListener { navigateToNextStep() }
    }

    private fun openDraft(response: CreateEpnActionResponse?) {
        // The draft opens only when both the response and its draftUrl are present. Otherwise the
        // tap does nothing.
        if (response != null && response.draftUrl != null) {
            // The URL is stored in the view model before navigating, so the draft destination
            // finds it there rather than in navigation arguments.
            viewModel.setDraftUrl(response.draftUrl)
            findNavController()
                .navigateSafely(SettlementPreSignDirections.firstAction())
        }
    }

    private fun updateContinueButton() {
        binding.primaryButton.setEnabledSelected(binding.checkBox.isChecked)
    }

    private fun navigateToNextStep() {
        findNavController().navigateSafely(R.id.settlementNextDestination)
    }


    override fun getLeftIconRes(): Int = layoutId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding(): ScrollFormBinding7 =
        ScrollFormBinding7.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Reads the current value once; a null value fills the screen with defaults.
        populateDetails(viewModel.ownerChangeLiveData.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolBarTitle = getString(R.string.epnSettlementToolbarTitle)
        setToolbar(
            toolBarTitle,
            Gravity.RIGHT,
            R.color.toolbarColor
        )
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

}
