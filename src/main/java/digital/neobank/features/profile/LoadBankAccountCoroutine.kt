/*
 * Fetches the user's bank accounts and, when there is at least one, stores the first account's ID
 * and loads its bank list.
 */
package digital.neobank.features.profile

suspend fun ProfileViewModel.loadBankAccount() {
    profileRepository.fetchUserInfo()
        .fold(
            {
                handleFailure(it)
            },
            { bankAccounts ->
                bankAccounts?.let {
                    // A null or empty list changes nothing.
                    if (it.size > 0) {
                        bankIdLiveData.value = it.first().id.toString()
                        loadBankList(it.first().id.toString())
                    }
                }
            }
        )
}
