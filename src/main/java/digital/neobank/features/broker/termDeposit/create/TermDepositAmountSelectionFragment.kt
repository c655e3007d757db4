package digital.neobank.features.broker.termDeposit.create

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.FormScrollBinding
import digital.neobank.core.extentions.addTextInputListener
import digital.neobank.core.extentions.clearSeparators
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.toFormattedAmount
import digital.neobank.core.extentions.toFormattedString
import digital.neobank.features.broker.termDeposit.OpenAccountOverviewRequest
import digital.neobank.features.broker.termDeposit.OpenAccountOverviewResponse
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafe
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
        setToolbar(getString(R.string.termDepositTitle), 5, R.color.toolbarColor)
        (activity as BaseActivity<*>).liveEvent.observe(
            viewLifecycleOwner,
            ::onRetryRequested,
        )
        registerBackPressCallback { navigateToNextScreen() }
        viewModel.loadConfig()
        setupListeners()
        bindInitialState()
        binding.etDeposit.showKeyboard(requireActivity())
    }

    /**
     * Once content is ready, this screen leaves itself by going back.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        requireActivity().onBackPressed()
    }
    // --- States ---

    private fun onNominalValueChanged(nominal: Double?) {
        showNominalValue(nominal)
    }

    private fun showNominalValue(nominal: Double?) {
        binding.tvBalanceValue.text = nominal?.toFormattedString()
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
        // Falls back to the secondary destination only when the primary one is not on the back
        // stack.
        if (!findNavController().popBackStack(R.id.primaryBackDestination, false)) {
            findNavController().popBackStack(R.id.secondaryBackDestination, false)
        }
    }

    /**
     * Unit count is read again from the field at navigation time; an empty field passes 0.
     */
    private fun navigateToTermsAndRules(response: OpenAccountOverviewResponse) {
        val units =
            binding.etDeposit.text
                ?.toString()
                ?.clearSeparators()
                ?.toInt()
                ?: 0
        findNavController().navigateSafe(
            TermDepositAmountSelectionFragmentDirections.toTermsAndRules(units),
        )
    }

    // --- View Binding ---
    fun onNominalInputChanged(numberOfUnit: String) {
        if (numberOfUnit.isNotEmpty()) {
            // Each unit here is priced at a fixed 10000000, so 2 units shows 20000000; unlike
            // validateDepositAmount, this ignores the summary's unit amount.
            val amount = numberOfUnit.toLong() * 10000000
            binding.tvTotalAmount.text = getString(
                R.string.totalAmountFormat,
                amount.toFormattedAmount().toString(),
            )
        } else {
            binding.tvTotalAmount.text = getString(R.string.totalAmountFormat, "0")
        }
    }

    private fun retryLoad() {
        viewModel.loadConfig()
    }

    private fun handleDepositInput(userInput: String) {
        validateDepositAmount(userInput)
    }

    private fun requestOpenAccountOverview() {
        val config = viewModel.summary.value
        // Without a first summary entry there is no type code, so the click does nothing.
        val typeCode = config?.get(0)?.code ?: return
        val units =
            binding.etDeposit.text
                ?.toString()
                ?.clearSeparators()
                ?.toInt()
                ?: 0
        val request = OpenAccountOverviewRequest(typeCode, units)
        viewModel.loadOpenAccountOverview(request)
        // A new observer is registered on every click, so repeated confirms can deliver the same
        // response to several observers.
        viewModel.successLiveData.observe(
            viewLifecycleOwner,
            ::onOpenAccountOverviewLoaded,
        )
    }

    // --- Private Logic ---
    private fun bindInitialState() {
        // Balance updates redraw only the balance label; the current input is not revalidated
        // here.
        viewModel.statusFlow.observe(viewLifecycleOwner, ::onNominalValueChanged)

        binding.tvTotalAmount.text = getString(R.string.totalAmountFormat, "0")
        binding.tvFundNominalCostValue.text =
            viewModel.summary.value?.get(0)?.unitAmount?.toFormattedAmount()
        // The currency label is shown only when a unit amount exists to display beside it.
        binding.tvFundNominalCostValueRial.setVisible(viewModel.summary.value?.get(0)?.unitAmount != null)
        updateValidationState()
    }

    /**
     * Empty input disables confirm and resets the hints. Nothing is validated until the first
     * summary entry has a unit amount, or until a balance is known.
     */
    private fun validateDepositAmount(s: String) {
        if (s.isNotEmpty()) {
            val unti =
                viewModel.summary.value?.get(0)?.unitAmount
                    ?: return
            binding.tvTotalAmount.visibility = View.VISIBLE
            val unitValue = s.clearSeparators().toDouble()
            // Total is rounded down to a whole amount, e.g. 3 units at 1250.5 each gives
            // floor(3751.5) = 3751.
            val price = floor(unitValue * unti)
            binding.tvTotalAmount.text =
                getString(R.string.totalAmountFormat, price.toFormattedString())

            val remainAmount = viewModel.statusFlow.value ?: return
            val minUnits =
                viewModel.summary.value?.get(0)?.minimumUnits ?: 0
            // Largest whole number of units the balance can cover
            val maxAmount = floor(remainAmount / unti)
            // Insufficient balance is checked before the minimum, so when both fail only the
            // balance error shows.
            if (s.clearSeparators().toLong() > maxAmount) {
                binding.tilDeposit.error = getString(
                    R.string.insufficientBalanceError,
                )
            } else if (s.clearSeparators().toLong() < minUnits) {
                binding.tilDeposit.error = getString(
                    R.string.minimumUnitsHint,
                    minUnits,
                )
            } else {
                binding.tilDeposit.error = ""
                binding.tilDeposit.helperText =
                    getString(
                        R.string.minimumUnitsHint,
                        minUnits,
                    )
            }
            // Enabled only for minUnits <= units <= maxAmount; the bounds are inclusive, matching
            // the error branches above.
            binding.btnConfirm.setEnabledState(
                s.clearSeparators().toDouble() >= minUnits && s.clearSeparators().toDouble() <= maxAmount,
            )
        } else {
            binding.btnConfirm.setEnabledState(false)
            updateValidationState()
        }
    }


    /**
     * Resets the error, helper text and total, then revalidates any text already in the field so a
     * restored value gets checked.
     */
    private fun updateValidationState() {
        val minUnits =
            viewModel.summary.value?.get(0)?.minimumUnits ?: 0
        binding.tilDeposit.error = ""
        binding.tilDeposit.helperText = getString(R.string.minimumUnitsHint, minUnits)
        binding.tvTotalAmount.text = getString(R.string.totalAmountPlaceholder)
        val input = binding.etDeposit.text ?: return
        if (input.isNotEmpty()) {
            validateDepositAmount(input.toString())
        } else {
            binding.tilDeposit.error = ""
        }
    }

    private fun setupListeners() {
        binding.etDeposit.addTextInputListener(::onDepositInputChanged)
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
    }

}
