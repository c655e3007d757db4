/*
 * Loads the account types through the sign-up repository and passes the list through E_2.J2 before
 * handing it to accountTypes, then hides loading. Failures go to handleFailure.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure

class ListFetchCoroutine(private val viewModel: RegisterViewModel) {
    suspend fun invokeCoroutine() {
        val signUpRepository = viewModel.signUpRepository
        val eitherProfileDetailResponse = signUpRepository.getAccountTypes()
        eitherProfileDetailResponse.either(::onListFailure, ::onListLoaded)
    }

    /**
     * Loading is left as it is on failure, because only the success path calls showLoading(false).
     */
    private fun onListFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }

    private fun onListLoaded(list: List<*>) {
        viewModel.accountTypes.o(kotlin.collections.E_2.J2(list))
        viewModel.showLoading(false)
    }
}
