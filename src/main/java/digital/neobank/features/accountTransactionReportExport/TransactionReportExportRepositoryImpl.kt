/*
 * Wraps the TransactionReportApi endpoints for building, editing, submitting and fetching
 * transaction report exports, plus the balance, wage, address and province/city lookups used while
 * filling a report in. Each suspend method except observe hands its API call to
 * SafeApiCaller.safeCallMapped along with a typed fallback, so callers get SafeApiCaller's result
 * type instead of the raw response. observe alone returns a Paging 3 flow over report history. The
 * class holds no state of its own beyond the API and the network checker, so the methods can be
 * called in any order.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.paging.Pager
import androidx.paging.PagingConfig
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.BalanceDto
import digital.neobank.core.util.WageDto
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.TransactionReportHistoryPagingSource
import digital.neobank.platform.NetworkChecker

/**
 * Every call goes through safeCallMapped with the NetworkChecker, passing the fetch, a mapper (here
 * mostly identity) and the fallback value used when the call cannot be made.
 */
class TransactionReportExportRepositoryImpl(
    private val network: TransactionReportApi,
    networkHandler: NetworkChecker,
) : TransactionReportRepository, SafeApiCaller(networkHandler) {
    /**
     * The fallback is GetTransactionReportResponse.empty(), so the result always has the report
     * response type even when the call is not made.
     */
    override suspend fun getReport(reportId: String) = safeCallMapped(
        { network.getReport(reportId) },
        { it },
        GetTransactionReportResponse.empty()
    )

    override suspend fun getPayments() = safeCallMapped(
        { network.getPayments() },
        { it },
        WageDto.empty()
    )

    /**
     * Balance is the only method whose fallback is built inline, as a BalanceDto holding 0.0.
     */
    override suspend fun getBalance() = safeCallMapped({ network.getBalance() }, { it }, BalanceDto(0.0))

    /**
     * resendReport, updateReportDetails, submitReport and createReport all use
     * TransactionReportDetailsResponse.defaultInstance() as their fallback, so they return the
     * same details type.
     */
    override suspend fun resendReport(reportId: String) = safeCallMapped(
        { network.resendReport(reportId) },
        { it },
        TransactionReportDetailsResponse.defaultInstance()
    )

    /**
     * The reportId and the WageFlowCategory are passed through unchanged; the fallback is
     * CalculateTransactionReportWagesResponse.empty().
     */
    override suspend fun calculateWages(reportId: String, category: WageFlowCategory) = safeCallMapped(
        { network.calculateWages(reportId, category) },
        { it },
        CalculateTransactionReportWagesResponse.empty()
    )

    /**
     * updateAddress and addAddress share AddressInfoDto.createEmpty() as their fallback.
     */
    override suspend fun updateAddress(reportId: String, address: AddressInfoDto) = safeCallMapped(
        { network.updateAddress(reportId, address) },
        { it },
        AddressInfoDto.createEmpty()
    )

    /**
     * Fetches the address list and falls back to an empty list.
     */
    override suspend fun getAddresses() = safeCallMapped(
        { network.getAddresses() },
        { it },
        emptyList()
    )

    /**
     * A new TransactionReportHistoryPagingSource is built on each call because Paging 3 needs a fresh
     * source after every invalidation; a reused one would throw. With pageSize 20 and
     * prefetchDistance 2, the next page loads once the list is within two items of the loaded end.
     */
    override suspend fun observe() = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = true, prefetchDistance = 2),
        pagingSourceFactory = { TransactionReportHistoryPagingSource(network) }
    ).flow

    /**
     * All five arguments go to the API in the order received, accountId included, with no
     * validation.
     */
    override suspend fun createTransactionReport(
        user: String,
        minTransactionAmount: String,
        maxTransactionAmount: String,
        creditType: String,
        accountId: AccountTransactionReportRequestDto
    ) = safeCallMapped(
        { network.createTransactionReport(user, minTransactionAmount, maxTransactionAmount, creditType, accountId) },
        { it },
        ""
    )

    override suspend fun addAddress(address: AddressInfoDto) = safeCallMapped(
        { network.addAddress(address) },
        { it },
        AddressInfoDto.createEmpty()
    )

    override suspend fun updateReportDetails(
        reportId: String,
        request: UpdateTransactionReportDetailsRequest
    ) = safeCallMapped(
        { network.updateReportDetails(reportId, request) },
        { it },
        TransactionReportDetailsResponse.defaultInstance()
    )

    override suspend fun getProvinces() = safeCallMapped({ network.getProvinces() }, { it }, emptyList())

    /**
     * The provinceId is forwarded as given, and the fallback is an empty list, the same as for
     * getProvinces.
     */
    override suspend fun getCities(provinceId: String) = safeCallMapped({ network.getCities(provinceId) }, { it }, emptyList())

    override suspend fun submitReport(reportId: String) = safeCallMapped(
        { network.submitReport(reportId) },
        { it },
        TransactionReportDetailsResponse.defaultInstance()
    )

    override suspend fun createReport(createTransactionReportRequest: CreateTransactionReportRequest) = safeCallMapped(
        { network.createReport(createTransactionReportRequest) },
        { it },
        TransactionReportDetailsResponse.defaultInstance()
    )


    /**
     * The mapper throws away the API response and yields Unit, and the fallback is also Unit, so
     * callers get no payload whichever path is taken.
     */
    override suspend fun createReportRequest(transactionsReportRequest: TransactionsReportRequestDto) = safeCallMapped(
        { network.createReportRequest(transactionsReportRequest) },
        { Unit },
        Unit
    )
}
