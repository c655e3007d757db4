/*
 * Runs the screen shown while a note is being signed. A countdown flow from the view model
 * triggers repeated signing requests, and three LiveData sources decide where to navigate: status,
 * server error and failure. Each terminal outcome calls stopSigningAnimation, which cancels the
 * countdown collector stored in signJob so no further requests go out. The collector and the
 * status observer start in onViewCreated, and the failure observer is re-attached in onStart. The
 * server error is reset to null before it is observed, so a stale error left in the shared view
 * model cannot navigate away at once.
 */
package digital.neobank.features.profile.newEPromissoryNote.sign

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
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse
import digital.neobank.features.collatral.brokersAsCollatral.SignStatusType
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewTaldaVanFragment :
    BaseFragment<EpnPromissoryNoteViewModel, LottieButtonBinding3>() {

    private var pageId = 0
    /**
     * Holds only the inner countdown collector, so cancelling it stops the requests but leaves the
     * outer lifecycle coroutine running.
     */
    private var signJob: Job? = null

    override fun getLeftIconRes(): Int = pageId

    override fun getRightIconRes(): Int = R.drawable.epn_toolbar_icon

    override fun inflateBinding(): LottieButtonBinding3 {
        return LottieButtonBinding3.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // Drop observers from earlier registrations before observing again
        with(viewModel.failureMessage) {
            removeObservers(requireActivity())
            removeObservers(this@NewTaldaVanFragment)
            removeObservers(viewLifecycleOwner)
            // Bound to viewLifecycleOwner, so this observer is removed when the view is destroyed.
            observe(viewLifecycleOwner, ::onSignResult)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.taldaVanToolbarTitle), Gravity.RIGHT, R.color.toolbarColor)
        registerBackPressCallback { onBackClick() }
        launchSignStateCollector()
        observeSignResult()
    }

    override fun handleRightClick() {
        navigateByClientType()
    }

    private fun onBackClick() {
        navigateByClientType()
    }

    private fun launchSignStateCollector() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                signJob = launch {
                    viewModel.emitCountdown().collect { event ->
                        // Codes 1, 4, 7 and 10 resend the signing request, 12 finishes the flow
                        when (event) {
                            // For example, event 4 calls submitSignature(false), while event 10
                            // calls submitSignature(true), which sends withActions = true. Any
                            // other value is ignored.
                            1, 4, 7, 10 -> submitSignature(event == 10)

                            12 -> {
                                findNavController().navigateSafely(R.id.signCompletedDestination)
                                stopSigningAnimation()
                            }
                        }
                    }
                }
                // launch does not suspend, so this observer is registered right after the
                // collector starts.
                viewModel.statusFlowLiveData.observe(viewLifecycleOwner, ::onStatusHandler)
            }
        }
    }

    /**
     * WAITING navigates only when the pair's first flag is true. COMPLETED and FAILED always
     * navigate. A null pair or any other status does nothing.
     */
    private fun onStatusHandler(it: Pair<Boolean, GetEpnResponse>?) {
        if (it != null) {
            val status = it.second.signStatusType
            when (status) {
                SignStatusType.WAITING -> {
                    if (true == it.first) {
                        findNavController().navigateSafely(R.id.signCompletedDestination)
                        stopSigningAnimation()
                    }
                }

                SignStatusType.COMPLETED -> {
                    navigateToPermittedEPromissoryNote()
                    stopSigningAnimation()
                }

                SignStatusType.FAILED -> {
                    navigateToNotPermittedEPromissoryNote()
                    stopSigningAnimation()
                }

                else -> {}
            }
        }
    }

    /**
     * Returns null and sends nothing when resolveEpnId yields null. Otherwise the resolved value
     * is passed as the address.
     */
    private fun submitSignature(reject: Boolean) =
        viewModel.resolveEpnId()?.let { fileView ->
            viewModel.createPromissoryNote(
                withDetails = true,
                withActions = reject,
                address = fileView
            )
        }

    private fun stopSigningAnimation() {
        // Clearing the view animation does not stop the countdown; cancelling signJob does. The
        // safe call makes this a no-op before the job exists.
        binding.animationView.clearAnimation()
        signJob?.cancel()
    }

    private fun observeSignResult() = with(viewModel.serverError) {
        // LiveData hands its current value to a new active observer, so clearing it first means
        // verifiedEpn receives null and ignores it.
        value = null
        observe(viewLifecycleOwner, ::verifiedEpn)
    }

    private fun verifiedEpn(error: GeneralServerError?) {
        if (error != null) {
            navigateToMainPage()
        }
    }

    private fun navigateByClientType() {
        // The animation and countdown stop even when there is no client type and no navigation
        // follows.
        stopSigningAnimation()
        val clientType = viewModel.epnResponse?.ownerClientType ?: return
        val navId = when (clientType) {
            ClientType.BANKINO -> R.id.homeFragment
            ClientType.COMPANY -> R.id.newEPNCompanyTypeFragment
            ClientType.INDIVIDUAL -> R.id.newEPNIndividualTypeFragment
        }
        findNavController().popBackStack(navId, false)
    }

    private fun navigateToMainPage() {
        // Goes to the same error destination as a FAILED status.
        findNavController().navigateSafely(R.id.signErrorDestination)
    }

    private fun navigateToPermittedEPromissoryNote() {
        findNavController().navigateSafely(R.id.permittedNoteDestination)
    }

    private fun navigateToNotPermittedEPromissoryNote() {
        findNavController().navigateSafely(R.id.signErrorDestination)
    }

    private fun onSignResult(failure: Failure?) {
        // Stops the countdown before the failure is handed to handleExceptions, whose fallback
        // goes to the error destination.
        stopSigningAnimation()
        handleExceptions(failure!!, false) {
            navigateToMainPage()
        }
    }
}
