/*
 * Calls confirmWithDocuments on the cities repository. On success it stores the returned list in
 * the pin submit status holder and clears the progress flag; failures are shown.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

internal suspend fun IntraBankTransferViewModel.loadOpenAccountJob() {

    getCitiesRepository().confirmWithDocuments()
        .fold(
            ::handleFailure,
            ::handleOpenAccountsLoaded
        )
}

private fun IntraBankTransferViewModel.handleOpenAccountsLoaded(it: ArrayList<*>) {
    getPinSubmitStatus().value = it
    setProgressFlag(false)
}

private fun IntraBankTransferViewModel.handleFailure(failure: Failure) {
    showFailure(failure)
}
