/*
 * Pages credit score reports for the paging library, filtered by an optional status. load() asks
 * the API for 30 reports at the page key, starting at 0, and getRefreshKey() picks the page
 * nearest the last visible position to reload.
 */
package digital.neobank.features.profile.iranianCreditScore

import androidx.paging.PagingSource
import androidx.paging.PagingState

import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure

class ICSReportPagingSource(
    val network: IranianCreditScoreApi,
    val status: Status?
) : BasePagingSource<Int, ItemICSReport>() {
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ItemICSReport> {
        try {
            val position = params.key ?: 0
            val limit = 30
            val response = network.getScoreReports(position, limit, status)
            if (!response.isSuccessful) return toErrorResult(response)
            val data = response.body()?.items
            // A missing body throws here and is caught below, so it ends as a network connection
            // error.
            val totalPages = checkNotNull(response.body()).totalPages
            // Only a full page of 30 allows a next key, so a shorter or empty page ends the list.
            // For example, key 2 with 30 items gives prevKey 1 and nextKey 3.
            return PagingSource.LoadResult.Page(
                data = data ?: emptyList(),
                prevKey = if (position == 0) null else position - 1,
                nextKey = if ((data?.size ?: 0) >= limit) position + 1 else null,
            )
        } catch (e: Exception) {
            return PagingSource.LoadResult.Error(Failure.NetworkConnection)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ItemICSReport>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }
}
