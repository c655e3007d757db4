/*
 * Shows the details of the guarantor named for a loan and lets the user either edit the guarantor
 * or resend the guarantee request. When the view is created, the fragment asks the view model to
 * load payment info for its current loan id. It then binds every emission of the guarantor request
 * info to the sheet. Each emission reads a snapshot of the loan steps to pick the subtitle and the
 * value under it, and the remaining chance comes from the navigation arguments. The negative
 * button sends a request message and returns to this screen's destination once a result arrives.
 */
package digital.neobank.features.loans.installmentLoan

import android.os.Bundle
import android.view.Gravity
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
        setToolbar(getString(R.string.load_loan_guarantor), Gravity.RIGHT, R.color.loanGuarantorResultToolbar)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // Null when the fragment was opened with no arguments, which later leaves the value text
        // empty.
        val remainingChance = arguments?.let {
            InstallmentLoanGuarantorResultFragmentArgs.fromBundle(it).remainingChance
        }

        // With no loan id nothing is fetched or observed, so the sheet keeps its inflated
        // defaults.
        viewModel.advanceMoneyId?.let { id ->
            viewModel.fetchLoanPaymentInfo(id)

            // Every emission rebinds all views and sets the click handlers again, so the handlers
            // always use the latest response.
            viewModel.guarantorRequestInfo().observe(viewLifecycleOwner) { response ->

                binding.valueOne.text = response.guarantorFirstName
                binding.valueTwo.text = response.guarantorLastName
                binding.subtitleText.text = response.guarantorNationalCode
                binding.valueFour.text = response.guarantorMobileNumber
                binding.valueThree.text = response.guarantorBirthDate
                binding.footerText.text = response.getDescription(requireContext())
                // A null status hides the renewal button, as does a status whose
                // hasRenewalButton() is false.
                binding.negativeButton.setVisible(response.status?.hasRenewalButton() == true)

                // This is the steps value at the moment of the emission and is not observed. If
                // the steps have not loaded yet, the collateral step is null and getSubtitleText
                // receives a null status.
                val advanceMoneyStepStatus =
                    viewModel.advanceMoneyStepsLiveData.value

                val provideCollateralStep =
                    advanceMoneyStepStatus?.stepInfoList?.firstOrNull { stepInfo -> stepInfo.stepType == StepType.PROVIDE_COLLATERAL }

                // A null result hides both subtitle views; a non-null one is the subtitle text and
                // the colour resource the value beside it (the remaining chance) is shown in.
                response.getSubtitleText(
                    requireContext(),
                    provideCollateralStep?.status
                )?.let { (subtitle, value) ->

                    binding.noteOne.apply {
                        setVisible(true)
                        text = subtitle
                    }

                    binding.noteTwo.apply {
                        setVisible(true)
                        setTextColor(ContextCompat.getColor(requireContext(), value))
                        text = if (remainingChance == null) "" else remainingChance
                    }

                    // A guaranteed status rewrites the value text just set above with the
                    // introduce-guarantor step's deadline instead of the remaining chance.
                    if (response.status == Status.GUARANTEED) {
                        // This runs only when a subtitle exists. A guaranteed response with a null
                        // subtitle still has both notes hidden and the edit button shown.
                        binding.positiveButton.setVisible(false)
                        binding.noteTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                        binding.noteOne.setTextColor(ContextCompat.getColor(requireContext(), R.color.inactiveText))

                        val advanceMoneyGuarantorStatus =
                            viewModel.advanceMoneyStepsLiveData.value

                        val introduceGuarantorStep =
                            advanceMoneyGuarantorStatus?.stepInfoList?.firstOrNull { stepInfo -> stepInfo.stepType == StepType.INTRODUCE_GUARANTOR }

                        // Null when the introduce-guarantor step or its deadline is absent.
                        binding.noteTwo.text =
                            introduceGuarantorStep?.deadlineReachesIn?.toString()
                    }
                } ?: run {
                    binding.noteOne.setVisible(false)
                    binding.noteTwo.setVisible(false)
                }

                // A status without an icon leaves whatever image the badge already had.
                response.status?.icon?.let { icon ->
                    binding.badgeImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            icon
                        )
                    )
                }

                binding.positiveButton.setOnDebouncedClickListener {
                    navigateToGuarantorInfo()
                }

                binding.negativeButton.setOnDebouncedClickListener {
                    // The request uses the loan id carried in the response, not the view model's
                    // advanceMoneyId.
                    val request = SendGuaranteeRequestMessageRequest(advanceMoneyId = response.advanceMoneyId)

                    // Observers left by earlier taps are removed first, so one result runs the
                    // pop only once.
                    viewModel.sendGuaranteeRequestMessage(request)
                    viewModel.guaranteeMessageLiveData.removeObservers(viewLifecycleOwner)
                    viewModel.guaranteeMessageLiveData.observe(viewLifecycleOwner) {
                        // inclusive = false pops only the entries above this destination and keeps
                        // this fragment in the back stack.
                        findNavController().popBackStack(R.id.loanInstallmentLoanGuarantorResultFragment, false)
                    }
                }
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()

        // Runs after the base class's own right-click handling and leaves the screen by one
        // back-stack entry.
        findNavController().popBackStack()
    }

    // region actions
    private fun navigateToGuarantorInfo() {
        // The flag is set before navigating, so the shared view model already marks the
        // installment-loan flow when the target screen reads it.
        viewModel.setIsInstallmentLoan(true)
        val action =
            InstallmentLoanSecondaryNavigationDirections.actionToInstallmentLoanTarget()

        findNavController().navigateSafely(action)
    }
    // endregion
}
