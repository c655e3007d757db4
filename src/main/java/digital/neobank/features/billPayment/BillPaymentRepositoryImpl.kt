/*
 * Serves the bill-payment repository by forwarding each operation to one BillPaymentApi call,
 * except bill history, which returns a Paging flow fed by ExternalPaymentPagingSource. Every other
 * call goes through safeCallMapped from SafeApiCaller, which is built on the same NetworkChecker,
 * with three arguments: the API call, a mapper, and an empty value of the result type. Only
 * loadOperators reshapes its result; the others pass the response through unchanged. The class
 * holds no state beyond its two constructor dependencies, so nothing here fixes the order of
 * calls.
 */
package digital.neobank.features.billPayment

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.BankAccount
import digital.neobank.features.billPayment.transactions.ExternalPaymentPagingSource
import digital.neobank.features.internetPackage.GeneralStatus
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow

/**
 * The same NetworkChecker is kept as a field and handed to the SafeApiCaller superclass
 * constructor.
 */
class BillPaymentRepositoryImpl(
    private val networkHandler: NetworkChecker,
    private val newNetwork: BillPaymentApi
    ) : BillPaymentRepository, SafeApiCaller(networkHandler) {

    override suspend fun loadBillHistory(userToken: String): Flow<PagingData<ExternalPaymentResponse>> {

        // Pages hold 20 items, and the next load starts once the list comes within 2 items of the
        // end of what is loaded.
        val config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 2
        )

        return Pager(
            config
        ) {
            // Pager calls this factory each time it needs a new paging source, and every source
            // gets the same API and user token.
            ExternalPaymentPagingSource(newNetwork, userToken)
        }.flow
    }

    override suspend fun loadBillTypes() =
        safeCallMapped({
            newNetwork.getMobileInquiryTypes()
        }, { it }, BillInquiryTypeResponse.createEmpty())

    override suspend fun deleteBillById(operator: Int) =
        safeCallMapped({
            // The operator id goes to getRecentBills, and an empty RecentBillsResponse is the
            // default.
            newNetwork.getRecentBills(operator)
        }, { it }, RecentBillsResponse())

    override suspend fun checkBalance(checkBalanceRequest: BalanceCheckRequest) = safeCallMapped({
        newNetwork.checkBalance(checkBalanceRequest)
    }, { it }, BalanceCheckResponse())

    override suspend fun updateBillName(type: String, data: String) = safeCallMapped({
       newNetwork.inquiryBillByType(type, data)
    }, { it }, InquiryBillResponse())

    override suspend fun submitOperator(operatorSubmitRequest: OperatorSubmitRequest) =
        safeCallMapped({
            newNetwork.submitOperatorPayment(operatorSubmitRequest)
        }, { it }, OperatorSubmitResponse())

    // Digital accounts are converted to bank accounts once the call succeeds
    override suspend fun loadOperators() =
        safeCallMapped({
            // Each account is copied into a BankAccount. A null bankName gives an empty title and
            // a null bankId gives 0, so a dto with both null maps to title "" and bankId 0. The
            // account number fills both accountNo and sheba, and every mapped account is marked
            // default and private. The default is an empty list.
            newNetwork.getBankAccounts()
        }, { accounts ->
            accounts.map { dto ->
                BankAccount(
                    id = dto.id,
                    title = dto.bankName ?: "",
                    shebaPrefix = "",
                    accountNo = dto.accountNumber,
                    bankName = dto.bankName,
                    isDefault = true,
                    sheba = dto.accountNumber,
                    isShared = false,
                    hasPin = false,
                    isFirstAccessToShahkar = false,
                    bankId = dto.bankId ?: 0L,
                    sayadCode = null,
                    isPrivate = true,
                    bankLabel = dto.bankName,
                    type = dto.type,
                    cards = null,
                    balance = dto.balance,
                    withdrawableBalance = dto.withdrawableBalance,
                    freezeBalance = dto.freezeBalance,
                    showAccountBalanceInHomeLayout = dto.showAccountBalanceInHomeLayout,
                    coreAccountStatus = dto.coreAccountStatus
                )
            }
        }, listOf())

    override suspend fun loadBillDetails(id: Long) = safeCallMapped({
        newNetwork.generateBillReceipt(id)
    }, { it }, GenerateBillReceiptResponse())

    override suspend fun editBillInfo(type: String, data: String) = safeCallMapped({
        newNetwork.inquiryBill(type, data)
    }, { it }, InquiryBillResponse())

    override suspend fun deleteBillInfo(operator: String) = safeCallMapped({
        newNetwork.getPhoneNumberOperator(operator)
    }, { it }, PhoneNumberOperatorResponse())

    override suspend fun saveAutoPayment(
        amount:Double,
        state: AutoPaymentState,
        entityId: Long,
        quantifier: String,
        settlementMode: SettlementModeResponse?,
        request: EnableAutoPaymentRequestDto,
    ) = safeCallMapped({
        // The state chooses the endpoint. Only CREATE uses the request DTO. DELETE sends just the
        // quantifier and entityId. Only UPDATE uses amount and settlementMode, packed with the
        // quantifier and entityId into an UpdateAutoPaymentRequest.
        when (state) {
            AutoPaymentState.CREATE -> newNetwork.enableAutoPayment(quantifier, request)
            AutoPaymentState.DELETE -> newNetwork.disableAutoPayment(quantifier, entityId)
            AutoPaymentState.UPDATE -> newNetwork.updateAutoPayment(UpdateAutoPaymentRequest(
                quantifier,amount,entityId,settlementMode))
        }
    }, { it }, AutoPaymentResponse.empty())

    override suspend fun loadAutoPaymentList() = safeCallMapped({
            // The default wraps an empty HashMap, so callers see a response with no prefixes.
            newNetwork.getOperatorPrefixes()
    }, { it }, OperatorPrefixesResponse(HashMap()))

    override suspend fun submitMyBilling(myBillingRequest: MyBillingRequest) = safeCallMapped({
        newNetwork.createMyBilling(myBillingRequest)
    }, { it }, MyBillingResponse.empty())

    override suspend fun loadBillPage(
        pageSize: Int,
        pageNumber: Int,
        type: String
    ) = safeCallMapped({
        // Paging arguments go to the API in size, number, type order, and an empty ArrayList is
        // the default.
        newNetwork.getMyBillings(pageSize, pageNumber, type)
    }, { it }, ArrayList())

    override suspend fun deleteMyBillingBatch(myBillingBatchDeleteRequest: MyBillingBatchDeleteRequest) = safeCallMapped({
        newNetwork.deleteMyBillings(myBillingBatchDeleteRequest)
    }, { it }, GeneralStatus())

    override suspend fun confirmExternalPayment(executionId: String, request: ExternalPaymentConfirmationRequest) = safeCallMapped({
        newNetwork.confirmExternalPayment(executionId, request)
    }, { it }, ExternalPaymentResponse())

    override suspend fun loadRecentBills() = safeCallMapped({
        newNetwork.getBillInquiryTypes()
    }, { it }, BillInquiryTypeResponse.createEmpty())

    override suspend fun confirmOperator(operatorConfirmRequest: OperatorConfirmRequest) = safeCallMapped({
        // This uses the same ExternalPaymentResponse default as confirmExternalPayment.
        newNetwork.confirmOperatorPayment(operatorConfirmRequest)
    }, { it }, ExternalPaymentResponse())

    override suspend fun loadBillReceipt(subscriberNumber: String) = safeCallMapped({
        // The subscriber number is the only input to the amount-limit lookup, and the default
        // comes from createEmpty.
        newNetwork.getBillAmountLimits(subscriberNumber)
    }, { it }, BillAmountLimitResponse.createEmpty())

    override suspend fun submitExternalPayment(externalPaymentSubmissionRequest: ExternalPaymentSubmissionRequest) = safeCallMapped({
        newNetwork.submitExternalPayment(externalPaymentSubmissionRequest)
    }, { it }, ExternalPaymentSubmissionResponse())
}
