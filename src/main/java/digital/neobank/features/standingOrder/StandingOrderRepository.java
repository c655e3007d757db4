package digital.neobank.features.standingOrder;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style data access. Each method returns an Either carrying either a failure or the mapped
 * result, so callers branch on it instead of catching exceptions.
 */
public interface StandingOrderRepository {
    Object activateStandingOrder(String str, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    Object cancelTransaction(String str, Continuation<? super Either<Failure, StandingOrderTransactionClientResponse>> continuation);

    Object cancelStandingOrder(String str, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    Object createStandingOrder(StandingOrderCreateRequest standingOrderCreateRequest, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    Object disableStandingOrder(String str, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    /**
     * Takes no paging arguments, unlike the API list call, so the page values are decided inside
     * the implementation.
     */
    Object fetchStandingOrders(Continuation<? super Either<Failure, StandingOrderListResponse>> continuation);

    Object generateReceipt(String str, Continuation<? super Either<Failure, GenerateStandingOrderTransactionReceiptResponse>> continuation);

    Object getCalendar(Continuation<? super Either<Failure, StandingOrderCalendarResponse>> continuation);

    Object getStandingOrder(String str, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    Object getScheduleOptions(String str, Continuation<? super Either<Failure, StandingOrderScheduleOptionsResponse>> continuation);

    Object listTransactions(String str, Continuation<? super Either<Failure, ListStandingOrdersTransactionsResponse>> continuation);

    Object payTransaction(String str, Continuation<? super Either<Failure, StandingOrderTransactionClientResponse>> continuation);

    Object submitStandingOrder(String str, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    /**
     * Turns an already fetched list page into a flow, which suits paged display.
     */
    Object toListFlow(StandingOrderListResponse standingOrderListResponse, Continuation<? super kotlinx.coroutines.flow.i_2> continuation);

    Object updateReason(String str, StandingOrderReasonRequest standingOrderReasonRequest, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);

    Object updateSchedule(String str, StandingOrderScheduleRequest standingOrderScheduleRequest, Continuation<? super Either<Failure, StandingOrderListItem>> continuation);
}
