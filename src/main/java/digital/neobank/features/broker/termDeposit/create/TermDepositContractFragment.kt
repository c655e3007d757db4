/*
 * Shows the term-deposit contract and creates the account once the user accepts it. Confirm is
 * enabled only while the checkbox is checked, and tapping the title toggles that checkbox. The
 * contract and the contract ID come from openAccountOverviewLiveData held by the view model; the
 * unit count comes from the navigation arguments. A fresh result from createAccountLiveData moves
 * on to the transaction PIN screen.
 */
package digital.neobank.features.broker.termDeposit.create

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.fragment.findNavController
import app.ui.binding.CheckBoxScrollBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.broker.termDeposit.CreateAccountRequest
import digital.neobank.features.broker.termDeposit.CreateAccountResponse
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class TermDepositContractFragment :
    BaseFragment<TermDepositViewModel, CheckBoxScrollBinding>() {

    private var titleRes = 0

    private val layoutRes = R.drawable.term_deposit_right_icon
    /**
     * Stays null when the fragment has no arguments, and is then sent as 0 units.
     */
    private var depositAmount: Long? = null
    override fun getLeftIconRes(): Int = titleRes

    override fun getRightIconRes(): Int = layoutRes

    override fun handleLeftClick() = Unit

    override fun inflateBinding(): CheckBoxScrollBinding =
        CheckBoxScrollBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.termDepositTitle), Gravity.RIGHT, R.color.toolbarColor)
        depositAmount = arguments?.let {
            TermDepositContractFragmentArgs.fromBundle(it).units
        }
        binding.selectAllCheckBox.setOnCheckedChangeListener { button, isChecked ->
            onTermsCheckedChanged(button, isChecked)
        }
        // Toggling fires the checked-change listener, so the confirm button updates as if the box
        // were tapped.
        binding.titleText.setOnDebouncedClickListener { onTermsTitleClicked() }
        binding.detailText.setOnDebouncedClickListener { onViewContractClicked() }
        // Debounced clicks keep quick repeated taps from sending duplicate create requests.
        binding.confirmButton.setOnDebouncedClickListener { onSubmitClicked() }
    }
    // --- States ---

    private fun onAccountCreated(response: CreateAccountResponse) {
        navigateToTransactionPin()
    }


    // --- Actions ---
    private fun onViewContractClicked() {
        openContractPdf()
    }

    private fun onTermsCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        updateSubmitButton(button, isChecked)
    }

    private fun onTermsTitleClicked() {
        toggleTermsChecked()
    }

    private fun onSubmitClicked() {
        submitCreateAccount()
    }


    // --- Actions ---
    override fun handleRightClick() {
        // The right toolbar icon acts as the system back action.
        activity?.onBackPressed()
    }

    // --- Navigation ---
    private fun navigateToTransactionPin() {
        findNavController().navigateSafely(
            TermDepositContractFragmentDirections.toTransactionPin(),
        )
    }

    // --- View Binding ---
    private fun updateSubmitButton(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        // isChecked comes from the same checkbox, so the result follows the checkbox state.
        binding.confirmButton.setEnabledSelected(isChecked && binding.selectAllCheckBox.isChecked)
    }

    private fun toggleTermsChecked() {
        binding.selectAllCheckBox.isChecked = !binding.selectAllCheckBox.isChecked
    }

    private fun openContractPdf() {
        val response =
            viewModel.openAccountOverviewLiveData.value
        // Without a contract document URL, the tap does nothing.
        if (response?.contractDocumentUrl != null) {
            findNavController().navigateSafely(
                TermDepositContractFragmentDirections.toTermDepositPdfViewer(),
            )
        }
    }

    private fun submitCreateAccount() {
        val response =
            viewModel.openAccountOverviewLiveData.value
        // Without a contractId the method returns before any request; the Long unit count is
        // narrowed to Int.
        val request =
            CreateAccountRequest(
                response?.contractId ?: return,
                depositAmount?.toInt() ?: 0,
            )
        // Taken before the new request so that the value already held is not mistaken for the new
        // result.
        val previous = viewModel.createAccountLiveData.value
        viewModel.createAccountLiveData.removeObservers(viewLifecycleOwner)
        viewModel.createAccount(request)
        // The observer replaces any earlier one; a value already held before this submit is
        // ignored, so only the new result navigates.
        viewModel.createAccountLiveData.observe(viewLifecycleOwner) {
            if (it !== previous) onAccountCreated(it)
        }
    }
}
