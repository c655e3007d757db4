/*
 * Shows the screen that follows a failed digital signature of a direct debit mandate, with a retry
 * and a way back. Back press, the right toolbar icon and the secondary button all pop the stack to
 * backDestination. The primary button asks the view model to approve the mandate again and, once
 * mandate details are emitted, pops back to mandateDetailsDestination.
 */
package digital.neobank.features.directDebit

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DialogMessageBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.profile.newEPromissoryNote.EPromissoryNoteAdapter
import digital.neobank.platform.BaseFragment

class DirectDebitDigitalSignFailedFragment :
    BaseFragment<DirectDebitViewModel, DialogMessageBinding>() {

    override fun getLeftIconRes(): Int = menuResId

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    private var menuResId: Int = 0

    lateinit var adapter: EPromissoryNoteAdapter

    override fun inflateBinding() = DialogMessageBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = EPromissoryNoteAdapter()

        setToolbar(
            getString(R.string.directDebitSignFailedTitle),
            Gravity.RIGHT,
            R.color.toolbarColor
        )

        // Back press navigates back
        registerBackPressCallback(::navigateBack)

        // Retry button
        binding.primaryButton.setOnDebouncedClickListener {
            observeMandateSummary()
        }

        // Confirm button - navigate back
        binding.secondaryButton.setOnDebouncedClickListener {
            onBackToMain()
        }
    }


    override fun handleRightClick() {
        navigateBack()
    }

    private fun onBackToMain() {
        navigateBack()
    }


    private fun navigateBack() {
        // With inclusive set to false, backDestination stays on the stack and only the entries
        // above it are removed.
        findNavController().popBackStack(R.id.backDestination, false)
    }

    // Reloads the mandate details and pops back once they arrive
    private fun observeMandateSummary() {
        // If no summary is loaded yet, the id falls back to 0L and is still sent.
        val mandateId = viewModel.mandateSummary.value?.id ?: 0L
        viewModel.approveMandate(mandateId)
        // The observer is bound to the view lifecycle and is registered after the request. Only
        // the arrival of a value matters, because the details themselves are never read.
        viewModel.mandateDetails.observe(viewLifecycleOwner) { openMandateDetails(it) }
    }

    private fun openMandateDetails(mandateDetails: MandateDetailsResponse) {
        findNavController().popBackStack(R.id.mandateDetailsDestination, false)
    }
}
