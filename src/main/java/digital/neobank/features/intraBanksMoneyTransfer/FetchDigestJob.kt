/*
 * Requests a form for the given string with the progress flag raised. On success it clears the
 * flag and stores the digest-and-hash-algorithm response in the transfer result holder.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

internal suspend fun IntraBankTransferViewModel.fetchDigestJob(requestDto: String) {
    setProgressFlag(true)
    getRepository().generateRequestForm(requestDto).fold(
        ::handleFailure,
        ::handleDigestLoaded
    )
}

private fun IntraBankTransferViewModel.handleDigestLoaded(it: GetDigestAndHashAlgorithmResponse) {
    setProgressFlag(false)
    getTransferResultStatic().value = it
}

private fun IntraBankTransferViewModel.handleFailure(failure: Failure) {
    showFailure(failure)
}
