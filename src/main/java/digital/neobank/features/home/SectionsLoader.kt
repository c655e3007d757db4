package digital.neobank.features.home

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Section
import kotlinx.coroutines.CoroutineScope

class SectionsLoader(
    private val homeViewModel: HomeViewModel,
    private val storyKey: String,
    private val storyType: StoryType
) {
    suspend fun runCoroutine(scope: CoroutineScope) {
        homeViewModel.homeDataSource.fetchStories(storyKey, storyType).fold({ onSectionsFailure(homeViewModel, it) }, { onSectionsLoaded(homeViewModel, it) })
    }

    /**
     * Unlike a successful load, a failure leaves the progress flag as it was.
     */
    private fun onSectionsFailure(homeViewModel: HomeViewModel, failure: Failure) {
        homeViewModel.onFailure(failure)
    }

    private fun onSectionsLoaded(homeViewModel: HomeViewModel, secs: List<Section>) {
        homeViewModel.storiesLiveData.value = secs

        // storyChangedLiveData fires only when there are sections, but storiesLiveData is set even
        // for an empty list.
        if (secs.isNotEmpty())
            homeViewModel.storyChangedLiveData.value = Unit
        homeViewModel.setProgressFlag(false)
    }
}
