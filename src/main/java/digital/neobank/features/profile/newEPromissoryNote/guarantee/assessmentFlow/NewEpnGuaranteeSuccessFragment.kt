/*
 * Shows the success screen for a guarantee request, whose action button either opens the firm step
 * or submits a GUARANTEE action for the synced note. The choice rests on
 * viewModel.syncedGuaranteeFlowSteps. When it is null the button goes to
 * newEpnGuaranteeFirmDestination; otherwise its epnId goes into a CreateEpnActionRequest, and the
 * next statusLiveData emission moves on to newEpnGuaranteeResultDestination. Failures arrive
 * through the shared failureMessage stream and, unless the connection was lost, send the user back
 * to homeFragment. Back press and the right toolbar icon take that same route home.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionRequest
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse
import digital.neobank.features.profile.ePromissoryNote.EpnActionType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment
import app.ui.binding.AnimationBinding3

class NewEpnGuaranteeSuccessFragment : BaseFragment<EpnPromissoryNoteViewModel, AnimationBinding3>() {

    private val toolbarTitleId = 0

    override fun getLeftIconRes(): Int = toolbarTitleId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding(): AnimationBinding3 =
        AnimationBinding3.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()

        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(this)

        // The observer is tied to the fragment rather than the view lifecycle and is added on
        // every start, so clearing this owner's observers first keeps a restart from leaving two
        // callbacks that would each handle the same failure.
        viewModel.failureMessage.observe(this) { showFailureMessage(it!!) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.new_ePromissoryNote),
            Gravity.RIGHT,
            R.color.resColorPreviousIcon
        )

        registerBackPressCallback {
            navigateBack()
        }

        with(binding) {
            textView27.text = getString(R.string.result_success)
            textView28.text = getString(R.string.to_ePromissoryNote_inquiry_was_sent)

            actionButton.setOnDebouncedClickListener { submitAction() }
        }
    }

    override fun handleRightClick() {
        navigateBack()
    }

    private fun navigateBack() {
        // popBackStack returns false when the note home (homeFragment) is not on the stack; the
        // activity is then closed instead.
        if (!findNavController().popBackStack(R.id.homeFragment, false))
            activity?.finish()
    }

    private fun submitAction() {
        if (viewModel.syncedGuaranteeFlowSteps == null) {
            findNavController().navigateSafely(R.id.newEpnGuaranteeFirmDestination)
        } else {
            viewModel.createEpnAction(
                CreateEpnActionRequest(
                    epnActionType = EpnActionType.GUARANTEE,
                    epnId = viewModel.syncedGuaranteeFlowSteps?.epnId ?: "",
                )
            )

            viewModel.statusLiveData.removeObservers(viewLifecycleOwner)
            // Clearing before observing keeps repeated taps from stacking observers on
            // viewLifecycleOwner, each of which would navigate on the same emission.
            viewModel.statusLiveData.observe(viewLifecycleOwner) { navigateToHome(it) }
        }
    }

    private fun navigateToHome(response: CreateEpnActionResponse) {
        findNavController().navigateSafely(R.id.newEpnGuaranteeResultDestination)
    }

    private fun showFailureMessage(failure: Failure) {
        handleExceptions(failure) { handleFailure(it) }
    }

    private fun handleFailure(failure: Failure) {
        // A NetworkConnection failure leaves the user on this screen; every other failure type
        // pops to homeFragment, or closes the activity when that screen is not on the stack.
        when (failure) {
            is Failure.NetworkConnection -> Unit
            else -> navigateBack()
        }
    }
}
