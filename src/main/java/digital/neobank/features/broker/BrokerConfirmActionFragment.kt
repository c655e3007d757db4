/*
 * Shows a confirmation screen for a broker fund action and, when the user confirms, sends a
 * request and moves to the cancellation OTP screen. Navigation arguments supply the amount, unit,
 * fund code and action subtype. The subtype decides which strings and values fill the layout and
 * which view-model request the button sends. Each request's result comes back through a view-model
 * event that this fragment observes. The navigate helpers move on only when a non-null result
 * arrives while this fragment is still the current destination.
 */
package digital.neobank.features.broker

import digital.neobank.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.BrokerConfirmActionBinding
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setIntAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment

class BrokerConfirmActionFragment : BaseFragment<BrokerViewModel, BrokerConfirmActionBinding>() {

    override fun getRightIconRes() = R.drawable.toolbar_icon
    /**
     * A left icon resource of 0 goes with the empty handleLeftClick below; only the right icon has
     * behaviour on this screen.
     */
    override fun getLeftIconRes() = 0
    override fun handleLeftClick() {
    }

    override fun inflateBinding() = BrokerConfirmActionBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.confirmActionTitle)
        setToolbar(title, Gravity.RIGHT)
        // Runs on every view creation, before the arguments are read and before any observer is
        // attached.
        viewModel.clearSelectedFund()
        // Without arguments all four values are null, so the when takes the null branch and the
        // confirm button does nothing.
        val args = arguments?.let { BrokerConfirmActionFragmentArgs.fromBundle(it) }
        val amount = args?.amount
        val unit = args?.unit
        val fundDsCode = args?.fundDsCode
        val type = args?.actionType

        binding.tvConfirmActionTitle.applyStyleFirst(requireContext())
        binding.tvConfirmAmount.applyStyleFirst(requireContext())

        when (type) {
            BrokerActionSubType.ISSUE -> {
                binding.tvConfirmActionTitle.text = getString(R.string.issueTitle)
                binding.btnBrokerAction.text = getString(R.string.confirmActionButton)
                amount?.let { binding.tvConfirmAmount.setFormattedAmount(it.toDouble()) }
                unit?.let { binding.tvEquivalentUnitValue.setIntAmount(it.toInt()) }
            }

            BrokerActionSubType.CANCEL_BY_AMOUNT -> {
                binding.tvConfirmSubDetails.setVisible(true)
                binding.btnBrokerAction.text = getString(R.string.confirmActionButton)
                // Replaces the toolbar title set at the start of this method.
                setToolbar(getString(R.string.cancelToolbarTitle), Gravity.RIGHT)
                binding.tvConfirmActionTitle.text = getString(R.string.cancelByAmountTitle)
                binding.tvEquivalentCapital.text = getString(R.string.cancelByAmountCaption)
                amount?.let { binding.tvConfirmAmount.setFormattedAmount(it.toDouble()) }
                unit?.let { binding.tvEquivalentUnitValue.setFormattedAmount(it.toDouble()) }
            }

            BrokerActionSubType.CANCEL_BY_UNIT -> {
                setToolbar(getString(R.string.cancelToolbarTitle), Gravity.RIGHT)
                binding.tvConfirmSubDetails.setVisible(true)
                binding.btnBrokerAction.text = getString(R.string.confirmActionButton)
                binding.tvConfirmActionTitle.text = getString(R.string.cancelByUnitTitle)
                binding.tvEquivalentCapital.text = getString(R.string.cancelByUnitCaption)
                // Cancel by unit swaps the two fields: the unit count goes in the main amount
                // field with the unit suffix, and the amount goes in the equivalent field.
                unit?.let {
                    binding.tvConfirmAmount.setFormattedAmount(it.toDouble())
                    binding.tvConfirmAmountSuffix.text =
                        getString(R.string.unitSuffix)
                }
                binding.tvConfirmFee.text = getString(R.string.feeCaption)
                amount?.let {
                    binding.tvEquivalentUnitValue.setFormattedAmount(it.toDouble())
                    binding.tvEquivalentUnitSuffix.text = getString(R.string.equivalentAmountSuffix)
                }
            }

            null -> {}
        }

        binding.btnBrokerAction.setOnDebouncedClickListener {
            when (type) {
                BrokerActionSubType.ISSUE -> {
                    // Both values must be present; if either is missing the click sends nothing.
                    if (amount != null && fundDsCode != null) {
                        // A purchase asks the save OTP for its amount (orderAmount, funds/{code}/save/otp)
                        // and the OTP screen gets it as amount; a cancel asks the cancel OTP for its units.
                        viewModel.cancelFundAction(fundDsCode, amount.toLong())
                        // The observer is attached after the request is sent, and its result goes
                        // to navigateToCancelOtpWithAmount.
                        viewModel.fundSheetEvent.observe(viewLifecycleOwner) {
                            navigateToCancelOtpWithAmount(
                                fundDsCode,
                                amount,
                                it
                            )
                        }
                    }

                }
                BrokerActionSubType.CANCEL_BY_AMOUNT,
                BrokerActionSubType.CANCEL_BY_UNIT -> {
                    if (unit != null && fundDsCode != null) {
                        // Both cancel subtypes send the unit value as a Long, including cancel by
                        // amount, and their result arrives on selectedFundEvent.
                        viewModel.submitFundRequest(fundDsCode, unit.toLong())
                        viewModel.selectedFundEvent.observe(viewLifecycleOwner) {
                            navigateToCancelOtp(fundDsCode, unit, it)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    /**
     * Opens the OTP screen for a cancel request, passing the unit count and a null amount.
     */
    private fun navigateToCancelOtp(
        fundDsCode: String?,
        unit: String?,
        verificationInfo: BrokerCancellationOtpResponse?
    ) {
        // If the destination has already changed, a later emission does not navigate a second
        // time. A null result also keeps the user on this screen.
        if (findNavController().currentDestination?.id == R.id.brokerConfirmActionFragment && verificationInfo != null) {
            val action =
                ConfirmActionFragmentDirections.actionBrokerConfirmActionFragmentToBrokerCancellationOtpFragment(
                    fundDsCode,
                    unit!!.toLong(),
                    null
                )
            requireView().findNavController().navigate(action)
        }
    }

    /**
     * Counterpart of navigateToCancelOtp for ISSUE: it passes 0 as the unit count and the amount
     * string instead.
     */
    private fun navigateToCancelOtpWithAmount(
        fundDsCode: String?,
        amount: String?,
        verificationInfo: BrokerCancellationOtpResponse?
    ) {
        if (findNavController().currentDestination?.id == R.id.brokerConfirmActionFragment && verificationInfo != null) {
            val action =
                ConfirmActionFragmentDirections.actionBrokerConfirmActionFragmentToBrokerCancellationOtpFragment(
                    fundDsCode,
                    0L,
                    amount
                )
            requireView().findNavController().navigate(action)

        }
    }

}
