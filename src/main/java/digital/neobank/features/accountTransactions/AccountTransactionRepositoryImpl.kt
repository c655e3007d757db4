/*
 * Wraps AccountTransactionApi calls for tags, bank accounts, chart data, monthly totals, receipts
 * and transaction descriptions. Each call goes to the inherited safeCallMapped with a mapper and a
 * default value of the result type, and comes back as an Either. Transaction history is paged
 * through a Pager whose paging sources all write to one shared loading flag. getTransactionsFlow
 * and hasNextPage read that flag back, so it stays false until some paging source reports.
 */
package digital.neobank.features.accountTransactions

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.Either
import digital.neobank.core.exception.Failure
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AccountTransactionRepositoryImpl(
    private val network: AccountTransactionApi,
    private val networkHandler: NetworkChecker,
) :
    SafeApiCaller(networkHandler), AccountTransactionRepository {

    /**
     * One flag is shared by every paging source built in fetchTurnoverFlow, including sources
     * rebuilt after a refresh. It therefore holds the latest report from whichever source wrote
     * last.
     */
    private val loadingState = MutableStateFlow(false)

    override suspend fun fetchTags(): Either<Failure, List<TransactionTagDto>> {
        // The mapper is identity, so the API's tag list passes through unchanged. An empty list is
        // the default handed to safeCallMapped.
        return safeCallMapped(
            { network.getTransactionTags() },
            { it },
            listOf()
        )
    }

    override suspend fun fetchBanks(): Either<Failure, List<BankAccount>> {
        // Each bank account DTO is mapped to a BankAccount with fixed defaults: isDefault and
        // isPrivate are always true, bankId is 0 and the sheba prefix is empty.
        return safeCallMapped(
            { network.getBankAccounts() },
            { accountsDto ->
                accountsDto.map { dto ->
                    BankAccount(
                        id = dto.id,
                        title = dto.bankName ?: "",
                        shebaPrefix = "",
                        accountNo = dto.accountNumber,
                        bankName = dto.bankName,
                        isDefault = true,
                        sheba = dto.accountNumber,
                        isShared = false,
                        hasPin = false,
                        isFirstAccessToShahkar = false,
                        bankId = 0L,
                        sayadCode = null,
                        isPrivate = true,
                        bankLabel = dto.bankName,
                        type = dto.type,
                        cards = null,
                        balance = null,
                        withdrawableBalance = null,
                        freezeBalance = null,
                        showAccountBalanceInHomeLayout = null,
                        coreAccountStatus = dto.coreAccountStatus,
                    )
                }
            },
            listOf(),
        )
    }

    /**
     * The id goes straight to the aggregated bar chart endpoint, and the returned list is passed
     * on without mapping.
     */
    override suspend fun fetchBarChart(id: Long): Either<Failure, List<AggregatedAccountTransaction>> {
        return safeCallMapped(
            { network.fetchAggregatedBarChart(id) },
            { it },
            listOf()
        )
    }

    override suspend fun updateTransactionDescription(
        transactionCoreUniqueTrnId: String,
        accountTransactionTagRequest: TransactionTagRequestDto,
    ): Either<Failure, TransactionDescriptionDto> {
        // The transaction id and the tag request body are passed as given. createDefault()
        // supplies the default of the description type.
        return safeCallMapped(
            {
                network
                    .updateTransactionDescription(
                        transactionCoreUniqueTrnId, accountTransactionTagRequest
                    )
            },
            { it },
            TransactionDescriptionDto.createDefault(),
        )
    }

    override suspend fun fetchMonthlyAmounts(monthNumber:Long)
    : Either<Failure, MonthlyAggregatedAccountTransactionResultDto> {
        return safeCallMapped(
            { network.fetchAggregatedAmount(monthNumber) },
            { it },
            MonthlyAggregatedAccountTransactionResultDto.empty(),
        )
    }

    override suspend fun requestReceipt(request: ReceiptRequest)
    : Either<Failure, ReceiptResponse> {
        return safeCallMapped(
            { network.createReceipt(request) },
            { it },
            ReceiptResponse(),
        )
    }

    /**
     * Typed as StateFlow, so callers of the interface can collect the flag but cannot set it
     * through this reference.
     */
    override fun getTransactionsFlow(): StateFlow<Boolean> {
        return loadingState
    }

    override fun fetchTurnoverFlow(query: AccountTransactionReportRequestDto): Flow<PagingData<AccountTransactionDto>> {
        // Pages hold 15 items. With prefetchDistance 2, the next page is requested once the user
        // scrolls within 2 items of the last loaded item.
        val pagingConfig = PagingConfig(
            pageSize = 15,
            prefetchDistance = 2,
        )
        // The factory builds a new AccountTransactionPagingSource each time the Pager needs one,
        // on first collection and after each invalidation. Every source captures the same query
        // and the same callback.
        return Pager(
            config = pagingConfig,
            // The paging source reports its loading state through this callback
            pagingSourceFactory = {
                AccountTransactionPagingSource(network, query) { loadingState.value = it }
            },
        ).flow
    }

    /**
     * Reads the current value of the shared loading flag that the paging sources write.
     */
    override fun hasNextPage(): Boolean {
        return getTransactionsFlow().value
    }

}
