/*
 * Implements the standing order repository by forwarding calls to StandingOrderApi and wrapping
 * results in Either<Failure, T>. Every method except toListFlow goes through safeCallMapped from
 * SafeApiCaller, which is built with the given NetworkChecker. Each of those methods passes the
 * API call as block, an identity transform and a newly built empty response as default. toListFlow
 * instead builds a Paging Pager whose source gets the API and a StandingOrderListResponse already
 * obtained, such as the one fetchStandingOrders returns.
 */
package digital.neobank.features.standingOrder

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either
import digital.neobank.features.standingOrder.orderList.StandingOrderListPagingSource
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow

/**
 * networkHandler is not kept as a field; it only goes to the SafeApiCaller constructor. network is
 * used by every remote call, including the paging source built in toListFlow.
 */
class StandingOrderRepositoryImpl(
    private val network: StandingOrderApi,
    networkHandler: NetworkChecker,
) : StandingOrderRepository, SafeApiCaller(networkHandler) {

    /**
     * Because transform is the identity, the success value is the StandingOrderListItem that the
     * API returns. A new empty item is built on each call and passed as default.
     */
    override suspend fun createStandingOrder(request: StandingOrderCreateRequest): Either<Failure, StandingOrderListItem> =
        safeCallMapped(
            block = { network.createStandingOrder(request) },
            transform = { it },
            default = StandingOrderListItem(),
        )

    override suspend fun getStandingOrder(id: String): Either<Failure, StandingOrderListItem> =
        safeCallMapped(
            block = { network.getStandingOrder(id) },
            transform = { it },
            default = StandingOrderListItem(),
        )

    override suspend fun cancelStandingOrder(id: String): Either<Failure, StandingOrderListItem> =
        safeCallMapped(
            block = { network.cancelStandingOrder(id) },
            transform = { it },
            default = StandingOrderListItem(),
        )

    override suspend fun disableStandingOrder(id: String): Either<Failure, StandingOrderListItem> =
        safeCallMapped(
            block = { network.disableStandingOrder(id) },
            transform = { it },
            default = StandingOrderListItem(),
        )

    override suspend fun submitStandingOrder(id: String): Either<Failure, StandingOrderListItem> =
        safeCallMapped(
            block = { network.submitStandingOrder(id) },
            transform = { it },
            default = StandingOrderListItem(),
        )

    /**
     * This follows the same pattern but is typed to the schedule options response, so its default
     * is an empty StandingOrderScheduleOptionsResponse.
     */
    override suspend fun getScheduleOptions(id: String): Either<Failure, StandingOrderScheduleOptionsResponse> =
        safeCallMapped(
            block = { network.getScheduleOptions(id) },
            transform = { it },
            default = StandingOrderScheduleOptionsResponse(),
        )

    /**
     * The id and the request body reach the API unchanged; nothing is checked here.
     */
    override suspend fun updateReason(
        id: String,
        request: StandingOrderReasonRequest,
    ): Either<Failure, StandingOrderListItem> = safeCallMapped(
        block = { network.updateReason(id, request) },
        transform = { it },
        default = StandingOrderListItem(),
    )

    override suspend fun activateStandingOrder(id: String): Either<Failure, StandingOrderListItem> =
        safeCallMapped(
            block = { network.activateStandingOrder(id) },
            transform = { it },
            default = StandingOrderListItem(),
        )

    override suspend fun payTransaction(id: String): Either<Failure, StandingOrderTransactionClientResponse> =
        safeCallMapped(
            block = { network.payTransaction(id) },
            transform = { it },
            default = StandingOrderTransactionClientResponse(),
        )

    /**
     * The arguments 0 and 20 are fixed here rather than taken from parameters, so this call always
     * fetches the same slice.
     */
    override suspend fun fetchStandingOrders(): Either<Failure, StandingOrderListResponse> =
        safeCallMapped(
            block = { network.listStandingOrders(0, 20) },
            transform = { it },
            default = StandingOrderListResponse(),
        )

    /**
     * No request happens here. The Pager is only configured with a page size of 10 and a null
     * initial key, and loading starts when the returned flow is collected.
     */
    override suspend fun toListFlow(response: StandingOrderListResponse): Flow<PagingData<StandingOrderListItem>> =
        Pager(PagingConfig(pageSize = 10), null) {
            // Paging runs this factory again whenever it needs a new source, for example after
            // invalidation. Each new source receives the same response captured by this call.
            StandingOrderListPagingSource(network, response)
        }.flow

    override suspend fun updateSchedule(
        id: String,
        request: StandingOrderScheduleRequest,
    ): Either<Failure, StandingOrderListItem> = safeCallMapped(
        block = { network.updateSchedule(id, request) },
        transform = { it },
        default = StandingOrderListItem(),
    )

    override suspend fun cancelTransaction(id: String): Either<Failure, StandingOrderTransactionClientResponse> =
        safeCallMapped(
            block = { network.cancelTransaction(id) },
            transform = { it },
            default = StandingOrderTransactionClientResponse(),
        )

    override suspend fun listTransactions(id: String): Either<Failure, ListStandingOrdersTransactionsResponse> =
        safeCallMapped(
            block = { network.listTransactions(id) },
            transform = { it },
            default = ListStandingOrdersTransactionsResponse(),
        )

    override suspend fun generateReceipt(id: String): Either<Failure, GenerateStandingOrderTransactionReceiptResponse> =
        safeCallMapped(
            block = { network.generateReceipt(id) },
            transform = { it },
            default = GenerateStandingOrderTransactionReceiptResponse(),
        )

    /**
     * This takes no id; the calendar response passes through unchanged, with an empty
     * StandingOrderCalendarResponse as default.
     */
    override suspend fun getCalendar(): Either<Failure, StandingOrderCalendarResponse> =
        safeCallMapped(
            block = { network.getCalendar() },
            transform = { it },
            default = StandingOrderCalendarResponse(),
        )
}
