/*
 * Declares the data-access layer for standing orders as Kotlin suspend functions: most mirror a
 * StandingOrderApi endpoint but resolve to an Either holding a Failure or the result, so callers
 * branch on the outcome rather than reading HTTP responses. Fetching the list and turning it into
 * paged data are separate steps: fetchStandingOrders returns a StandingOrderListResponse that
 * toListFlow then turns into a Flow of PagingData.
 */
package digital.neobank.features.standingOrder;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

public interface StandingOrderRepository {
    /**
     * Resolves to Either, with the updated order on success or a Failure on error.
     */
    Object activateStandingOrder(String standingOrderId, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    Object cancelTransaction(String transactionId, Continuation<? super Either<Failure, StandingOrderTransactionClientResponse>> continuation);

    Object cancelStandingOrder(String standingOrderId, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    Object createStandingOrder(StandingOrderCreateRequest standingOrderCreateRequest, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    Object disableStandingOrder(String standingOrderId, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    /**
     * Takes no paging parameters, unlike the API list call.
     */
    Object fetchStandingOrders(Continuation<? super Either<Failure, StandingOrderListResponse>> continuation);

    Object generateReceipt(String transactionId, Continuation<? super Either<Failure, GenerateStandingOrderTransactionReceiptResponse>> continuation);

    Object getCalendar(Continuation<? super Either<Failure, StandingOrderCalendarResponse>> continuation);

    Object getStandingOrder(String standingOrderId, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    Object getScheduleOptions(String standingOrderId, Continuation<? super Either<Failure, StandingOrderScheduleOptionsResponse>> continuation);

    Object listTransactions(String standingOrderId, Continuation<? super Either<Failure, ListStandingOrdersTransactionsResponse>> continuation);

    Object payTransaction(String transactionId, Continuation<? super Either<Failure, StandingOrderTransactionClientResponse>> continuation);

    Object submitStandingOrder(String standingOrderId, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    /**
     * Takes a response already fetched and returns a Flow of PagingData items for a paged list.
     */
    Object toListFlow(StandingOrderListResponse standingOrderListResponse, Continuation<? super kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<StandingOrderListItem>>> continuation);

    Object updateReason(String standingOrderId, StandingOrderReasonRequest standingOrderReasonRequest, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    Object updateSchedule(String standingOrderId, StandingOrderScheduleRequest standingOrderScheduleRequest, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);
}
