/*
 * Loads an account's direct-debit mandate transactions page by page for the Paging library, using
 * zero-based page numbers as keys and asking DirectDebitApi for 30 items per page. Each successful
 * load first passes the response's total amount and description to the constructor callback, then
 * returns the page. Unsuccessful responses go through toErrorResult, and thrown exceptions become
 * a network-connection failure. getRefreshKey turns the anchor position back into a page number.
 */
package digital.neobank.features.lifeStyle

import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.directDebit.TransactionSummary

class DirectDebitTransactionPagingSource(
    val network: DirectDebitApi,
    val accountId: Long,
    private val onTotalAmountUpdated: (totalAmount: Double, description: String) -> Unit
) : BasePagingSource<Int, TransactionSummary>() {

    var totalAmount: Double = 0.0
    var totalAmountDescription: String = ""

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionSummary> {
        return try {
            // The first load has no key, so it starts at page 0.
            val currentPage = params.key ?: 0
            val response = network.getMandateTransactions(accountId, currentPage, 30)

            if (!response.isSuccessful) return toErrorResult(response)
            val body = response.body()
            val summary = body?.items
            val total = body?.totalPages
            val amount = body?.totalAmount ?: 0.0
            val description = body?.totalAmountDescription ?: ""

            // This runs on every successful load, so the latest page's totals win; a response with
            // no body reports 0.0 and an empty description.
            onTotalAmountUpdated(amount, description)

            // A page of 30 or more items may have a successor: page 2 with 30 items gives nextKey
            // 3, and page 2 with 12 items gives null, which ends paging.
            LoadResult.Page(
                data = summary ?: emptyList(),
                prevKey = if (currentPage == 0) null else currentPage - 1,
                nextKey = if ((summary?.size ?: 0) >= 30) currentPage + 1 else null
            )

        } catch (ex: java.lang.Exception) {
            // Any exception thrown in the block, including one from the callback, ends up here.
            LoadResult.Error(Failure.NetworkConnection)
        }
    }

    /**
     * Returns the page number of the anchor item rather than its position, so a refresh restarts
     * from that page.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionSummary>): Int? {
        // If the closest page has prevKey 1, the refresh key is 2; if it is page 0 with nextKey 1,
        // the key is 0.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
