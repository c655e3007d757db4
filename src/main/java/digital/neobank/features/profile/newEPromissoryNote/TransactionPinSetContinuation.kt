/*
 * Confirms a transaction PIN through the view model's repository and shows progress during the
 * call. On success it sets pinLiveData to true and clears progress. A failure is passed to
 * onFailure.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either
import digital.neobank.features.profile.TransactionPinSetRequestDto

internal suspend fun EpnPromissoryNoteViewModel.confirmTransactionPin(
        dto: TransactionPinSetRequestDto, ) {
    setProgressFlag(true)
    profileRepository.confirmTransactionPin(dto).fold(
        { failure: Failure -> onFailure(failure) },
        {
            pinLiveData.value = true
            setProgressFlag(false)
        }
    )
}
