/*
 * Sends a new favorite destination to smartRepository and hands the outcome to
 * StandingOrderViewModel handlers. A failure goes to handleFailure. A success posts the Unit
 * result on addDestinationEvents and then clears the progress flag.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.FavoriteDestiantionDto

internal fun StandingOrderViewModel.addDestinationFailure(f: Failure) = onAddDestinationFailure(f)

internal fun StandingOrderViewModel.addDestinationSuccess(backendObject: Unit) = onAddDestinationSuccess(backendObject)

//  private
private fun StandingOrderViewModel.onAddDestinationFailure(f: Failure) = handleFailure(f)

private fun StandingOrderViewModel.onAddDestinationSuccess(backendObject: Unit) {
    addDestinationEvents.post(backendObject)
    setProgressFlag(progress = false)
}

suspend fun StandingOrderViewModel.addFavorite(
    accountNumber: String,
    bankCode: String,
    destinationNickName: String,
    destinationType: DestinationType,
) {
    // The DTO is filled by position: account number, bank code, nickname and type go in the middle
    // slots, with null in the first two slots and the last one. The first fold lambda receives the
    // Failure and the second receives the success value.
    smartRepository.addFavoriteDestination(
        FavoriteDestiantionDto(
            null,
            null,
            accountNumber,
            bankCode,
            destinationNickName,
            destinationType,
            null,
        )
    ).fold(
        { addDestinationFailure(it) },
        { addDestinationSuccess(it) },
    )
}
