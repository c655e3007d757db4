/*
 * Presents the guarantee-loan contract terms and lets the user move on to PIN entry only after
 * ticking a checkbox. The text previously selected on InstallmentLoanViewModel is passed to
 * fetchContract with ContractType.GUARANTEE_LOAN. When the installmentRequestLiveData result
 * arrives, it supplies the title and body text and wires up the PDF-viewer link and the submit
 * button. Both the observer and the checkbox listener set the submit button's enabled state from
 * the checkbox.
 */
package digital.neobank.features.loans.installmentLoan.guarantor

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.CheckboxScrollBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.advanceMoney.ContractType
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanGuarantorTermAndRulesFragment :
    BaseFragment<InstallmentLoanViewModel, CheckboxScrollBinding>() {

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_right_icon
    }

    override fun inflateBinding(): CheckboxScrollBinding {
        return CheckboxScrollBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.guarantorTermsTitle), Gravity.RIGHT, R.color.termsToolbarColor)

        (activity as BaseActivity).apply {
            // The emitted value is not handled on this screen
            liveEvent.observe(viewLifecycleOwner) {
            }
        }

        // If no text was selected, no contract is fetched and neither the link nor submit gets a
        // click action, although ticking the checkbox still toggles the button's enabled state.
        viewModel.getSelectedText()?.also { guaranteeText->
            viewModel.fetchContract(guaranteeText,ContractType.GUARANTEE_LOAN)

            viewModel.installmentRequestLiveData.observe(viewLifecycleOwner, { response ->
                response.run {

                    binding.run {
                        footerText.text = title
                        labelOne.text = text

                        labelTwo.setOnDebouncedClickListener {
                            findNavController().navigateSafely(
                                TermAndRulesNavDirections.actionToPdfViewer()
                            )
                        }
                        // Submit leads on to the transaction PIN screen; whether it can be tapped
                        // is decided by the checkbox.
                        submitButton.setOnDebouncedClickListener {
                            findNavController().navigateSafely(
                                TermAndRulesNavDirections.actionToTransactionPin()
                            )
                        }
                        // Matches the button to the checkbox each time data arrives, so a box that
                        // is already checked (for example after the view is recreated) leaves
                        // submit enabled without another toggle.
                        submitButton.setButtonEnabled(termsCheckBox.isChecked)
                    }
                }
            })
        }

        binding.let {
            // Each change to the checkbox enables or disables submit straight away, whether or not
            // the contract has loaded yet.
            it.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
                it.submitButton.setButtonEnabled(isChecked)
            }
        }
    }

    override fun handleRightClick() {
        // Goes back through the activity's back handling instead of the nav controller that the
        // summary screen uses.
        activity?.onBackPressed()
    }
}
