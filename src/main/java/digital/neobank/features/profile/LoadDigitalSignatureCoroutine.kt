/*
 * Fetches the latest digital signature, clears the progress flag and publishes the result to
 * changeSejamDribbleState.
 */
package digital.neobank.features.profile

suspend fun ProfileViewModel.loadDigitalSignature() {
    digitalSignatureRepository.getLastDigitalSignature()
        .fold(
            {
                handleFailure(it)
            },
            {
                setProgressFlag(false)
                changeSejamDribbleState.value = it
            }
        )
}
