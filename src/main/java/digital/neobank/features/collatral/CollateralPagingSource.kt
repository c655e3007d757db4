/*
 * Feeds Paging with collateral items from CollateralApi.listCollaterals, sending the same status,
 * type, query, filter and sort arguments with every zero-based page number. load maps each
 * response to a Page or an error result, and getRefreshKey finds the page to reload around the
 * scroll anchor.
 */
package digital.neobank.features.collatral

import androidx.paging.PagingSource
import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure

class CollateralPagingSource(
    val network: CollateralApi,
    val status: Status?,
    val collateralType: CollateralType?,
    val query: String?,
    val filterList: List<String>?,
    val extraFilters: List<String>?,
    val sortKeys: List<String>?
) : BasePagingSource<Int, Items>() {

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Items> {
        return try {
            // A null key means the first load, which starts at page 0.
            val pageNumber = params.key ?: 0

            // Pages hold 30 items
            val response = network.listCollaterals(
                status, collateralType, query, filterList, extraFilters, sortKeys,  pageNumber, 30
            )

            if (response.isSuccessful) {
                val body = response.body()
                val collaterals = body?.items
                val totalPages = body!!.totalPages

                // No previous key on page 0; a next key only when the page came back full, so a
                // short page ends the list. A null items list is an empty last page.
                PagingSource.LoadResult.Page(
                    collaterals ?: emptyList(),
                    if (pageNumber == 0) null else pageNumber - 1,
                    if ((collaterals?.size ?: 0) >= 30) pageNumber + 1 else null
                )
            } else {
                toErrorResult(response)
            }
        } catch (e: Exception) {
            // Any exception while calling or reading the response, including a missing body, is
            // reported as a network connection failure.
            PagingSource.LoadResult.Error(Failure.NetworkConnection)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Items>): Int? {
        // The anchor page's own key comes from a neighbour: prevKey 2 gives 3, and page 0 (prevKey
        // null, nextKey 1) gives 0.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
