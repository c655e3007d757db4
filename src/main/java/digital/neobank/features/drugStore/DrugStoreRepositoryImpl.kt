/*
 * Serves drugstore receipt data by forwarding each request to BusinessCreditReceiptApi. Receipt
 * lists come back as a paged Flow built on ReceiptPagingSource, and every single-result call goes
 * through safeCallMapped from SafeApiCaller. Each of those calls passes the API call, a mapper
 * that returns the response unchanged, and a newly built or empty value of the response type. The
 * NetworkChecker is only handed on to the SafeApiCaller superclass.
 */
package digital.neobank.features.drugStore

import androidx.paging.Pager
import androidx.paging.PagingConfig
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem
import digital.neobank.features.profile.document.drugStore.GetBuyerResponse
import digital.neobank.features.profile.document.drugStore.GetReceiptPaymentOptionsResponse
import digital.neobank.features.profile.document.drugStore.GetReceiptRejectReasonItemResponse
import digital.neobank.features.profile.document.drugStore.ReceiptItemStatus
import digital.neobank.features.profile.document.drugStore.ReceiptPagingSource
import digital.neobank.features.profile.document.drugStore.RejectReasonsRequest
import digital.neobank.features.profile.document.drugStore.RejectReasonsResponse
import digital.neobank.features.profile.document.drugStore.VerifyReceiptRequest
import digital.neobank.features.profile.document.drugStore.VerifyReceiptResponse
import digital.neobank.platform.NetworkChecker

class DrugStoreRepositoryImpl constructor(
    networkHandler: NetworkChecker,
    private val network: BusinessCreditReceiptApi,
) : SafeApiCaller(networkHandler), DrugstoreReceiptRepository {

    override suspend fun getBuyerReceiptsFlow(
        status: ReceiptItemStatus,
        buyerId: String
    ) = Pager(PagingConfig(20)) {
        // The Pager runs this factory again for each new paging generation, so every refresh or
        // invalidation gets a new ReceiptPagingSource, because an invalidated source cannot be
        // reused.
        ReceiptPagingSource(network, status, buyerId)
    }.flow

    override suspend fun getBuyer(buyerId: String) = safeCallMapped({
        network.getBuyer(buyerId)
    }, {
        // The identity mapper keeps the result as the API's own response type, and
        // GetBuyerResponse() is the default value handed to safeCallMapped.
        it
    }, GetBuyerResponse())

    override suspend fun getReceipt(receiptId: String) = safeCallMapped({
        network.getReceipt(receiptId)
    }, {
        it
    }, GetBuyerReceiptsResponseItem())

    override suspend fun getRejectReasons(receiptId: String) = safeCallMapped({
        network.getRejectReasons(receiptId)
    }, {
        // The element type is stated explicitly so that this empty default matches the list type
        // that getRejectReasons returns.
        it
    }, emptyList<GetReceiptRejectReasonItemResponse>())

    override suspend fun getPaymentOptions(receiptId: String) = safeCallMapped({
        network.getPaymentOptions(receiptId)
    }, {
        it
    }, GetReceiptPaymentOptionsResponse())

    override suspend fun verifyReceipt(
        receiptId: String,
        verifyReceiptRequest: VerifyReceiptRequest
    ) = safeCallMapped({
        network.verifyReceipt(receiptId, verifyReceiptRequest)
    }, {
        it
    }, VerifyReceiptResponse())

    override suspend fun rejectReceipt(
        rejectReasonsRequest: RejectReasonsRequest,
        receiptId: String
    ) = safeCallMapped({
        // The arguments reach the API in the order they arrive, request first and then receiptId,
        // which is the reverse of verifyReceipt.
        network.rejectReceipt(rejectReasonsRequest, receiptId)
    }, {
        it
    }, RejectReasonsResponse())

}
