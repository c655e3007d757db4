/*
 * Looks up the details of an IBAN. On success it stores the returned brief, takes its title as the
 * transfer name, publishes the brief to observers and clears the progress flag.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankAccountBriefDto

internal suspend fun IntraBankTransferViewModel.fetchAccountBriefJob(iban: String) {
    getMobileBankServicesRepository().fetchIbanDetails(iban)
        .fold(
            ::handleFailure,
            ::handleAccountBriefLoaded
        )
}

private fun IntraBankTransferViewModel.handleAccountBriefLoaded(bankAccountBriefDto: BankAccountBriefDto) {
    setSelectedAccountBriefStatic(bankAccountBriefDto)
    setTransferName(bankAccountBriefDto.title)
    // The live value is set after the static copy and the transfer name, so observers reacting to
    // it find both already updated.
    setSelectedAccountBriefLive(bankAccountBriefDto)
    setProgressFlag(false)
}

private fun IntraBankTransferViewModel.handleFailure(failure: Failure) {
    showFailure(failure)
}
