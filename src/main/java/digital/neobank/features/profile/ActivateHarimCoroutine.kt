/*
 * Shows progress, fetches the status for a national ID from cardsDataSource and publishes the
 * response to harimStatusLiveData.
 */
package digital.neobank.features.profile

suspend fun ProfileViewModel.activateHarim(nationalId: String) {
    setProgressFlag(true)

    cardsDataSource.getHarimStatus(nationalId)
        .fold(
            {
                handleFailure(it)
            },
            { response ->
                harimStatusLiveData.value = response
                setProgressFlag(false)
            }
        )
}
