/*
 * Lets the user choose how many term-deposit units to buy, and validates that number against the
 * withdrawable balance and the first deposit type's unit amount and minimum units. Every text
 * change runs validateDepositAmount, which shows the total price, sets an error or helper text and
 * enables the submit button only inside the allowed range. Confirming sends an
 * OpenAccountOverviewRequest through the view model, and a fresh response leads to the terms
 * screen with the entered units. A retry event from the activity reloads the config, and back pops
 * to an earlier term-deposit screen.
 */
package digital.neobank.features.broker.termDeposit.create

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.FormScrollBinding
import digital.neobank.core.extentions.addTextChangeListener
import digital.neobank.core.extentions.removeCommas
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.broker.termDeposit.OpenAccountOverviewRequest
import digital.neobank.features.broker.termDeposit.OpenAccountOverviewResponse
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlin.math.floor

class TermDepositAmountSelectionFragment :
    BaseFragment<TermDepositViewModel, FormScrollBinding>() {

    private var titleRes = 0

    override fun getLeftIconRes(): Int = titleRes
    override fun getRightIconRes(): Int = R.drawable.term_deposit_right_icon
    override fun handleLeftClick() = Unit

    override fun inflateBinding(): FormScrollBinding =
        FormScrollBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.termDepositTitle), Gravity.RIGHT, R.color.toolbarColor)
        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            ::onRetryRequested,
        )
        // Back pops to termDepositManagerFragment when it is in the back stack, and otherwise to
        // termDepositListFragment.
        registerBackPressCallback { navigateToNextScreen() }
        // bindInitialState reads depositTypesLiveData.value right away, so the info and footer
        // texts stay empty until a config value is already held.
        viewModel.loadConfig()
        setupListeners()
        bindInitialState()
        showKeyboard(binding.inputField, requireActivity())
    }

    override fun handleRightClick() {
        super.handleRightClick()
        requireActivity().onBackPressed()
    }
    // --- States ---

    private fun onNominalValueChanged(nominal: Double?) {
        showNominalValue(nominal)
    }

    private fun showNominalValue(nominal: Double?) {
        binding.subtitleText.text = nominal?.formatAmount()
            ?: getString(R.string.balanceUnavailable)
    }

    private fun onOpenAccountOverviewLoaded(response: OpenAccountOverviewResponse) {
        navigateToTermsAndRules(response)
    }


    // --- Actions ---
    private fun onConfirmClick(view: View) {
        requestOpenAccountOverview()
    }

    private fun onRetryRequested(unit: Boolean) {
        retryLoad()
    }

    private fun onDepositInputChanged(userInput: String) {
        handleDepositInput(userInput)
    }

    // --- Navigation ---
    private fun navigateToNextScreen() {
        // popBackStack returns false when the destination is not in the back stack, which is what
        // sends control to the list screen; passing false keeps the target destination itself.
        if (!findNavController().popBackStack(R.id.termDepositManagerFragment, false)) {
            findNavController().popBackStack(R.id.termDepositListFragment, false)
        }
    }

    private fun navigateToTermsAndRules(response: OpenAccountOverviewResponse) {
        // Commas are stripped before parsing, so "1,200" becomes 1200, and a null field gives 0
        // units.
        val units =
            binding.inputField.text
                ?.toString()
                ?.let(::removeCommas)
                ?.toInt()
                ?: 0
        findNavController().navigateSafely(
            TermDepositAmountSelectionDirections.toTermsAndRules(units.toLong()),
        )
    }

    // --- View Binding ---
    fun onNominalInputChanged(numberOfUnit: String) {
        if (numberOfUnit.isNotEmpty()) {
            val amount = numberOfUnit.toLong() * 10000000
            binding.detailText.text = getString(
                R.string.totalAmountFormat,
                amount.formatAmount(),
            )
        } else {
            binding.detailText.text = getString(R.string.totalAmountFormat, "0")
        }
    }

    private fun retryLoad() {
        viewModel.loadConfig()
    }

    private fun handleDepositInput(userInput: String) {
        validateDepositAmount(userInput)
    }

    private fun requestOpenAccountOverview() {
        val config = viewModel.depositTypesLiveData.value
        // Only the first deposit type is used; with no config or an empty list, no request is
        // sent.
        val typeCode = config?.getOrNull(0)?.code ?: return
        val units =
            binding.inputField.text
                ?.toString()
                ?.let(::removeCommas)
                ?.toInt()
                ?: 0
        val request = OpenAccountOverviewRequest(typeCode, units)
        // Only one observer is kept, and a response already held before this request is ignored.
        viewModel.openAccountOverviewLiveData.removeObservers(viewLifecycleOwner)
        val cached = viewModel.openAccountOverviewLiveData.value
        viewModel.loadOpenAccountOverview(request)
        // The check is by identity, not equality, so a new response equal in content to the held
        // one still navigates.
        viewModel.openAccountOverviewLiveData.observe(viewLifecycleOwner) { response ->
            if (response !== cached) onOpenAccountOverviewLoaded(response)
        }
    }

    // --- Private Logic ---
    private fun bindInitialState() {
        viewModel.withdrawableBalanceLiveData.observe(viewLifecycleOwner, ::onNominalValueChanged)

        binding.detailText.text = getString(R.string.totalAmountFormat, "0")
        // The unit price comes from the first deposit type and stays null until the config is
        // loaded.
        binding.infoText.text =
            viewModel.depositTypesLiveData.value?.getOrNull(0)?.unitAmount?.formatAmount()
        binding.footerText.setVisible(viewModel.depositTypesLiveData.value?.getOrNull(0)?.unitAmount != null)
        // Runs validation on any text already in the field so the button and messages match it.
        updateValidationState()
    }

    private fun validateDepositAmount(s: String) {
        if (s.isNotEmpty()) {
            // Without a unit amount the method returns early, leaving the button and error state
            // as they were.
            val unitAmount =
                viewModel.depositTypesLiveData.value?.getOrNull(0)?.unitAmount
                    ?: return
            binding.detailText.visibility = View.VISIBLE
            val unitValue = removeCommas(s).toDouble()
            // For example, an input of "3" with a unitAmount of 1,000,000 gives 3,000,000; floor
            // drops any fraction.
            val price = floor(unitValue * unitAmount)
            binding.detailText.text =
                getString(R.string.totalAmountFormat, price.formatAmount())

            // With no balance yet, only the price is shown; no error is set and the button is not
            // changed.
            val remainAmount = viewModel.withdrawableBalanceLiveData.value ?: return
            val minUnits =
                viewModel.depositTypesLiveData.value?.get(0)?.minimumUnits ?: 0
            // Largest whole number of units the balance can cover
            val maxAmount = floor(remainAmount / unitAmount)
            if (removeCommas(s).toLong() > maxAmount) {
                binding.inputLayout.error = getString(
                    R.string.insufficientBalanceError,
                )
            } else if (removeCommas(s).toLong() < minUnits) {
                binding.inputLayout.error = getString(
                    R.string.minimumUnitsHint,
                    minUnits,
                )
            } else {
                // In range, the error is cleared and the minimum appears as helper text instead.
                binding.inputLayout.error = ""
                binding.inputLayout.helperText =
                    getString(
                        R.string.minimumUnitsHint,
                        minUnits,
                    )
            }
            // Uses the same bounds as the error branches, so the button is enabled exactly when no
            // error is shown; with a minimum of 1 and a max of 2, inputs 1 and 2 enable it.
            binding.submitButton.setEnabledSelected(
                removeCommas(s).toDouble() >= minUnits && removeCommas(s).toDouble() <= maxAmount,
            )
        } else {
            // Empty input disables submit and resets the messages; the call back into
            // updateValidationState ends there because the text is empty.
            binding.submitButton.setEnabledSelected(false)
            updateValidationState()
        }
    }


    /**
     * Resets the error, helper and total texts, then revalidates any non-empty input; it and
     * validateDepositAmount call each other only in the non-empty or empty case respectively, so
     * they never loop.
     */
    private fun updateValidationState() {
        val minUnits =
            viewModel.depositTypesLiveData.value?.getOrNull(0)?.minimumUnits ?: 0
        binding.inputLayout.error = ""
        binding.inputLayout.helperText = getString(R.string.minimumUnitsHint, minUnits)
        // The placeholder stays only when validation does not overwrite the total text.
        binding.detailText.text = getString(R.string.totalAmountPlaceholder)
        val input = binding.inputField.text ?: return
        if (input.isNotEmpty()) {
            validateDepositAmount(input.toString())
        } else {
            binding.inputLayout.error = ""
        }
    }

    private fun setupListeners() {
        binding.inputField.addTextChangeListener(::onDepositInputChanged)
        binding.submitButton.setOnClickListener(::onConfirmClick)
    }

}
