/*
 * Passes a tracking number and transfer type to the repository's deleteDocument call with the
 * progress flag raised. On success it clears the flag and publishes the returned status.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure
import digital.neobank.features.internetPackage.GeneralStatus

internal suspend fun IntraBankTransferViewModel.submitGeneralStatusJob(
    trackingNumber: String,
    bankTransferType: String
) {
    setProgressFlag(true)
    getRepository().deleteDocument(
        trackingNumber,
        bankTransferType
    ).fold(
        ::handleFailure,
        { it: GeneralStatus ->
            setProgressFlag(false)
            // Pairing the status with bankTransferType lets observers of the completion holder
            // tell which transfer type the status belongs to.
            getTransferCompletionStatic().value = Pair( it,bankTransferType)
        }
    )
}

private fun IntraBankTransferViewModel.handleFailure(failure: Failure) {
    showFailure(failure)
}
