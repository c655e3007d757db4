/*
 * Loads an account's direct debit transactions for the paging library, 30 per page, and reports
 * the total amount and its description through a callback after every successful page. The key is
 * the page number, starting at 0, and load derives the neighbouring keys from it.
 */
package digital.neobank.features.directDebit

import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import retrofit2.Response

class TransactionPagingSource(
    val network: DirectDebitApi,
    val accountId: Long,
    private val onTotalAmountUpdated: (Double, String) -> Unit
) : BasePagingSource<Int, TransactionSummary>() {
    var totalAmount: Double = 0.0
    var totalAmountDescription: String = ""

    /**
     * Returns the page index of the page closest to the anchor position as the page key.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionSummary>) = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionSummary> {
        return try {
            val page = params.key ?: 0
            val response: Response<DirectDebitTransactionResponse> =
                network.getMandateTransactions(accountId, page, 30)

            if (!response.isSuccessful) return toErrorResult(response)

            val body = response.body()
            val items = body?.items
            val totalPages = body?.totalPages

            // If the body or its totals are missing, the callback receives 0.0 and an empty
            // description.
            onTotalAmountUpdated(body?.totalAmount ?: 0.0, body?.totalAmountDescription ?: "")

            // Example: page 2 with 12 items gives prevKey 1 and nextKey null. A final page of
            // exactly 30 items costs one more request, which returns an empty page.
            LoadResult.Page(
                data = items ?: emptyList(),
                prevKey = if (page == 0) null else page - 1,
                nextKey = if ((items?.size ?: 0) < 30) null else page + 1
            )
        } catch (e: Exception) {
            // Every thrown exception is reported as a network connection failure.
            LoadResult.Error(Failure.NetworkConnection)
        }
    }
}
