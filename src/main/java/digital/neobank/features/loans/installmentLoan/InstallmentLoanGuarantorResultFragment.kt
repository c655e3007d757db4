package digital.neobank.features.loans.installmentLoan

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailSheetBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.SendGuaranteeRequestMessageRequest
import digital.neobank.features.advanceMoney.Status
import digital.neobank.features.advanceMoney.StepType
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class InstallmentLoanGuarantorResultFragment :
    BaseFragment<InstallmentLoanViewModel, DetailSheetBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_information_24

    override fun handleLeftClick() = Unit

    override fun inflateBinding() = DetailSheetBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.load_loan_guarantor), 5, R.color.loanGuarantorResultToolbar)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // remainingChance stays null when the fragment has no arguments bundle, and the subtitle
        // format below then receives an empty string in its place.
        val remainingChance = arguments?.let {
            InstallmentLoanGuarantorResultFragmentArgs.fromBundle(it).remainingChance
        }

        // Without a selected id nothing is fetched or observed, so every field and both buttons
        // stay at their layout defaults.
        viewModel.selectedText?.let { id ->
            viewModel.fetchLoanPaymentInfo(id)

            viewModel.guarantorRequestInfo().observe(viewLifecycleOwner) { response ->

                binding.valueOne.text = response.guarantorFirstName
                binding.valueTwo.text = response.guarantorLastName
                binding.subtitleText.text = response.guarantorNationalCode
                binding.valueFour.text = response.guarantorMobileNumber
                binding.valueThree.text = response.guarantorBirthDate
                binding.footerText.text = response.getDescription(requireContext())
                binding.btnGuarantorRenewal.setVisible(response.status?.hasRenewalButton() == true)

                // This reads the step list's current value once and does not observe it, so a step
                // list that arrives after the guarantor response leaves the collateral status null
                // here.
                val advanceMoneyStepStatus =
                    viewModel.stepStatusList().value

                val provideCollateralStep =
                    advanceMoneyStepStatus?.stepInfoList?.firstOrNull { stepInfo -> stepInfo.stepType == StepType.PROVIDE_COLLATERAL }

                // A null result hides both subtitle views; a non-null pair is the subtitle text
                // and a format resource that takes one argument.
                response.getSubtitleText(
                    requireContext(),
                    provideCollateralStep?.status
                )?.let { (subtitle, value) ->

                    binding.tvSubtitle.apply {
                        setVisible(true)
                        text = subtitle
                    }

                    binding.tvSubtitleValue.apply {
                        setVisible(true)
                        text = getString(
                            value,
                            if (remainingChance == null) "" else remainingChance
                        )
                    }

                    // A guaranteed status rewrites the value text just set above, formatting it
                    // with the introduce-guarantor step's deadline instead of the remaining
                    // chance.
                    if (response.status == Status.GUARANTEED) {
                        binding.btnIntroduceNewGuarantor.setVisible(false)
                        binding.tvSubtitleValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                        binding.tvSubtitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.inactiveText))

                        val advanceMoneyGuarantorStatus =
                            viewModel.stepStatusList().value

                        val introduceGuarantorStep =
                            advanceMoneyGuarantorStatus?.stepInfoList?.firstOrNull { stepInfo -> stepInfo.stepType == StepType.INTRODUCE_GUARANTOR }

                        binding.tvSubtitleValue.text =
                            getString(value, introduceGuarantorStep?.deadlineReachesIn)
                    }
                } ?: run {
                    binding.tvSubtitle.setVisible(false)
                    binding.tvSubtitleValue.setVisible(false)
                }

                response.status?.icon?.let { icon ->
                    binding.badgeImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            icon
                        )
                    )
                }

                // The click listeners are reassigned on every emission so they always capture the
                // latest response.
                binding.btnIntroduceNewGuarantor.setOnDebouncedClickListener {
                    navigateToGuarantorInfo()
                }

                binding.btnGuarantorRenewal.setOnDebouncedClickListener {
                    val request = SendGuaranteeRequestMessageRequest(advanceMoneyId = response.advanceMoneyId)

                    // Each tap adds another observer on the result, so after repeated taps a
                    // single result runs the pop more than once.
                    viewModel.sendGuaranteeRequestMessage(request)
                    viewModel.sendGuaranteeRequestMessageResult().observe(viewLifecycleOwner) {
                        // The pop is not inclusive, so it returns to this screen and removes
                        // anything stacked above it.
                        findNavController().popBackStack(R.id.loanInstallmentLoanGuarantorResultFragment, false)
                    }
                }
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()

        // Reaching content-ready always leaves this screen by popping the back stack.
        findNavController().popBackStack()
    }

    // region actions
    private fun navigateToGuarantorInfo() {
        // This flag is set before navigating because the guarantor info screen shares this view
        // model and reads it there.
        viewModel.isInstallmentLoan = true
        val action =
            InstallmentLoanSecondaryNavigationDirections.actionInstallmentLoanGurantorResultFragmentToInstallmentLoanGuarantorInfoFragment()

        findNavController().navigateSafely(action)
    }
    // endregion
}
