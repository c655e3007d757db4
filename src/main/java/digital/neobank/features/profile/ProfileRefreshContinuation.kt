/*
 * Loads SMS notification settings for a deposit number and publishes them to
 * changeSejamHurricaneState. Failures are dropped rather than passed to common handling, so the
 * state simply keeps its old value. Branch info is then requested for the same number whatever the
 * first result was, and its return value is unused.
 */
package digital.neobank.features.profile

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.MainNotificationModel

suspend fun ProfileViewModel.runMainNotificationCoroutine(depositNumber: String) {
        profileRepository.fetchSmsSetting(depositNumber)
            .fold(
                ::onFailure,
                {
                    onSuccess(
                        it
                    )
                }
            )
        profileRepository.fetchBranchInfo(depositNumber)
    }

private fun ProfileViewModel.onFailure(
    failure: Failure,
) {
    handleFailure(failure)
}

// Failures are ignored here.
private fun ProfileViewModel.handleFailure(failure: Failure) {
}

private fun ProfileViewModel.onSuccess(
    result: MainNotificationModel,
) {
    handleSuccess(result)
}

private fun ProfileViewModel.handleSuccess(result: MainNotificationModel) {
    changeSejamHurricaneState.value = result
}
