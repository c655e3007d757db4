/*
 * Lets the user withdraw either all units of a term deposit (radioA) or a typed number of units
 * (radioB), then requests a withdrawal overview and moves to the details screen. The two radio
 * buttons uncheck each other, and choosing radioB shows the input, whose text changes go through
 * refreshAmount to show the money equivalent, set an over-limit error and enable the button.
 * Balance, units and unit amount are read from the account LiveData's current value each time they
 * are needed. On click one overview request is sent and a fresh observer navigates when the result
 * arrives.
 */
package digital.neobank.features.broker.termDeposit.withdraw

import digital.neobank.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.FormScrollBinding2
import digital.neobank.core.extentions.removeCommas
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.addTextChangeListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.broker.termDeposit.WithdrawOverviewRequest
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class TermDepositSelectWithdrawalTypeFragment :
    BaseFragment<TermDepositViewModel, FormScrollBinding2>() {

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    override fun getLeftIconRes(): Int = 0


    override fun inflateBinding() = FormScrollBinding2.inflate(layoutInflater)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.termDepositWithdrawalTitle), Gravity.RIGHT, R.color.selectWithdrawalToolbar)

        val activity = (activity as BaseActivity)

        activity.liveEvent.observe(
            viewLifecycleOwner, FunctionObserver { }
        )
        bindViews()
    }

    @SuppressLint("SetTextI18n")
    private fun bindViews() {
        // Falls back to 0 when the account or its balance has not been loaded yet.
        binding.label2.text = getString(
            R.string.currentBalanceFormat, viewModel.observeAccountLiveData().value?.currentBalance?.formatAmount() ?: 0
        )
        binding.label1.text = viewModel.observeAccountLiveData().value?.currentUnits?.toString()

        // Since the radios uncheck each other, at most one request is sent per click; with neither
        // checked nothing is requested, but the observer below is still registered.
        binding.button.setOnDebouncedClickListener {
            if (binding.radioB.isChecked) {
                // Partial withdrawal sends the typed units with commas stripped, e.g. "1,200"
                // becomes 1200, with the full-withdrawal flag false; an empty field sends 0.
                viewModel.requestWithdrawOverview(
                    WithdrawOverviewRequest(
                        viewModel.observeAccountLiveData().value?.id ?: 0L,
                        binding.input.text?.toString()?.let(::removeCommas)?.toInt() ?: 0,
                        false
                    )
                )
            }
            if (binding.radioA.isChecked) {
                // Full withdrawal sends the account's whole current unit count with the flag true.
                viewModel.requestWithdrawOverview(
                    WithdrawOverviewRequest(
                        viewModel.observeAccountLiveData().value?.id ?: 0L,
                        viewModel.observeAccountLiveData().value?.currentUnits?.toInt() ?: 0,
                        true
                    )
                )
            }

            // Any earlier observer is removed before a new one is registered on each click, so
            // repeated clicks do not stack observers; the overview is an EventLiveData, so the
            // single observer takes each new result and navigates.
            viewModel.withdrawOverviewLiveData.removeObservers(viewLifecycleOwner)
            viewModel.withdrawOverviewLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver { _ ->
                    findNavController().navigateSafely(TermDepositSelectWithdrawalTypeFragmentDirections.actionToWithdrawalDetails(
                            binding.radioA.isChecked
                        )
                    )
                })
        }
        // Selecting radioA hides the input and clears its text, so a later switch to radioB starts
        // empty; the button is then enabled or disabled to match radioA.
        binding.radioA.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.radioB.isChecked = false
                binding.inputContainer.visibility = View.GONE
                binding.label2.visibility = View.VISIBLE
                binding.input.setText("")
            }
            binding.button.setEnabledSelected(isChecked)
        }
        // Unchecking radioA here runs radioA's listener with false, which disables the button;
        // refreshAmount then enables it again only if the current input is valid.
        binding.radioB.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.radioA.isChecked = false
                binding.label2.setVisible(false)
                binding.inputContainer.visibility = View.VISIBLE
                binding.input.requestFocus()
                refreshAmount(binding.input.text.toString())
            }
        }

        binding.input.addTextChangeListener { value ->
            refreshAmount(value)
        }
    }

    /**
     * For non-empty text, shows units × unitAmount, e.g. "1,000" with unitAmount 5000 gives
     * 5,000,000, and enables the button only for 1 to units; with 120 units, typing 150 sets the
     * exceeded error and disables it, and typing 0 disables it with no error.
     */
    private fun refreshAmount(value: String) {
        if (value.isNotEmpty()) {
            // Nothing changes while the balance or unit count is missing.
            if ((viewModel.observeAccountLiveData().value?.currentBalance == null)) return
            val units = viewModel.observeAccountLiveData().value?.currentUnits?.toInt() ?: return
            // Without a unit amount the equivalent text stays as it was, but the limit check below
            // still runs.
            viewModel.observeAccountLiveData().value?.unitAmount?.toLong()?.let { unitAmount ->
                val amount = removeCommas(value).toLong().toDouble() * unitAmount
                binding.textView.text = "${getString(R.string.equivalentAmountLabel)}"
                binding.textView.append(" ${amount.formatAmount()} ")
                binding.textView.append(getString(R.string.currencySuffix))
            }
            if (removeCommas(value).toLong() > units) {
                binding.inputLayout.error = "${getString(R.string.unitsExceededError)}"
            } else
                binding.inputLayout.error = ""
            binding.button.setEnabledSelected(
                (removeCommas(value)
                    .toLong() > 0 && removeCommas(value).toLong() <= units)
            )
        } else {
            // Empty text disables the button and resets the equivalent amount to its default text.
            binding.button.setEnabledSelected(false)
            refreshFromInput()
        }
    }

    /**
     * Resets the equivalent text, then revalidates any text still in the field or clears the
     * error.
     */
    private fun refreshFromInput() {
        binding.textView.text = "${getString(R.string.equivalentAmountDefault)}"
        val input = binding.input.text ?: return
        if (input.isNotEmpty()) {
            refreshAmount(input.toString())
        } else
            binding.inputLayout.error = ""
    }

    /**
     * The error cleared by refreshAmount is an empty string, which isNullOrEmpty counts as no
     * error.
     */
    private fun isInputValid(): Boolean {
        return (binding.radioA.isChecked || (binding.radioB.isChecked && binding.input.text?.isNotEmpty() == true && binding.inputLayout.error.isNullOrEmpty()))
    }

    /**
     * Recomputes the button state on return, e.g. after coming back from the details screen,
     * because the radio and text listeners do not run again then.
     */
    override fun onResume() {
        super.onResume()
        binding.button.setEnabledSelected(isInputValid())
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }

    override fun handleLeftClick() {}
}
