/*
 * Declares the standing-order REST endpoints as Retrofit suspend functions; each takes a Kotlin
 * Continuation and returns Object, resolving to a Retrofit Response wrapping the body type. Orders
 * are addressed by standingOrderId, single transactions by transactionId, and the list call pages
 * with query parameters. State changes (activate, disable, cancel, submit, reason, schedule) use
 * PUT, while creation and receipt generation use POST.
 */
package digital.neobank.features.standingOrder;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

/**
 * Paths start with a slash, so Retrofit resolves them against the host root of the base URL,
 * dropping any path segment the base URL carries.
 */
public interface StandingOrderApi {
    /**
     * Each lifecycle action on an order returns the updated StandingOrderListItem.
     */
    @PUT("/core-api/api/v1/standing-orders/{standingOrderId}/activate")
    Object activateStandingOrder(@Path("standingOrderId") String standingOrderId, Continuation<? super Response<StandingOrderListItem>> continuation);

    /**
     * Transaction endpoints sit under /transactions and take a transaction id, not an order id;
     * cancel and pay share one response type.
     */
    @PUT("/core-api/api/v1/standing-orders/transactions/{transactionId}/cancel")
    Object cancelTransaction(@Path("transactionId") String transactionId, Continuation<? super Response<StandingOrderTransactionClientResponse>> continuation);

    @PUT("/core-api/api/v1/standing-orders/{standingOrderId}/cancel")
    Object cancelStandingOrder(@Path("standingOrderId") String standingOrderId, Continuation<? super Response<StandingOrderListItem>> continuation);

    @POST("/core-api/api/v1/standing-orders/create")
    Object createStandingOrder(@Body StandingOrderCreateRequest standingOrderCreateRequest, Continuation<? super Response<StandingOrderListItem>> continuation);

    @PUT("/core-api/api/v1/standing-orders/{standingOrderId}/disable")
    Object disableStandingOrder(@Path("standingOrderId") String standingOrderId, Continuation<? super Response<StandingOrderListItem>> continuation);

    /**
     * Takes no id, so the calendar covers the caller's orders as a whole.
     */
    @GET("/core-api/api/v1/standing-orders/calendar")
    Object getCalendar(Continuation<? super Response<StandingOrderCalendarResponse>> continuation);

    @GET("/core-api/api/v1/standing-orders/{standingOrderId}")
    Object getStandingOrder(@Path("standingOrderId") String standingOrderId, Continuation<? super Response<StandingOrderListItem>> continuation);

    @GET("/core-api/api/v1/standing-orders/{standingOrderId}/schedule-options")
    Object getScheduleOptions(@Path("standingOrderId") String standingOrderId, Continuation<? super Response<StandingOrderScheduleOptionsResponse>> continuation);

    @PUT("/core-api/api/v1/standing-orders/transactions/{transactionId}/pay")
    Object payTransaction(@Path("transactionId") String transactionId, Continuation<? super Response<StandingOrderTransactionClientResponse>> continuation);

    /**
     * Combines a path id with a JSON body; both updateReason and updateSchedule return the
     * refreshed order.
     */
    @PUT("/core-api/api/v1/standing-orders/{standingOrderId}/reason")
    Object updateReason(@Path("standingOrderId") String standingOrderId, @Body StandingOrderReasonRequest standingOrderReasonRequest, Continuation<? super Response<StandingOrderListItem>> continuation);

    @PUT("/core-api/api/v1/standing-orders/{standingOrderId}/schedule")
    Object updateSchedule(@Path("standingOrderId") String standingOrderId, @Body StandingOrderScheduleRequest standingOrderScheduleRequest, Continuation<? super Response<StandingOrderListItem>> continuation);

    @PUT("/core-api/api/v1/standing-orders/{standingOrderId}/submit")
    Object submitStandingOrder(@Path("standingOrderId") String standingOrderId, Continuation<? super Response<StandingOrderListItem>> continuation);

    /**
     * Uses POST although it returns data, because it creates a receipt for the transaction.
     */
    @POST("/core-api/api/v1/standing-orders/transactions/{transactionId}/receipt")
    Object generateReceipt(@Path("transactionId") String transactionId, Continuation<? super Response<GenerateStandingOrderTransactionReceiptResponse>> continuation);

    @GET("/core-api/api/v1/standing-orders/{standingOrderId}/transactions")
    Object listTransactions(@Path("standingOrderId") String standingOrderId, Continuation<? super Response<ListStandingOrdersTransactionsResponse>> continuation);

    /**
     * pageIndex and pageSize go into the query string; the response holds one page of orders.
     */
    @GET("/core-api/api/v1/standing-orders/list")
    Object listStandingOrders(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, Continuation<? super Response<StandingOrderListResponse>> continuation);
}
