/*
 * Loads installment request history page by page for the Paging library, asking the advance-money
 * API for ten items per page filtered by a comma-joined status list, an optional category and an
 * optional extra filter. Page numbers start at zero and serve directly as keys. load turns each
 * response into a page of items, an error result built from the HTTP response, or a
 * network-connection failure.
 */
package digital.neobank.features.loans

import androidx.paging.PagingSource
import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.advanceMoney.AdvanceMoneyApi
import digital.neobank.features.advanceMoney.InstallmentRequestHistoryItem
import digital.neobank.features.advanceMoney.RequestCategory

class InstallmentHistoryPagingSource(
    val network: AdvanceMoneyApi,
    private val statusFiltersSeparatedByComma: String,
    private val category: RequestCategory? = null,
    private val extraFilter: String? = null,
) : BasePagingSource<Int, InstallmentRequestHistoryItem>() {

    override fun getRefreshKey(state: PagingState<Int, InstallmentRequestHistoryItem>): Int? {
        // The anchor position is an item index, but keys here are page numbers; refreshing from
        // index 25 requests its page, 2.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }

    }

    override suspend fun load(
        params: PagingSource.LoadParams<Int>
    ): PagingSource.LoadResult<Int, InstallmentRequestHistoryItem> {

        // A null key means the first load, so paging starts at page 0.
        val page = params.key ?: 0
        return try {
            // A null category is sent as an empty string, and the page size of 10 must match the
            // >= 10 check that decides the next key.
            val response = network.getInstallmentHistoryWithStatus(
                page,
                10,
                category?.name?:"",
                statusFiltersSeparatedByComma,
                extraFilter
            )
            if (response.isSuccessful) {
                val items = response.body()?.installmentRequestHistoryList
                // Only a full page of ten items gets a next key; a shorter or null list ends
                // paging, and page 0 has no previous key. For example, page 3 returning 10 items
                // gives keys 2 and 4, and returning 7 items gives 2 and null.
                LoadResult.Page(
                    data = items?:listOf(),
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if ((items?.size ?: 0) >= 10) page + 1 else null
                )
            } else {
                this.toErrorResult(response)
            }
        } catch (e: Exception) {
            // Any thrown exception, whatever its cause, is reported as the same network-connection
            // failure.
            e.printStackTrace()
            LoadResult.Error(
                Failure.NetworkConnection
            )
        }
    }
}
