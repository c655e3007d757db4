/*
 * Loads account turnover page by page, using page numbers starting at 0 as keys and 15 items per
 * request. Each load rebuilds the request from the stored query with the current page number. Any
 * showReceiptButtonForCreditTransactions flag in the response goes to the caller through the
 * constructor callback. A failed response is turned into an error by the base class's
 * toErrorResult, and any thrown exception becomes a NetworkConnection error.
 */
package digital.neobank.features.accountTransactions

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure

class AccountTransactionPagingSource(
    private val network: AccountTransactionApi,
     private var query: AccountTransactionReportRequestDto,
    val onShowReceiptButtonForCreditTransactions: (Boolean) -> Unit,
) : BasePagingSource<Int, AccountTransactionDto>() {

    /**
     * The page holding the anchor item is returned as the refresh key, since keys here are page
     * numbers.
     */
    override fun getRefreshKey(state: PagingState<Int, AccountTransactionDto>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }


    override suspend fun load(itemPosition: LoadParams<Int>): LoadResult<Int, AccountTransactionDto> {
        // The first load has no key, so it starts at page 0.
        val page = itemPosition.key ?: 0

        return try {
            // CREDIT_DEBIT is sent as a null indicator, so the request carries no indicator
            // filter.
            val response = network.getAccountTurnover(AccountTransactionReportRequestDto(
                query.accountNumber,
                query.coreTransferTypeFilter,
                query.descriptionFilter,
                if (query.indicatorFilter == Indicator.CREDIT_DEBIT ) null  else query.indicatorFilter,
                page,
                15,
                query.persianFromDate,
                query.persianToDate
            ))

            if (response.isSuccessful) {
                val result= response.body()
                // The callback runs on every successful page that carries the flag.
                if(result?.showReceiptButtonForCreditTransactions!=null){
                    onShowReceiptButtonForCreditTransactions(result.showReceiptButtonForCreditTransactions!!)
                }
                // A missing body counts as an empty page, which also gives a null nextKey and ends
                // paging.
                val content=result?.items ?: emptyList<AccountTransactionDto>()
                LoadResult.Page(
                    data = content,
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if ((content.size) >= 15) {
                        page + 1
                    } else null
                )
            } else toErrorResult(response)
        } catch (exception: Exception) {
            LoadResult.Error(Failure.NetworkConnection)
        }
    }
}
