/*
 * Loads the user's collateral fund items from CollateralApi in pages of 20, keyed by page numbers
 * that start at 0. An optional prefetched response can stand in for page 0 once; after that every
 * page, a refreshed page 0 included, comes from the service. A non-success response, a missing
 * body and any thrown exception all end as LoadResult.Error.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.paging.PagingSource
import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.features.collatral.CollateralApi

class CollateralPagingSource(
    val service: CollateralApi,
    private val initialResponse: GetUserFoundCollateralsResponse? = null,   // prefill
) : BasePagingSource<Int, UserFundCollateralItem>() {

    // Prevent re-using initial data on later loads
    private var initialLoadDone = false

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, UserFundCollateralItem> {
        return try {
            // A null key means the initial load, which starts at page 0.
            val page = params.key ?: 0
            // Use initial response for the first page only
            val body = if (page == 0 && initialResponse != null && !initialLoadDone) {
                initialLoadDone = true
                initialResponse
            } else {
                val response = service.getUserFundCollaterals(page, 20)
                if (!response.isSuccessful) {
                    return PagingSource.LoadResult.Error(Throwable("Server error: ${response.code()}"))
                }
                response.body() ?: return PagingSource.LoadResult.Error(Throwable("Response body is null"))
            }

            val funds = body.userFundCollateralItems.orEmpty()
            // A full page counts as a sign that more may follow: for example, 20 items on page 3
            // give nextKey 4, while 12 items end the list with nextKey null.
            val hasMore = funds.size >= 20

            PagingSource.LoadResult.Page(
                data = funds,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (hasMore) page + 1 else null
            )
        } catch (e: Exception) {
            PagingSource.LoadResult.Error(e)
        }
    }

    /**
     * anchorPosition is an item index, not a page number, so with 20 per page position 45
     * restarts at the key of its page, 2.
     */
    override fun getRefreshKey(state: PagingState<Int, UserFundCollateralItem>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
