/*
 * A thin callable that reloads term-deposit accounts through viewModel.loadTermDepositAccounts.
 */
package digital.neobank.features.broker.termDeposit

class RefreshAccountsTask(
    private val viewModel: TermDepositViewModel
) {
    suspend operator fun invoke() {
        viewModel.loadTermDepositAccounts()
    }
}
