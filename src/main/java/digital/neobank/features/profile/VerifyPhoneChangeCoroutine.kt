package digital.neobank.features.profile

suspend fun ProfileViewModel.verifyPhoneChange(code: String) {
    // The reference id comes from navigationEvent, and the cast throws if that value is not a
    // String.
    val refId = navigationEvent.value as String

    profileRepository.generateOtpToChangePhoneNumber(
        refId,
        VerifyChangePhoneNumberRequest(code)
    ).fold(
        {
            handleFailure(it)
        },
        {
            setProgressFlag(false)
            changeSejamStrandState.value = it.updatePhoneNumber
        }
    )
}
