/*
 * Re-checks the entered transfer amount after each edit: it compares the amount with the
 * withdrawable balance, and when the view model's liveData flag is true it also compares it with
 * the limit from getMaxAmount. It then either shows an error or passes the amount to submitAmount.
 * All UI state lives in the fragment that is passed in, and the watcher keeps none of its own.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.text.Editable
import android.text.TextWatcher
import digital.neobank.R
import digital.neobank.core.extentions.clearLeadingZero
import digital.neobank.core.extentions.getAmount
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setErrorVisibility
import digital.neobank.core.util.BankAccountDetilDto

class AmountTextWatcher(
    private val dto: BankAccountDetilDto,
    private val fragment: IntraBanksFormFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = with(fragment) {
        // A null withdrawable balance counts as 0, so any positive amount then gets the
        // not-enough-balance message.
        val accountBalance: Long = dto.withdrawableBalance?.toLong() ?: 0L
        // The amount is read before clearLeadingZero runs, so the checks below use the value as it
        // stood before that cleanup.
        val currentAmount = binding.h.getAmount()
        val maxAmount = getMaxAmount(dto).toLong()
        binding.h.clearLeadingZero()
        // An emptied field clears the error and helper text and turns error display off.
        if (s.toString().length == 0) {
            with(binding.o) {
                setErrorVisibility()
                error = null
                helperText = null
            }
            binding.o.isErrorEnabled = false
        }
        if (isFormFilled()) {
            // Submit needs isSubmitAllowed and an amount no larger than the balance, compared as
            // doubles. For example, a balance of 500.0 and an amount of 600 keep the button
            // disabled.
            binding.c.setButtonEnabled(isSubmitAllowed() && binding.h.getAmount()
                .toDouble() <= (dto.withdrawableBalance ?: 0.0))
        } else resetSubmitState()
        // With the flag true, the balance check comes first, so an amount above both limits shows
        // only the balance message.
        if (viewModel.liveData.value == true) {
            when {
                currentAmount > accountBalance ->
                    showError(getString(R.string.you_do_not_have_enough_balance_for_deposit_this_amount))
                currentAmount > maxAmount -> showError(getString(R.string.amount_of_intra_transfers_must_not_have_more_than_maxLimit_digits))
                else -> submitAmount(currentAmount)
            }
        } else {
            // With the flag false, the balance is the only upper bound.
            when {
                currentAmount > accountBalance -> showError(getString(R.string.you_do_not_have_enough_balance_for_deposit_this_amount))
                else -> submitAmount(currentAmount)
            }
        }
    }
}
