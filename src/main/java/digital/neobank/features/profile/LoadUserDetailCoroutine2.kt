/*
 * Fetches FAQs with a null category and publishes only a non-null result. Progress clears on
 * success even when the result is null.
 */
package digital.neobank.features.profile

import digital.neobank.core.util.UserDetailDto

suspend fun ProfileViewModel.loadUserDetail() {
    val userDetail = userDetailState.value as UserDetailDto?
    profileRepository.fetchFaqByCategory(null)
        .fold(
            {
                handleFailure(it)
            },
            { faqs ->
                faqs?.let { changeSejamLeakState.value = it }
                setProgressFlag(false)
            }
        )
}
