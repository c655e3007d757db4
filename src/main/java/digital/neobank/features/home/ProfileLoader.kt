package digital.neobank.features.home

import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.UserProfileDto
import kotlinx.coroutines.CoroutineScope

class ProfileLoader(private val homeViewModel: HomeViewModel) {
    suspend fun runCoroutine(scope: CoroutineScope) {
        // Both outcomes clear the progress flag, so the spinner stops whether the closing status
        // fetch succeeds or fails.
        homeViewModel.profileRepository.fetchClosingStatus().fold({ onProfileFailure(homeViewModel, it) }, { onProfileLoaded(homeViewModel, it) })
    }

    private fun onProfileFailure(homeViewModel: HomeViewModel, failure: Failure) {
        homeViewModel.onFailure(failure)
        homeViewModel.setProgressFlag(false)
    }

    private fun onProfileLoaded(homeViewModel: HomeViewModel, dto: UserProfileDto) {
        // A null phone number is stored as an empty string rather than null.
        homeViewModel.setPhoneNumber(dto.phoneNumber.orEmpty())
            homeViewModel.profileLiveData.value = dto
        homeViewModel.setProgressFlag(false)
    }
}
