/*
 * Hands one Y_2 page of ModifiedContact values straight to o on the view model's contacts events.
 */
package digital.neobank.features.standingOrder

import androidx.paging.Y_2

class CollectPagesCoroutine(private val viewModel: StandingOrderViewModel) {
    fun runInvoke(pagingData: Y_2<ModifiedContact>) {
        viewModel.getContactsEvents().o(pagingData)
    }
}
