/*
 * Runs the screen that waits on a status stream from the shared view model and decides where the
 * signing flow goes next. A coroutine tied to the view collects emitCountdown(). Some codes submit
 * the action through deleteEpnDraft, and the fragment then observes epnLiveData to route on the
 * returned action's status. Code 12 navigates directly without a submit. Once a destination is
 * chosen, stopWaitingAnimation cancels collectJob, so later emissions do nothing. Failures and
 * server errors both lead to the canceled screen, and back press or the right toolbar icon pops to
 * home.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.sign

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieButtonBinding3
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.extentions.*
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.EpnActionStatusType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewEpnGuaranteeSignFragment : BaseFragment<EpnPromissoryNoteViewModel, LottieButtonBinding3>() {

    /**
     * Nothing in this class assigns navIconId, so this always returns 0.
     */
    override fun getLeftIconRes(): Int = navIconId
    override fun getRightIconRes(): Int = titleId
    private var navIconId = 0
    private val titleId = R.drawable.toolbar_right_icon
    /**
     * Holds only the inner collecting coroutine, so stopWaitingAnimation can cancel the collection
     * without touching the outer scope. It stays null until the first collection starts, and the
     * cancel call accepts null.
     */
    private var collectJob: Job? = null

    override fun inflateBinding() = LottieButtonBinding3.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Observers registered under either the fragment or its view owner are removed first, so
        // running onStart again after returning from the background leaves one failure observer
        // instead of stacking them.
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            handleFailure(failure)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.epnGuaranteeSignTitle), Gravity.RIGHT, R.color.toolbarColor)

        launchStatusCollector()

        registerBackPressCallback {
            navigateToRootAction()
        }

        observeErrors()
    }

    private fun launchStatusCollector() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the view lifecycle reaches CREATED and is cancelled when
            // the view is destroyed. Each new start overwrites collectJob with the fresh inner
            // job.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectJob = launch {
                    viewModel.emitCountdown().collect { status ->
                        // Codes 1, 4, 7 and 10 submit the action (only 10 as accepted); 12 navigates on directly
                        when (status) {
                            // For example, status 4 calls submitEpnAction(false), while status 10
                            // calls submitEpnAction(true).
                            1, 4, 7, 10 -> submitEpnAction(isAccepted = status == 10)
                            12 -> {
                                findNavController().navigateSafely(R.id.newEpnNewlyEnteredReceiverNumberFragment)
                                stopWaitingAnimation()
                            }

                            else -> {}
                        }
                    }
                }
            }
        }

    }

    private fun submitEpnAction(isAccepted: Boolean) {
        // If ownerChangeLiveData holds no value or no epnActionId, nothing is submitted or
        // observed, and the collector simply waits for the next status.
        viewModel.ownerChangeLiveData.value?.epnActionId?.let { epnActionId ->
            viewModel.deleteEpnDraft(epnActionId, true, isAccepted)
            // Observers held by the view owner are cleared before observing, so several statuses
            // in one view lifetime leave a single observer reacting to epnLiveData.
            viewModel.epnLiveData.removeObservers(viewLifecycleOwner)
            // The flag passed to navigateByStatus is the one carried in the epnLiveData value, not
            // this method's isAccepted argument.
            viewModel.epnLiveData.observe(viewLifecycleOwner) { (accepted, action) ->
                navigateByStatus(action.statusType, accepted)
            }
        }
    }

    override fun handleRightClick() {
        navigateToRootAction()
    }

    private fun stopWaitingAnimation() {
        binding.animationView.clearAnimation()
        // After this cancel, later statuses are never collected, so no second submit or navigation
        // can follow the first chosen destination.
        collectJob?.cancel()
    }

    private fun navigateByStatus(Status: EpnActionStatusType?, isAccepted: Boolean) {
        // A null status or any status not listed leaves the screen as it is, and collection keeps
        // running.
        when (Status) {
            EpnActionStatusType.COMPLETED -> {
                findNavController().navigateSafely(R.id.epnActionAcceptedDestination)
                stopWaitingAnimation()
            }

            EpnActionStatusType.FAILED -> {
                findNavController().navigateSafely(R.id.newEpnActionCanceledFragment)
                stopWaitingAnimation()
            }

            EpnActionStatusType.WAITING -> {
                // An action still waiting opens the waiting screen only when this submit was the
                // last one; otherwise the fragment keeps asking.
                if (isAccepted) {
                    findNavController().navigateSafely(R.id.newEpnNewlyEnteredReceiverNumberFragment)
                    stopWaitingAnimation()
                }
            }

            else -> {

            }
        }
    }

    private fun observeErrors() {
        // The value is cleared before observing so that an error already stored in the shared view
        // model does not open the error page as soon as this screen appears. handleServerError
        // ignores null.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { e: GeneralServerError? ->
            handleServerError(e)
        }
    }

    private fun handleFailure(failure: Failure?) {
        // Collection stops before the failure is handled, so no further status triggers a submit
        // while the error is shown.
        stopWaitingAnimation()
        handleExceptions(failure!!, goNext = false) {
            navigateToErrorPage()
        }
    }

    private fun handleServerError(e: GeneralServerError?) {
        e?.let {
            navigateToErrorPage()
        }
    }

    private fun navigateToErrorPage() {
        // Errors share the canceled destination that a FAILED action status uses.
        findNavController().navigateSafely(R.id.newEpnActionCanceledFragment)
    }

    private fun navigateToRootAction() {
        // With inclusive set to false, every screen above homeFragment is removed and home itself
        // stays on the stack.
        findNavController().popBackStack(R.id.homeFragment, false)
    }
}
