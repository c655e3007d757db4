/*
 * Declares the Retrofit endpoints of the business-credit receipt service, all under one versioned
 * path prefix. Each method is a Kotlin suspend function seen from Java: it takes a trailing
 * Continuation and returns Object, which is either the result or a suspension marker. The result
 * is the raw Retrofit Response, so callers can check the HTTP status before reading the body.
 * Buyer lookup, reject reasons and the paged receipt list are scoped by a productType query value.
 * Single-receipt reads, payment options, verify and reject are keyed by the receiptId path
 * segment.
 */
package digital.neobank.features.drugStore;

import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponse;
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem;
import digital.neobank.features.profile.document.drugStore.GetBuyerResponse;
import digital.neobank.features.profile.document.drugStore.GetReceiptPaymentOptionsResponse;
import digital.neobank.features.profile.document.drugStore.GetReceiptRejectReasonItemResponse;
import digital.neobank.features.profile.document.drugStore.ReceiptItemStatus;
import digital.neobank.features.profile.document.drugStore.RejectReasonsRequest;
import digital.neobank.features.profile.document.drugStore.RejectReasonsResponse;
import digital.neobank.features.profile.document.drugStore.VerifyReceiptRequest;
import digital.neobank.features.profile.document.drugStore.VerifyReceiptResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BusinessCreditReceiptApi {

    @GET("/business-credit/api/v1/buyers/me")
    Object getBuyer(@Query("productType") String productType, Continuation<? super Response<GetBuyerResponse>> continuation);

    @GET("/business-credit/api/v1/receipts/reject-reasons")
    Object getRejectReasons(@Query("productType") String productType, Continuation<? super Response<List<GetReceiptRejectReasonItemResponse>>> continuation);

    /**
     * The caller drives paging through pageIndex and pageSize, and receiptStatus narrows the list
     * to one ReceiptItemStatus.
     */
    @GET("/business-credit/api/v1/buyers/me/receipts")
    Object getBuyerReceipts(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("productType") String productType, @Query("receiptStatus") ReceiptItemStatus receiptItemStatus, Continuation<? super Response<GetBuyerReceiptsResponse>> continuation);

    @GET("/business-credit/api/v1/receipts/{receiptId}")
    Object getReceipt(@Path("receiptId") String receiptId, Continuation<? super Response<GetBuyerReceiptsResponseItem>> continuation);

    @GET("/business-credit/api/v1/receipts/{receiptId}/payment-options")
    Object getPaymentOptions(@Path("receiptId") String receiptId, Continuation<? super Response<GetReceiptPaymentOptionsResponse>> continuation);

    /**
     * Verify and reject change state, so they use PUT with a request body rather than GET.
     */
    @PUT("/business-credit/api/v1/receipts/{receiptId}/verify")
    Object verifyReceipt(@Path("receiptId") String receiptId, @Body VerifyReceiptRequest verifyReceiptRequest, Continuation<? super Response<VerifyReceiptResponse>> continuation);

    /**
     * The argument order here is body first, then receiptId, which is the reverse of
     * verifyReceipt. Callers must pass arguments in this order.
     */
    @PUT("/business-credit/api/v1/receipts/{receiptId}/reject")
    Object rejectReceipt(@Body RejectReasonsRequest rejectReasonsRequest, @Path("receiptId") String receiptId, Continuation<? super Response<RejectReasonsResponse>> continuation);

}
