/*
 * Defines the repository for drugstore receipts that sits above the receipt API. Each suspend
 * method (trailing Continuation, Object return) yields an Either holding either a Failure or the
 * response type, so callers branch on the outcome instead of reading HTTP status. The receipt list
 * is the exception: it yields a Flow of PagingData filtered by status and product type.
 */
package digital.neobank.features.drugStore;

import androidx.paging.PagingData;

import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem;
import digital.neobank.features.profile.document.drugStore.GetBuyerResponse;
import digital.neobank.features.profile.document.drugStore.GetReceiptPaymentOptionsResponse;
import digital.neobank.features.profile.document.drugStore.GetReceiptRejectReasonItemResponse;
import digital.neobank.features.profile.document.drugStore.ReceiptItemStatus;
import digital.neobank.features.profile.document.drugStore.RejectReasonsRequest;
import digital.neobank.features.profile.document.drugStore.RejectReasonsResponse;
import digital.neobank.features.profile.document.drugStore.VerifyReceiptRequest;
import digital.neobank.features.profile.document.drugStore.VerifyReceiptResponse;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;

public interface DrugstoreReceiptRepository {
    Object getBuyer(String productType, Continuation<? super Either<Failure, GetBuyerResponse>> continuation);

    Object getReceipt(String receiptId, Continuation<? super Either<Failure, GetBuyerReceiptsResponseItem>> continuation);

    /**
     * Unlike the other methods, this one resolves to a Flow rather than an Either. Receipts arrive
     * as successive PagingData emissions, and no Failure value is returned at this level.
     */
    Object getBuyerReceiptsFlow(ReceiptItemStatus receiptItemStatus, String productType, Continuation<? super Flow<PagingData<GetBuyerReceiptsResponseItem>>> continuation);

    Object getPaymentOptions(String receiptId, Continuation<? super Either<Failure, GetReceiptPaymentOptionsResponse>> continuation);

    Object getRejectReasons(String reasonType, Continuation<? super Either<Failure, List<GetReceiptRejectReasonItemResponse>>> continuation);

    /**
     * Takes the identifier first and the body second, while rejectReceipt takes the request first
     * and the receipt id second. This mirrors the argument order of the API methods.
     */
    Object verifyReceipt(String returnedImageId, @Body VerifyReceiptRequest body, Continuation<? super Either<Failure, VerifyReceiptResponse>> continuation);

    Object rejectReceipt(RejectReasonsRequest rejectReasonRequest, String receiptId, Continuation<? super Either<Failure, RejectReasonsResponse>> continuation);
}
