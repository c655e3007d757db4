/*
 * Shows the loan contract for the request whose id the view model holds, fetched as a
 * non-installment loan contract. Its title and text are filled from the installment request
 * response. Once that response arrives, the user can open the PDF viewer or go on to the
 * transaction PIN screen. The terms checkbox turns the submit button on and off.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.CheckboxScrollBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.features.advanceMoney.ContractType
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class VaminoContractFragment : BaseFragment<InstallmentLoanViewModel, CheckboxScrollBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    override fun handleRightClick() {
        // The toolbar's right icon behaves like the system back button.
        activity?.onBackPressed()
    }


    override fun inflateBinding(): CheckboxScrollBinding {
        return CheckboxScrollBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.vaminoTitle), Gravity.RIGHT, R.color.toolbarColor)

        val requestedId = viewModel.advanceMoneyId

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // When the view model has no request id, no contract is fetched and the submit button and
        // PDF label get no click handlers, so tapping them does nothing.
        requestedId?.let {
            viewModel.fetchContract(it, ContractType.REQUEST_LOAN_NON_INSTALLMENT)
            viewModel.installmentRequestLiveData.observe(viewLifecycleOwner) { response ->
                binding.footerText.text = response.title
                binding.labelOne.text = response.text
                // Click handlers are set only after a contract response arrives, so taps before
                // the content loads do nothing. Handlers are set again on every later emission.
                binding.submitButton.setOnDebouncedClickListener {
                    onButtonClicked()
                }
                binding.labelTwo.setOnDebouncedClickListener {
                    openPdf()
                }
            }

        }

        // The submit button's enabled and selected state follows the checkbox on every change.
        // Before the first change, its state comes from the layout.
        binding.termsCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            binding.submitButton.setEnabledSelected(b)
        }
    }

    private fun openPdf() {
        val destination = VaminoContractFragmentDirections.actionToPdfViewerFragment()
        findNavController().navigateSafely(destination)
    }

    private fun onButtonClicked() {
        val destination = VaminoContractFragmentDirections.actionToTransactionPinFragment()
        findNavController().navigateSafely(destination)
    }
}
