/*
 * Deletes saved destinations by their ids and publishes the result through getBankBalanceStatic,
 * clearing the progress flag on success. This job does not raise the flag itself.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.ResultDeleteCards

internal suspend fun IntraBankTransferViewModel.deleteCardsJob(request: List<Long>) {
    getMyAccountsRepository().deleteDestinations(request)
        .fold(
            ::handleFailure,
            ::handleCardsDeleted
        )
}

private fun IntraBankTransferViewModel.handleCardsDeleted(it: ResultDeleteCards) {
    setProgressFlag(false)
    getBankBalanceStatic().value = it
}

private fun IntraBankTransferViewModel.handleFailure(failure: Failure) {
    showFailure(failure)
}
