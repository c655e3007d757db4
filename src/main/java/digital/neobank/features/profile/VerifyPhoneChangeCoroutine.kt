package digital.neobank.features.profile

suspend fun ProfileViewModel.verifyPhoneChange(code: String) {
    // The new number the code was texted to (newPhoneNumberState) names the change.
    val refId = newPhoneNumberState.value as String

    profileRepository.generateOtpToChangePhoneNumber(
        refId,
        VerifyChangePhoneNumberRequest(code)
    ).fold(
        {
            handleFailure(it)
        },
        {
            setProgressFlag(false)
            phoneChangeResult.value = it.updatePhoneNumber
        }
    )
}
