/*
 * Loads internet package records page by page from the API for the Paging library, optionally
 * filtered by status. Pages are numbered from 0. load turns each response into a page with
 * neighbouring keys, into an error result, or into a connection failure on any exception.
 */
package digital.neobank.features.internetPackage

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure

class InternetPackagePagingSource(
    val network: InternetPackageApi,
    val status: Status?,
) : BasePagingSource<Int, InternetPackageRecordResponse>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InternetPackageRecordResponse> {
        try {
            // A null key means the first load, which starts at page 0.
            val currentPage = params.key ?: 0
            // pages of 30 records; a full page means another one may follow
            val response = network.getInternetPackageRecords(
                currentPage,
                30,
                status
            )
            if (response.isSuccessful) {
                val items = response.body()?.items
                // A null body throws here and is reported below as a connection failure; null
                // items give an empty last page.
                val totalPages = response.body()!!.totalPages
                // Example: page 2 with 30 records gives prev 1 and next 3; page 2 with 12 records
                // gives prev 1 and no next.
                return LoadResult.Page(
                    data = items ?: emptyList(),
                    prevKey = if (currentPage == 0) null else currentPage - 1,
                    nextKey = if ((items?.size ?: 0) < 30) null else currentPage + 1
                )
            } else return toErrorResult(response)
        } catch (e: Exception) {
            return LoadResult.Error(Failure.NetworkConnection)
        }
    }

    /**
     * Rebuilds the anchor's page number from a neighbouring key: prevKey 1 gives 2, and otherwise
     * nextKey 3 gives 2.
     */
    override fun getRefreshKey(state: PagingState<Int, InternetPackageRecordResponse>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
