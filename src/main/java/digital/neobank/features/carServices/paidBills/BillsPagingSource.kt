/*
 * Loads paid car-service bills for one vehicle, page by page, for the Paging library, and passes
 * the optional statuses and date range on every request. Pages are numbered from 0 and each one
 * asks for 30 items; a page with fewer items ends the list. A failed response goes through
 * toErrorResult, and any thrown exception becomes a network-connection failure.
 */
package digital.neobank.features.carServices.paidBills

import androidx.paging.PagingSource
import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.carServices.CarServiceRequestBillResponse
import digital.neobank.features.carServices.CarServicesApi

class BillsPagingSource(
    val network: CarServicesApi,
    val userVehicleId: String,
    val statuses: List<String>?,
    val fromDate: String?,
    val toDate: String?,
) :
    BasePagingSource<Int, CarServiceRequestBillResponse>() {

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, CarServiceRequestBillResponse> {
        return try {
            // A null key marks the first load, which starts at page 0.
            val start = params.key ?: 0
            val response = network.getPaidBills(start, 30, userVehicleId, statuses, fromDate, toDate)
            if (response.isSuccessful) {
                val items = response.body()?.items
                // For example, page 2 holding 30 items gets prevKey 1 and nextKey 3; with 29 items
                // its nextKey is null.
                PagingSource.LoadResult.Page(
                    data = items ?: listOf(),
                    prevKey = if (start == 0) null else start - 1,
                    // A body without items is treated as the last page
                    nextKey = if (items == null || items.size < 30) null else start + 1
                )
            } else {
                toErrorResult(response)
            }
        } catch (e: Exception) {
            PagingSource.LoadResult.Error(Failure.NetworkConnection)
        }
    }

    /**
     * Returns the page number of the page holding the anchor item, not the item position
     * itself.
     */
    override fun getRefreshKey(state: PagingState<Int, CarServiceRequestBillResponse>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }
}
