package digital.neobank.features.standingOrder

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.Either
import digital.neobank.features.standingOrder.orderList.StandingOrderListPagingSource
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow

/**
 * Each call wraps one StandingOrderApi call in safeCallMapped from SafeApiCaller, which is given
 * the NetworkChecker. The callback is always the identity, so the API body comes back unchanged
 * inside Either.
 */
class StandingOrderRepositoryImpl(
    private val network: StandingOrderApi,
    networkHandler: NetworkChecker,
) : StandingOrderRepository, SafeApiCaller(networkHandler) {

    /**
     * The emptyValue here and in the other calls is a default-constructed instance of the return
     * type. safeCallMapped is handed it to stand in for an empty body, so callers may get blank
     * defaults rather than a failure.
     */
    override suspend fun createStandingOrder(request: StandingOrderCreateRequest): Either<StandingOrderListItem> =
        safeCallMapped(
            call = { network.createStandingOrder(request) },
            callback = { it },
            emptyValue = StandingOrderListItem(),
        )

    override suspend fun getStandingOrder(id: String): Either<StandingOrderListItem> =
        safeCallMapped(
            call = { network.getStandingOrder(id) },
            callback = { it },
            emptyValue = StandingOrderListItem(),
        )

    override suspend fun cancelStandingOrder(id: String): Either<StandingOrderListItem> =
        safeCallMapped(
            call = { network.cancelStandingOrder(id) },
            callback = { it },
            emptyValue = StandingOrderListItem(),
        )

    override suspend fun disableStandingOrder(id: String): Either<StandingOrderListItem> =
        safeCallMapped(
            call = { network.disableStandingOrder(id) },
            callback = { it },
            emptyValue = StandingOrderListItem(),
        )

    override suspend fun submitStandingOrder(id: String): Either<StandingOrderListItem> =
        safeCallMapped(
            call = { network.submitStandingOrder(id) },
            callback = { it },
            emptyValue = StandingOrderListItem(),
        )

    override suspend fun getScheduleOptions(id: String): Either<StandingOrderScheduleOptionsResponse> =
        safeCallMapped(
            call = { network.getScheduleOptions(id) },
            callback = { it },
            emptyValue = StandingOrderScheduleOptionsResponse(),
        )

    override suspend fun updateReason(
        id: String,
        request: StandingOrderReasonRequest,
    ): Either<StandingOrderListItem> = safeCallMapped(
        call = { network.updateReason(id, request) },
        callback = { it },
        emptyValue = StandingOrderListItem(),
    )

    override suspend fun activateStandingOrder(id: String): Either<StandingOrderListItem> =
        safeCallMapped(
            call = { network.activateStandingOrder(id) },
            callback = { it },
            emptyValue = StandingOrderListItem(),
        )

    /**
     * Both transaction calls return the shared transaction response type, with the same default
     * empty value.
     */
    override suspend fun payTransaction(id: String): Either<StandingOrderTransactionClientResponse> =
        safeCallMapped(
            call = { network.payTransaction(id) },
            callback = { it },
            emptyValue = StandingOrderTransactionClientResponse(),
        )

    /**
     * Fixed first request, offset or page 0 with 20 items. This list is separate from the flow
     * built by toListFlow.
     */
    override suspend fun fetchStandingOrders(): Either<StandingOrderListResponse> =
        safeCallMapped(
            call = { network.listStandingOrders(0, 20) },
            callback = { it },
            emptyValue = StandingOrderListResponse(),
        )

    /**
     * Builds a new Pager on each call, so every returned flow pages on its own. Pages hold 10
     * items while fetchStandingOrders asks for 20, so the two sizes are set apart and changing one
     * leaves the other as is.
     */
    override suspend fun toListFlow(response: StandingOrderListResponse): Flow<PagingData<StandingOrderListItem>> =
        Pager(PagingConfig(pageSize = 10), null) {
            // The already-fetched response goes to the paging source along with the API, so the
            // first page can come from it.
            StandingOrderListPagingSource(network, response)
        }.flow

    override suspend fun updateSchedule(
        id: String,
        request: StandingOrderScheduleRequest,
    ): Either<StandingOrderListItem> = safeCallMapped(
        call = { network.updateSchedule(id, request) },
        callback = { it },
        emptyValue = StandingOrderListItem(),
    )

    override suspend fun cancelTransaction(id: String): Either<StandingOrderTransactionClientResponse> =
        safeCallMapped(
            call = { network.cancelTransaction(id) },
            callback = { it },
            emptyValue = StandingOrderTransactionClientResponse(),
        )

    override suspend fun listTransactions(id: String): Either<ListStandingOrdersTransactionsResponse> =
        safeCallMapped(
            call = { network.listTransactions(id) },
            callback = { it },
            emptyValue = ListStandingOrdersTransactionsResponse(),
        )

    override suspend fun generateReceipt(id: String): Either<GenerateStandingOrderTransactionReceiptResponse> =
        safeCallMapped(
            call = { network.generateReceipt(id) },
            callback = { it },
            emptyValue = GenerateStandingOrderTransactionReceiptResponse(),
        )

    override suspend fun getCalendar(): Either<StandingOrderCalendarResponse> =
        safeCallMapped(
            call = { network.getCalendar() },
            callback = { it },
            emptyValue = StandingOrderCalendarResponse(),
        )
}
