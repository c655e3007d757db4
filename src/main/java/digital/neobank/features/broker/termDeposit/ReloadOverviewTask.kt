/*
 * A thin callable that reloads pending items through viewModel.loadPendingItems.
 */
package digital.neobank.features.broker.termDeposit

class ReloadOverviewTask(
    private val viewModel: TermDepositViewModel
) {
    suspend operator fun invoke() {
        viewModel.loadPendingItems()
    }
}
