/*
 * Sends a withdrawal for the amount and description, then publishes the response and sets
 * changeSejamGustState to true.
 */
package digital.neobank.features.profile

suspend fun ProfileViewModel.withdraw(amount: Long, description: String) {
    // The last field is the current epoch milliseconds as text.
    val withdrawDto = WithDrawRequestDto(
        amount,
        "",
        "",
        description,
        System.currentTimeMillis().toString()
    )
    profileRepository.withdraw(withdrawDto).fold(
        {
            handleFailure(it)
        },
        {
            cardErrorLiveData.value = it
            changeSejamGustState.value = true
            setProgressFlag(false)
        }
    )
}
