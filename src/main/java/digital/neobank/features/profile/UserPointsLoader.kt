/*
 * Loads point statistics: failure clears progress and loading at once, while success publishes the
 * stats and leaves loading on until the delayed reset.
 */
package digital.neobank.features.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun ProfileViewModel.loadUserPoints() {
    pointsRepository.getUserPointStats().fold(
        {
            setProgressFlag(false)
            loadingState.value = false
        },
        {
            pointStatistic.value = it
            setProgressFlag(false)
            // Launched in viewModelScope, so the 500 ms reset is not awaited here.
            viewModelScope.launch(Dispatchers.Main) { runDelayedReset() }
        }
    )
}
