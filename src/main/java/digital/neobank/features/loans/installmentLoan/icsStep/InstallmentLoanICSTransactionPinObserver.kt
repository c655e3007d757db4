/*
 * Turns a (Boolean) -> Unit function into an Observer<Boolean>, invoking it with each received
 * value.
 */
package digital.neobank.features.loans.installmentLoan.icsStep

import androidx.lifecycle.Observer

class InstallmentLoanICSTransactionPinObserver(private val function: (Boolean) -> Unit) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = function.invoke(value)
}
