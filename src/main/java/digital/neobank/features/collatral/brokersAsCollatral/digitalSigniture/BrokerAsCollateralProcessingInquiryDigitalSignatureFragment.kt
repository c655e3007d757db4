/*
 * Shows a signing-in-progress screen for broker-as-collateral and moves on when either of two
 * view-model sources reports progress. After the toolbar and back handling are set up, it collects
 * an integer status flow and observes a signing-result LiveData. Status codes 1, 4, 7 and 10 push
 * a contract status update, and code 12 navigates to the waiting screen. The signing result
 * navigates to the waiting, success or failure screen. The flow collector is kept in statusJob so
 * that, after code 12 navigates away, clearAnimationAndCancelJob can stop it.
 */
package digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.databinding.BrokerAsCollateralSigningBinding as LottieButtonBinding
import digital.neobank.features.advanceMoney.ContractType
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.collatral.brokersAsCollatral.SignFoundCollateralResponse
import digital.neobank.features.collatral.brokersAsCollatral.SignStatusType
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BrokerAsCollateralProcessingInquiryDigitalSignatureFragment : BaseFragment<CollateralViewModel, LottieButtonBinding>() {

    /**
     * Holds the inner collector job launched in setupStatusObservers so it can be cancelled after
     * navigation; it is reassigned each time repeatOnLifecycle restarts its block.
     */
    private var statusJob: Job? = null

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_new_back_speech_icon

    override fun inflateBinding(): LottieButtonBinding =
        LottieButtonBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupBackPress()
        // Both observers start only after the toolbar and back callback exist, so a status that
        // arrives at once still lands on a configured screen.
        setupStatusObservers()
        observeSigningStatus()
    }

    override fun handleRightClick() {
        // The toolbar's right icon closes the host activity rather than popping the navigation
        // back stack.
        finishActivity()
    }

    // region Setup

    private fun setupToolbar() {
        setToolbar(
            getString(R.string.request_broker_as_colateral),
            Gravity.RIGHT,
            R.color.Neutral20
        )
    }

    private fun setupBackPress() {
        registerBackPressCallback {
            finishActivity()
        }
    }

    private fun setupStatusObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, the block runs while the view lifecycle is at least created and is
            // cancelled when the view is destroyed, which also cancels statusJob.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                statusJob = launch {           // launch + store
                    viewModel
                        .loanStatusFlow()
                        .collect { statusCode ->
                            when (statusCode) {
                                // The boolean is true only for code 10; for example, code 7 calls
                                // updateContractStatus(FUND_COLLATERAL_CONTRACT, false) and code
                                // 10 passes true.
                                1, 4, 7, 10 -> viewModel.updateContractStatus(
                                    ContractType.FUND_COLLATERAL_CONTRACT,
                                    statusCode == 10
                                )

                                // Code 12 navigates first and then cancels the collector, so later
                                // codes trigger no more updates or navigation; the cancellation
                                // takes effect at the collector's next suspension point.
                                12 -> {
                                    findNavController().navigateSafely(R.id.action_brokerAsCollateralProcessingInquiryDigitalSignatureFragment2_to_brokerAsCollateralWaitingDigitalSignatureFragment
                                    )
                                    clearAnimationAndCancelJob()
                                }

                                else -> Unit
                            }
                        }
                }
            }
        }
    }

    private fun observeSigningStatus() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; the pair carries
        // an isRequest flag and the response.
        viewModel.getSignFoundCollateralResult().observe(viewLifecycleOwner) { result ->
            handleSigningStatusUpdate(result)
        }
    }

    // endregion

    // region Status Handling

    private fun handleSigningStatusUpdate(result: Pair<Boolean, SignFoundCollateralResponse>) {
        val isRequest = result.first
        // A null signingStatus makes the update a no-op, and the screen stays where it is.
        val signingStatus = result.second.signingStatus ?: return

        navigateToSigningResult(signingStatus, isRequest)
    }

    private fun navigateToSigningResult(signingStatus: SignStatusType, isRequest: Boolean) {
        when (signingStatus) {
            // WAITING navigates only when isRequest is true; with false, the screen stays and
            // keeps collecting the status flow.
            SignStatusType.WAITING -> {
                if (isRequest) {
                    findNavController().navigateSafely(R.id.action_brokerAsCollateralProcessingInquiryDigitalSignatureFragment2_to_brokerAsCollateralWaitingDigitalSignatureFragment
                    )
                }
            }

            SignStatusType.COMPLETED -> findNavController().navigateSafely(R.id.action_brokerAsCollateralProcessingInquiryDigitalSignatureFragment2_to_brokerAsCollateralSuccessDigitalSignatureFragment
            )

            SignStatusType.FAILED -> findNavController().navigateSafely(R.id.action_brokerAsCollateralProcessingInquiryDigitalSignatureFragment_to_brokerAsCollateralFailedDigitalSignatureFragment
            )

            // DIGEST is deliberately ignored, leaving the screen unchanged.
            SignStatusType.DIGEST -> Unit
        }
    }

    // endregion

    private fun clearAnimationAndCancelJob() {
        // Clears the view animation on animationView before the collector is stopped.
        binding.animationView.clearAnimation()
        statusJob?.cancel()
    }

    private fun finishActivity() {
        requireActivity().finish()
    }
}
