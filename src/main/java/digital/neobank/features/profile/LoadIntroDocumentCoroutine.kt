/*
 * Fetches payment details and publishes the same result to two states. isEnable decides whether
 * success clears the progress flag.
 */
package digital.neobank.features.profile

suspend fun ProfileViewModel.loadIntroDocument(isEnable: Boolean) {
    profileRepository.fetchPaymentDetails().fold(
        {
            handleFailure(it)
        },
        {
            changeSejamSprayState.value = it
            changeSejamMistState.value = it
            if (isEnable)
                setProgressFlag(false)
        }
    )
}
