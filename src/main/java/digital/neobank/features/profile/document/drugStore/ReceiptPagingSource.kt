/*
 * Loads buyer receipts a page at a time for one status and product type, with zero-based page
 * numbers as keys and 10 items per request; failed responses go through toErrorResult.
 */
package digital.neobank.features.profile.document.drugStore

import androidx.paging.PagingState

import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.drugStore.BusinessCreditReceiptApi

class ReceiptPagingSource(
    val network: BusinessCreditReceiptApi,
    val receiptStatus: ReceiptItemStatus,
    val businessProductType: String
) :
    BasePagingSource<Int, GetBuyerReceiptsResponseItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GetBuyerReceiptsResponseItem> {
        return try {
            // The first load has no key and starts at page 0.
            val position = params.key ?: 0
            val response = network.getBuyerReceipts(position, 10, businessProductType, receiptStatus)
            if (!response.isSuccessful) {
                return toErrorResult(response)
            } else {
                val items = response.body()?.items
                // The response may hold null entries (GetBuyerReceiptsResponse); they are left out.
                val data = items?.filterNotNull() ?: emptyList()
                // Page 0 has no earlier page; page 3 points back to page 2.
                val prevKey = if (position == 0) null else position - 1
                // A missing item list ends paging, as an empty page does
                val nextKey = if ((items?.size ?: 0) < 10) null else position + 1

                LoadResult.Page(
                    data = data,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }
        } catch (e: Exception) {
            // Every thrown exception is reported as a network-connection failure.
            LoadResult.Error(Failure.NetworkConnection)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GetBuyerReceiptsResponseItem>): Int? {
        // The anchor's page gives its own key back: a page with prevKey 2 yields 3, and a first
        // page with prevKey null and nextKey 1 yields 0.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
