package digital.neobank.features.home

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.PointDto
import kotlinx.coroutines.CoroutineScope

class PointLoader(private val homeViewModel: HomeViewModel) {
    suspend fun runCoroutine(scope: CoroutineScope) {
        // The scope parameter is unused; the repository call runs in the caller's coroutine.
        homeViewModel.pointsRepository.getMyPoints().fold({ onPointFailure(it) }, { onPointLoaded(homeViewModel, it) })
    }

    /**
     * A failed points fetch is ignored, so pointLiveData keeps its previous value and no error is
     * surfaced.
     */
    private fun onPointFailure(failure: Failure) {}

    private fun onPointLoaded(homeViewModel: HomeViewModel, dto: PointDto) {
        homeViewModel.pointLiveData.value = dto
    }
}
