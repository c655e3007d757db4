/*
 * Supplies standing orders to Paging in pages of 20, numbered from 0. load either serves the
 * optional pre-fetched first response once or calls listStandingOrders(page, 20). It turns
 * unsuccessful HTTP responses, null bodies and thrown exceptions into LoadResult.Error.
 * getRefreshKey maps the anchor position back to a page number. initialResponseUsed is the only
 * mutable state, so any later load of page 0 on the same instance goes to the network.
 */
package digital.neobank.features.standingOrder.orderList

import androidx.paging.PagingSource
import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.features.standingOrder.StandingOrderListItem
import digital.neobank.features.standingOrder.StandingOrderListResponse
import digital.neobank.features.standingOrder.StandingOrderApi

class StandingOrderListPagingSource(
    val network: StandingOrderApi,
    /** Pre-fetched first page, served once for page 0 instead of a network request. */
    private val initialResponse: StandingOrderListResponse? = null
) : BasePagingSource<Int, StandingOrderListItem>() {

    /**
     * Set when the pre-fetched page is served and never reset, so that data is used at most once
     * per instance.
     */
    private var initialResponseUsed = false

    /**
     * Uses the page of the anchor position as the refresh key, since keys here are page numbers.
     */
    override fun getRefreshKey(state: PagingState<Int, StandingOrderListItem>): Int? {
        // Example: a closest page with prevKey 2 gives 3, and one with prevKey null and nextKey 1
        // gives 0. A null anchor yields null, which load treats as page 0.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, StandingOrderListItem> {
        // A null key, as on the first load, means page 0.
        val page = params.key ?: 0

        return try {
            val responseBody: StandingOrderListResponse
            if (page == 0 && initialResponse != null && !initialResponseUsed) {
                // Reuse pre-fetched response — no duplicate network call
                initialResponseUsed = true
                responseBody = initialResponse
            } else {
                val response = network.listStandingOrders(page, 20)
                if (!response.isSuccessful) {
                    // An unsuccessful response becomes an Error carrying its status code, e.g.
                    // "Server error: 500".
                    return PagingSource.LoadResult.Error(Throwable("Server error: ${response.code()}"))
                }
                responseBody = response.body() ?: return PagingSource.LoadResult.Error(Throwable("Response body is null"))
            }

            // A short page ends paging, so 20 items on page 3 give nextKey 4 and 7 items give
            // null. Null items become an empty page, and page 0 has no previous key.
            PagingSource.LoadResult.Page(
                data = responseBody.items ?: emptyList(),
                prevKey = if (page == 0) null else page - 1,
                nextKey = if ((responseBody.items?.size ?: 0) >= 20) page + 1 else null
            )
        } catch (e: Exception) {
            // Any thrown exception is reported to Paging as an Error instead of propagating out of
            // load.
            PagingSource.LoadResult.Error(e)
        }
    }
}
