/*
 * Collects the amount for a wallet charge and starts a card payment through the inherited
 * startPayment with PaymentType.WALLET_CHARGE. The confirm button is enabled only while the field
 * parses above zero, and it is disabled while a payment runs. The base class reports back through
 * showMessage, showError and navigateToResult. showMessage restarts the view model and opens the
 * invoice screen, while errors re-enable the button so the user can retry.
 */
package digital.neobank.features.wallet

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment as BaseWalletFragment
import digital.neobank.R
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.core.extentions.setButtonEnabled as setEnableState
import digital.neobank.core.extentions.setOnDebouncedClickListener as debounceClick
import digital.neobank.core.extentions.editTextToLong as getLongValue
import digital.neobank.core.extentions.editTextToInt as getIntValue
import digital.neobank.core.extentions.setFormattedAmount as setMoneyText
import digital.neobank.core.extentions.setIntAmount as setIntText
import digital.neobank.core.extentions.setSelectionToEnd
import digital.neobank.core.extentions.onTextChange as onTextChanged
import digital.neobank.databinding.ChargeWalletBinding

class ChargeWalletFragmentBank : BaseWalletFragment<ChargeWalletViewModel, ChargeWalletBinding>() {

    private fun setupConfirmButton() {
        // The button starts disabled; the text listener in onViewCreated enables it once the field
        // holds a positive value.
        binding.btnConfirmChargeWallet.setEnableState(false)
        binding.btnConfirmChargeWallet.debounceClick {
            if (binding.etChargeToAdd.getLongValue() > 0) {
                // Disabling before startPayment blocks a second tap from starting another payment.
                // showError, showMessage or the view model's error stream enable it again.
                binding.btnConfirmChargeWallet.setEnableState(false)
                startPayment(binding.etChargeToAdd.getLongValue(), PaymentType.WALLET_CHARGE, "")
            } else {
                // Zero or empty input shows an error on the field and starts no payment.
                binding.etChargeToAdd.error = getString(R.string.str_invalid_input_amount)
            }
        }
        binding.btnAddTen.setOnClickListener {
            viewModel.addAmount(binding.etChargeToAdd.getIntValue(), 10_000)
        }
        binding.btnSetTen.setOnClickListener {
            viewModel.setAmount(binding.etChargeToAdd.getIntValue(), 10_000)
        }
        binding.btnAddHundred.setOnClickListener {
            viewModel.addAmount(binding.etChargeToAdd.getIntValue(), 100_000)
        }
        binding.btnSetHundred.setOnClickListener {
            viewModel.setAmount(binding.etChargeToAdd.getIntValue(), 100_000)
        }
    }

    private fun updateBalanceText(balance: Double?) {
        balance?.let {
            binding.tvCurrentBalance.setMoneyText(it)
        }
    }

    /**
     * A null amount is ignored, and zero clears the field instead of showing "0", as on the
     * transfer screen.
     */
    private fun setAmountField(amount: Int?) {
        amount?.let {
            if (it != 0) binding.etChargeToAdd.setIntText(it) else
                binding.etChargeToAdd.setText("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupConfirmButton()
        binding.etChargeToAdd.setSelectionToEnd()
        binding.etChargeToAdd.requestFocus()
        val title = getString(R.string.str_increase_wallet_charge)
        setToolbar(title)
        viewModel.start()
        viewModel.balance.observe(viewLifecycleOwner) {
            updateBalanceText(it)
        }
        viewModel.amount.observe(viewLifecycleOwner) {
            setAmountField(it)
        }
        // Any emission re-enables the button, whatever the field currently holds.
        viewModel.error.observe(viewLifecycleOwner) {
            binding.btnConfirmChargeWallet.setEnableState(true)
        }
        // Every edit clears the field error, then recomputes the button state: "0" or an empty
        // field disables it, while "5000" enables it.
        binding.etChargeToAdd.onTextChanged {
            binding.etChargeToAdd.error = null
            if (binding.etChargeToAdd.getLongValue() > 0) {
                binding.btnConfirmChargeWallet.setEnableState(true)
            } else {
                binding.btnConfirmChargeWallet.setEnableState(false)

            }
        }
    }

    override fun inflateBinding(): ChargeWalletBinding = ChargeWalletBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called on a successful result. It restarts the view model first, then navigates only while a
     * view exists, hiding the keyboard before leaving.
     */
    override fun showMessage(resultMessage: String) {
        viewModel.start()
        view?.let {
            hideKeyboard(it)
            Navigation.findNavController(requireView())
                .navigate(R.id.action_charge_wallet_screen_to_charge_wallet_invoice_screen)
            binding.btnConfirmChargeWallet.setEnableState(true)
        }
    }

    override fun showError(resultError: String) {
        binding.btnConfirmChargeWallet.setEnableState(true)
    }

    /**
     * Keeps the button disabled while the base class moves on to its result handling.
     */
    override fun navigateToResult() {
        binding.btnConfirmChargeWallet.setEnableState(false)
    }

}
