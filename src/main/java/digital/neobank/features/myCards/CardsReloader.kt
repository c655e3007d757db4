/*
 * A failure goes to onFailure; a success starts CardPropertiesMerger on the IO dispatcher in
 * viewModelScope, which copies expiry and CVV2 from stored properties into matching cards and
 * posts them to detailLive.
 */
package digital.neobank.features.myCards

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fetches the saved destination cards (fetchPermissions); success merges stored card properties
 * in the background.
 */
class CardsReloader(private val viewModel: CardsViewModel) {

    suspend fun runAsync() {
        viewModel.repository.fetchPermissions().fold(::onReloadFailure, ::onReloadSuccess)
    }

    fun onReloadFailure(failure: Failure) = handleReloadFailure(failure)

    fun onReloadSuccess(list: List<BankCardDto>) = handleReloadSuccess(list)

    private fun handleReloadFailure(failure: Failure) = viewModel.onFailure(failure)

    private fun handleReloadSuccess(list: List<BankCardDto>) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            CardPropertiesMerger(viewModel, list).mergeCardProperties()
        }
        // Runs right after launching, without waiting for the merge, so progress drops before
        // detailLive is posted.
        viewModel.setProgressFlag(false)
    }
}
