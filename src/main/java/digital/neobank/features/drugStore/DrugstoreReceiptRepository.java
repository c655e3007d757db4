package digital.neobank.features.drugStore;

import digital.neobank.features.profile.document.drugStore.ReceiptItemStatus;
import digital.neobank.features.profile.document.drugStore.RejectReasonsRequest;
import digital.neobank.features.profile.document.drugStore.VerifyReceiptRequest;

import digital.neobank.core.util.Either;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;

/**
 * Domain-side receipt operations; results come back wrapped in Either rather than as raw Response.
 */
public interface DrugstoreReceiptRepository {
    Object getBuyer(String productType, Continuation<? super Either> continuation);

    Object getReceipt(String receiptId, Continuation<? super Either> continuation);

    /**
     * Supplies a Flow of paged receipts instead of a single page, so paging parameters are not
     * part of this call.
     */
    Object getBuyerReceiptsFlow(ReceiptItemStatus receiptItemStatus, String productType, Continuation<? super Flow> continuation);

    Object getPaymentOptions(String receiptId, Continuation<? super Either> continuation);

    Object getRejectReasons(String reasonType, Continuation<? super Either> continuation);

    /**
     * The first argument is named returnedImageId but takes the receipt id position of the API
     * call.
     */
    Object verifyReceipt(String returnedImageId, @Body VerifyReceiptRequest body, Continuation<? super Either> continuation);

    /**
     * Keeps the API ordering, with the body first and the receipt id second.
     */
    Object rejectReceipt(RejectReasonsRequest rejectReasonRequest, String receiptId, Continuation<? super Either> continuation);
}
