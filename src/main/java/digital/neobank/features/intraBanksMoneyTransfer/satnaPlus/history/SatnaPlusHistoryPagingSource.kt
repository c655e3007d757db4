/*
 * Loads transfer history page by page for the pager, optionally filtered by one request status,
 * using zero-based page numbers as keys and 30 records per page.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history

import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusApi
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRecordResponse
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRequestStatus

class SatnaPlusHistoryPagingSource(
    val network: SatnaPlusApi,
    val status: SatnaPlusRequestStatus?
) : BasePagingSource<Int, SatnaPlusRecordResponse>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SatnaPlusRecordResponse> {
        return try {
            // The first load has no key, so it starts at page 0.
            val page = params.key ?: 0

            // Only the page, the page size of 30 and the status are sent; every other filter is
            // passed as null.
            val response =
                network.getSatnaPlusTransactionReports(
                    null, null, null, null, null, null, null, null, page, 30, null, null, status, null, null
                )

            if (response.isSuccessful) {
                // A successful response with no body throws here and ends up in the catch below.
                val body = response.body()!!

                LoadResult.Page(
                    data = body.items ?: emptyList(),
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if ((body.items?.size ?: 0) < 30) null else page + 1
                )
            } else {
                toErrorResult(response)
            }
        } catch (exception: Exception) {
            // Any exception, whatever its cause, is reported as a network connection failure.
            LoadResult.Error(Failure.NetworkConnection)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SatnaPlusRecordResponse>): Int? {
        // Returns the page number of the anchor item, not its position, so refresh reloads that
        // page.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
