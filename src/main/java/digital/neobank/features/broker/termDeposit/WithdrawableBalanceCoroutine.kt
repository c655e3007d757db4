/*
 * Publishes the first account's withdrawable balance to the view model and clears progress.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.core.util.BankAccount
import kotlinx.coroutines.CoroutineScope

class WithdrawableBalanceCoroutine(
    private val viewModel: TermDepositViewModel,
    private val accounts: List<BankAccount>?,
) {

    fun invokeScoped(scope: CoroutineScope) {
        // A null or empty list publishes null; with balances 500 then 900, only 500 is used.
        viewModel.withdrawableBalanceLiveData.value = accounts?.firstOrNull()?.withdrawableBalance
        viewModel.setProgressFlag(false)
    }
}
