/*
 * Forwards each emitted page of paging data to the view model, paired with the needAllRequests
 * flag fixed at construction.
 */
package digital.neobank.features.loans.installmentLoan

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class PagingDataCollector(private val viewModel: InstallmentLoanViewModel, private val needAllRequests: Boolean) :
    FlowCollector<PagingData<Any>> {
    override suspend fun emit(value: PagingData<Any>) {
        viewModel.pagingLiveData.value = Pair(value, needAllRequests)
    }
}
