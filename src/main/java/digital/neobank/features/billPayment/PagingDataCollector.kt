/*
 * Collects a paged flow, forwarding each value paired with the first-page flag fixed at
 * construction to the view model's next-step flow.
 */
package digital.neobank.features.billPayment

import androidx.paging.Y_2
import kotlinx.coroutines.flow.FlowCollector

class PagingDataCollector(
    private val viewModel: BillPaymentViewModel,
    private val isFirstPage: Boolean,
) : FlowCollector<Y_2<Bill>> {

    override suspend fun emit(value: Y_2<Bill>) = emitPagingData(value)

    suspend fun emitPagingData(value: Y_2<Bill>) {
        viewModel.nextStepMutable.emit(value to isFirstPage)
    }
}
