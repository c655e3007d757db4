/*
 * Loads transaction report history from TransactionReportApi one page at a time for Paging. Keys
 * are zero-based page numbers, and each page holds a fixed 10 items. Successful responses become
 * pages, unsuccessful ones go to toErrorResult, and thrown exceptions become a NetworkConnection
 * error.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction

import androidx.paging.PagingSource
import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.accountTransactionReportExport.TransactionReportApi
import digital.neobank.features.accountTransactionReportExport.TransactionReportHistoryItemsDto

class TransactionReportHistoryPagingSource(val network: TransactionReportApi) :
    BasePagingSource<Int, TransactionReportHistoryItemsDto>() {

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, TransactionReportHistoryItemsDto> {
        try {
            val nextPage = params.key?:0
            val pageSize = 10
            val response = network.getReportHistory(
                nextPage,
                pageSize
            )
            if (response.isSuccessful) {
                val items = response.body()?.items
                // A short page ends the list. For example, if page 2 returns 7 of 10 items,
                // prevKey is 1 and nextKey is null. A missing body gives an empty page with no
                // next key.
                return PagingSource.LoadResult.Page(
                    data = items ?: emptyList(),
                    prevKey = if (nextPage == 0) null else nextPage - 1,
                    nextKey = if (items == null || items.size < pageSize) null else nextPage + 1,
                )
            } else {
                return toErrorResult(response)
            }
        } catch (e: Exception) {
            // Every exception, whatever its cause, is reported as Failure.NetworkConnection.
            return PagingSource.LoadResult.Error(Failure.NetworkConnection)
        }
    }

    /**
     * Returns the page number of the page closest to the anchor position as the refresh key;
     * load treats keys as page numbers.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionReportHistoryItemsDto>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
