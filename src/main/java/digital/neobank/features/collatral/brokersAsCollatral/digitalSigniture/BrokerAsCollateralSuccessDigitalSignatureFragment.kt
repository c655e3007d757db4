/*
 * Shows the signed state of broker-as-collateral signing and routes the user onward. Pressing
 * confirm asks the view model to load signing data and observes the loan request status, whose
 * bank account id is forwarded to fetchUserCollaterals. Separately, the fund-collateral wage
 * result picks one of two navigation actions depending on whether the wage is zero. The toolbar's
 * right icon and the system back button both finish the host activity.
 */
package digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.databinding.BrokerAsCollateralSignedBinding as AnimatedStatusBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.BankAccount
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralWageResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class BrokerAsCollateralSuccessDigitalSignatureFragment :
    BaseFragment<CollateralViewModel, AnimatedStatusBinding>() {

    // region Lifecycle

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_new_back_speech_icon

    override fun inflateBinding(): AnimatedStatusBinding =
        AnimatedStatusBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupClickListeners()
        observeSuccessState()
    }

    // endregion

    override fun handleRightClick() = finishActivity()

    // region Setup

    private fun setupToolbar() {
        setToolbar(
            getString(R.string.request_broker_as_colateral),
            Gravity.RIGHT,
            R.color.Neutral20
        )
        // Back-press handling is registered here, inside toolbar setup, so the system back button
        // also closes the whole activity.
        registerBackPressCallback { finishActivity() }
    }

    private fun setupClickListeners() = with(binding) {
        // A debounced listener damps rapid repeat taps. The load call comes before the status
        // observer is attached, so the observer receives the data that the load call produces.
        btnConfirm.setOnDebouncedClickListener {
            viewModel.loadSigningData()
            viewModel.getLoanRequestStatus().observe(viewLifecycleOwner) { accountId ->
                sendAccountId(accountId)
            }
        }
    }

    private fun observeSuccessState() {
        viewModel.getFundCollateralWage().observe(viewLifecycleOwner) { response ->
            onWageResponse(response)
        }
    }

    // endregion

    // region State Handling

    private fun sendAccountId(accountId: BankAccount) {
        // Only the account's id, converted to a string, is sent to the view model; the rest of
        // BankAccount is unused.
        viewModel.fetchUserCollaterals(accountId.id.toString())
    }

    private fun onWageResponse(response: GetFundCollateralWageResponse) {
        // A wage of exactly 0L uses the first action, and any other value, for example 500L, uses
        // the second. The two action ids differ even though their names point at the same
        // destination.
        when (response.wage) {
            0L -> findNavController().navigateSafely(R.id.action_brokerAsCollateralSuccessDigitalSignatureFragment_to_brokerAsCollateralWaginDigitalSignatureFragment
            )

            else -> findNavController().navigateSafely(R.id.action_actionBrokerAsCollateralSuccessDigitalSignatureFragment_to_brokerAsCollateralWaginDigitalSignatureFragment
            )
        }
    }

    // endregion

    private fun finishActivity() {
        requireActivity().finish()
    }
}
