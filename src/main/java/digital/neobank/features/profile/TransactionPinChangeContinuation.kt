/*
 * Submits a transaction PIN change with progress shown, and success sets
 * transactionPinChangedState to true and hides progress. A server message failure carries a JSON
 * body. That body is parsed as GeneralServerError and passed to onServerError with its code and
 * message.
 */
package digital.neobank.features.profile

import com.google.gson.Gson
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError

suspend fun  ProfileViewModel.runCoroutine(transactionPinChangeRequestDto: TransactionPinChangeRequestDto) {
        setProgressFlag(true)
        val userDetail = userDetailState.value
        profileRepository.changeTransactionPin(transactionPinChangeRequestDto)
            .fold(
                { failure ->
                    onFailure(failure)
                },
                {
                    onSuccess(
                        it
                    )
                }
            )
    }

private fun ProfileViewModel.onFailure(
    failure: Failure
) {
    handleFailure(failure)
}

private fun ProfileViewModel.handleFailure(failure: Failure) {
    if (failure is Failure.ServerMessageError) {
        val gson = Gson()
        val errorMessage =
            gson.fromJson(failure.message, GeneralServerError::class.java)
        // When Gson yields null, the error sent on has a null code and an empty message.
        val message = errorMessage?.message ?: ""
        onServerError(GeneralServerError(errorMessage?.code, message))
        // Progress is cleared on this path, after the server error has been reported.
        setProgressFlag(false)
    } else {
        handleFailure(failure)
    }
}

private fun ProfileViewModel.onSuccess(
    result: Any?
) {
    handleSuccess(result)
}

private fun ProfileViewModel.handleSuccess(result: Any?) {
    transactionPinChangedState.value = true
    setProgressFlag(false)
}
