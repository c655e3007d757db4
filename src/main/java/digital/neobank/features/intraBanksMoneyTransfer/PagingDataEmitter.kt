/*
 * Acts as a flow collector that forwards each emitted PagingData to pagingDataLive, paired with
 * the isLoaded value fixed at construction.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class PagingDataEmitter(private val viewModel: IntraBankTransferViewModel, private val isLoaded: Boolean) :
    FlowCollector<PagingData<Object>> {

    override suspend fun emit(pagingData: PagingData<Object>) {
        viewModel.pagingDataLive.value = Pair(pagingData, isLoaded)
    }

}
