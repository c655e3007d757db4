/*
 * Clears the loading state after a half-second pause, suspending the caller meanwhile.
 */
package digital.neobank.features.profile

import kotlinx.coroutines.delay

internal suspend fun ProfileViewModel.runDelayedReset() {
    delay(500L)
    loadingState.value = false
}
