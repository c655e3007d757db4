package digital.neobank.features.accountTransactionReportExport

import androidx.paging.Pager
import androidx.paging.PagingConfig
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.BalanceDto
import digital.neobank.core.util.WageDto
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.FollowUpTransactionPagingSource
import digital.neobank.platform.NetworkChecker

/**
 * Every call goes through safeApiCall with the NetworkChecker, passing the fetch, a mapper (here
 * mostly identity) and the fallback value used when the call cannot be made.
 */
class TransactionReportExportRepositoryImpl(
    private val network: TransactionReportApi,
    networkHandler: NetworkChecker,
) : TransactionReportExportRepository, SafeApiCaller(networkHandler) {
    override suspend fun getReport(reportId: String) = safeApiCall(
        { network.getReport(reportId) },
        { it },
        GetTransactionReportResponse.empty()
    )

    override suspend fun getWage() = safeApiCall(
        { network.getWage() },
        { it },
        WageDto.empty()
    )

    /**
     * A failed balance call falls back to a zero balance, which looks the same as a real empty
     * account.
     */
    override suspend fun getBalance() = safeApiCall({ network.getBalance() }, { it }, BalanceDto(0.0))

    override suspend fun resendReport(reportId: String) = safeApiCall(
        { network.resendReport(reportId) },
        { it },
        TransactionReportDetailsResponse.empty()
    )

    override suspend fun calculateWages(reportId: String, category: WageFlowCategory) = safeApiCall(
        { network.calculateWages(reportId, category) },
        { it },
        CalculateTransactionReportWagesResponse.empty()
    )

    override suspend fun updateReportAddress(reportId: String, address: AddressInfoDto) = safeApiCall(
        { network.updateAddress(reportId, address) },
        { it },
        AddressInfoDto.empty()
    )

    /**
     * Despite the name, this fetches the address list and falls back to an empty list.
     */
    override suspend fun fetchReportDetails() = safeApiCall(
        { network.getAddresses() },
        { it },
        emptyList()
    )

    /**
     * A new FollowUpTransactionPagingSource is built on each call because Paging 3 needs a fresh
     * source after every invalidation; a reused one would throw. With pageSize 20 and
     * prefetchDistance 2, the next page loads once the list is within two items of the loaded end.
     */
    override suspend fun observeReports() = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = true, prefetchDistance = 2),
        pagingSourceFactory = { FollowUpTransactionPagingSource(network) }
    ).flow

    /**
     * The fallback is an empty string, so callers cannot tell a failed call from one that returned
     * "" by the value alone.
     */
    override suspend fun createTransactionReport(
        user: String,
        minTransactionAmount: String,
        maxTransactionAmount: String,
        creditType: String,
        accountId: AccountTransactionReportRequestDto
    ) = safeApiCall(
        { network.createTransactionReport(user, minTransactionAmount, maxTransactionAmount, creditType, accountId) },
        { it },
        ""
    )

    override suspend fun addAddress(address: AddressInfoDto) = safeApiCall(
        { network.addAddress(address) },
        { it },
        AddressInfoDto.empty()
    )

    override suspend fun updateReportDetails(
        reportId: String,
        request: UpdateTransactionReportDetailsRequest
    ) = safeApiCall(
        { network.updateReportDetails(reportId, request) },
        { it },
        TransactionReportDetailsResponse.empty()
    )

    override suspend fun getProvinces() = safeApiCall({ network.getProvinces() }, { it }, emptyList())

    override suspend fun getCities(provinceId: String) = safeApiCall({ network.getCities(provinceId) }, { it }, emptyList())

    override suspend fun submitReport(reportId: String) = safeApiCall(
        { network.submitReport(reportId) },
        { it },
        TransactionReportDetailsResponse.empty()
    )

    override suspend fun createReport(createTransactionReportRequest: CreateTransactionReportRequest) = safeApiCall(
        { network.createReport(createTransactionReportRequest) },
        { it },
        TransactionReportDetailsResponse.empty()
    )


    /**
     * The response body is dropped: the mapper turns any success into Unit, so callers learn only
     * whether the request went through.
     */
    override suspend fun createReportRequest(transactionsReportRequest: TransactionsReportRequestDto) = safeApiCall(
        { network.createReportRequest(transactionsReportRequest) },
        { Unit },
        Unit
    )
}
