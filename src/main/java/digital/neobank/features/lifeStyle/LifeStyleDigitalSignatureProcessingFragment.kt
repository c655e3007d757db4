/*
 * Shows a looping animation while a lifestyle digital signature is processed, then moves to the
 * waiting, success or failed screen. When the view is created, a ticker flow from the view model
 * is collected; some tick values reload the signing status, and one value goes straight to the
 * waiting screen. The view model's signing status then decides where to navigate. Server errors
 * either open the failed screen or show a dialog. The back press and the right toolbar icon both
 * clear the mandate details and return to the lifestyle entry screen.
 */
package digital.neobank.features.lifeStyle

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieButtonBinding3
import digital.neobank.R
import digital.neobank.features.directDebit.SigningStatus
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LifeStyleDigitalSignatureProcessingFragment : BaseFragment<LifeStyleViewModel, LottieButtonBinding3>() {

    override fun inflateBinding(): LottieButtonBinding3 = LottieButtonBinding3.inflate(layoutInflater)

    /**
     * Starts at 0 and is never changed in this class, so getLeftIconRes returns 0.
     */
    private var themeRes = 0
    private val titleRes = R.drawable.ic_toolbar_right
    override fun getRightIconRes(): Int = titleRes
    override fun getLeftIconRes(): Int = themeRes
    var optionalDialog: AlertDialog? = null
    private var signingJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.digital_signature_processing_title), Gravity.RIGHT, R.color.toolbar_title_color)
        // Any exception from enabling looping is dropped, so the rest of setup still runs.
        try { binding.animationView.loop(true) } catch (_: Exception) {}
        registerBackPressCallback { navigateBack() }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view reaches CREATED, and signingJob then holds the
            // newest collection so stopSigning cancels the current one.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                signingJob = launch { viewModel.tickerFlow().collect(SigningStatusCollector(this@LifeStyleDigitalSignatureProcessingFragment)) }
            }
        }
        viewModel.signingStatus.observe(viewLifecycleOwner) { handleSigningStatus(it) }
        observeSignStatus()
    }

    fun setupUi() {}

    override fun handleRightClick() {
        navigateBack()
    }

    private fun stopSigning() {
        binding.animationView.clearAnimation()
        signingJob?.cancel()
    }

    /**
     * Holds the fragment so that tick values can reach its view model and its navigation.
     */
    private class SigningStatusCollector(private val fragment: LifeStyleDigitalSignatureProcessingFragment) : FlowCollector<Int?> {
        override suspend fun emit(value: Int?) {
            // These codes reload the signing status; 20 goes to the waiting screen.
            when (value) {
                1, 4, 7, 10 -> {
                    val mandateDigest = fragment.viewModel.mandateDigest.value
                    // If the digest is missing, the reload uses the request id 0L.
                    fragment.viewModel.loadSigningStatus(mandateDigest?.signRequestId ?: 0L)
                }
                20 -> fragment.navigateToWaiting()
            }
        }
    }

    private fun observeSignStatus() {
        // Clearing the error first means the first value the observer gets is null, which it
        // ignores, so an old error does not fire again here.
        viewModel.serverError.setEventValue(null)
        viewModel.serverError.observe(viewLifecycleOwner) { generalServerError ->
            if (generalServerError != null) {
                binding.animationView.pauseAnimation()
                // These error codes go straight to the failed screen.
                if (generalServerError.code == "4016" || generalServerError.code == "4030") {
                    navigateToFailed()
                } else {
                    // Closing the earlier dialog first keeps repeated errors from stacking
                    // dialogs.
                    optionalDialog?.dismiss()
                    // A null message becomes an empty string. Confirm closes the dialog and leaves
                    // the flow, while cancel only closes it and leaves the animation paused.
                    optionalDialog = createOptionalDialog(requireActivity(), getString(R.string.error_dialog_title), generalServerError.message ?: "", getString(R.string.error_dialog_confirm), getString(R.string.error_dialog_cancel), { optionalDialog?.dismiss(); navigateBack() }, { optionalDialog?.dismiss() })
                    if (optionalDialog?.isShowing == false) {
                        optionalDialog?.show()
                    }
                }
            }
        }
    }

    private fun navigateBack() {
        // Clearing the mandate details before leaving means the entry screen does not reuse them.
        viewModel.mandateDetails.value = null
        // Pops back to lifeStyleEntry and keeps that destination on the stack.
        findNavController().popBackStack(R.id.lifeStyleEntry, false)
    }

    private fun navigateToWaiting() {
        binding.animationView.pauseAnimation()
        findNavController().navigateSafely(LifeStyleSignatureNavigation.toSignatureWaiting())
    }

    private fun navigateToFailed() {
        findNavController().navigateSafely(LifeStyleSignatureNavigation2.toSignatureFailed())
    }

    private fun handleSigningStatus(signingStatus: SigningStatus?) {
        when (signingStatus) {
            SigningStatus.WAIT_FOR_CLIENT_SIGN -> navigateToWaiting()
            // Processing and null leave the screen as is until a final status arrives.
            SigningStatus.PROCESSING -> {}
            SigningStatus.SIGN_COMPLETED -> {
                // Cancels the ticker so that no more reloads run after the signature is complete.
                stopSigning()
                findNavController().navigateSafely(LifeStyleSignatureNavigation.toSignatureSuccess())
            }
            SigningStatus.FAILED -> navigateToFailed()
            null -> {}
        }
    }
}
