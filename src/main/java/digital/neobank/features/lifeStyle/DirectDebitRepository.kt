/*
 * Implements the lifestyle service's direct-debit operations on top of DirectDebitApi. Most
 * methods wrap one API call in safeCallMapped from SafeApiCaller, passing an identity mapper and a
 * typed default value, so each returns whatever that helper builds. Transaction history comes back
 * as a paged Flow, and the paging source's callback pushes an amount and description into one
 * shared StateFlow. observeDigitalSignature and getSigningState both read that flow, so it keeps
 * its initial pair until the paged flow is collected and a source reports back.
 */
package digital.neobank.features.lifeStyle

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either
import digital.neobank.core.util.ReceiptDto
import digital.neobank.features.broker.termDeposit.CustomerDebtStatusResponse
import digital.neobank.features.directDebit.CreateMandateDigest
import digital.neobank.features.directDebit.IcsDetail
import digital.neobank.features.directDebit.MandateDetailsResponse
import digital.neobank.features.directDebit.MandateOverview
import digital.neobank.features.directDebit.MandateResponse
import digital.neobank.features.directDebit.RevokeContractResponse
import digital.neobank.features.directDebit.SignMandateRequest
import digital.neobank.features.directDebit.SignMandateResponse
import digital.neobank.features.directDebit.SigningStatus
import digital.neobank.features.directDebit.TransactionSummary
import digital.neobank.platform.NetworkChecker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The NetworkChecker goes only to the SafeApiCaller base, and network is the data source for every
 * call in this class.
 */
class DirectDebitRepository(
    networkHandler: NetworkChecker,
    private val network: DirectDebitApi
) : SafeApiCaller(networkHandler), LifeStyleService {

    /**
     * Starts as 0.0 with "---" until a paging source first reports; each report replaces the whole
     * pair at once.
     */
    private val _signingState = MutableStateFlow(Pair(0.0, "---"))
    /**
     * Read-only view of the same flow, so code outside this class cannot write to it.
     */
    private val signingState: StateFlow<Pair<Double, String>> = _signingState

    override fun observeDigitalSignature(): StateFlow<Pair<Double, String>> = signingState

    /**
     * Passes the debt status response through unchanged, with CustomerDebtStatusResponse() as the
     * value given to safeCallMapped.
     */
    override suspend fun fetchCustomerDebtStatus() =
        safeCallMapped(
            { network.getDebtStatus() },
            { it },
            CustomerDebtStatusResponse()
        )

    /**
     * Calls revokeMandate with signKitId. RevokeContractResponse("") is the value handed to
     * safeCallMapped alongside the call.
     */
    override suspend fun deleteMandate(signKitId: Long) = safeCallMapped(
        { network.revokeMandate(signKitId) },
        { it },
        RevokeContractResponse("")
    )

    override suspend fun signMandate(
        mandateId: Long,
        signData: String,
        signedDate: String,
        hSign: String,
        hCert: String?
    ) = safeCallMapped(
        {
            // signData and signedDate are sent as the request's two sign request ids, and hSign and
            // hCert as their signed digests. Together they form the body for this mandateId.
            network.signMandate(
                mandateId,
                SignMandateRequest(
                    signRequestId = signData,
                    signedDigest = hSign,
                    loanSignedDigest = hCert,
                    loanSignRequestId = signedDate
                )
            )
        },
        { it },
        SignMandateResponse()
    )

    /**
     * The empty string is the value handed to safeCallMapped with the rejectMandate call.
     */
    override suspend fun cancelMandate(mandateId: Long) = safeCallMapped(
        { network.rejectMandate(mandateId) },
        { it },
        ""
    )

    /**
     * Requests the signing digest for traceId, and the result type is CreateMandateDigest.
     */
    override suspend fun createMandate(traceId: String) = safeCallMapped(
        { network.getSigningDigest(traceId) },
        { it },
        CreateMandateDigest()
    )

    /**
     * Fetches the transaction receipt for traceId and passes it through as a ReceiptDto.
     */
    override suspend fun getMandateDetails(traceId: String) =
        safeCallMapped({ network.getTransactionReceipt(traceId) }, { it }, ReceiptDto(""))


    /**
     * Calls getSigningStatus for mandateId, with SigningStatus.PROCESSING as the value handed to
     * safeCallMapped.
     */
    override suspend fun fetchMandateOverview(mandateId: Long) = safeCallMapped(
        { network.getSigningStatus(mandateId) },
        { it },
        SigningStatus.PROCESSING
    )


    /**
     * pageNumber, pageSize and mandateType are forwarded to getMandates.
     */
    override suspend fun getMandatesContracts(
        pageSize: Int?,
        pageNumber: Int?,
        mandateType: String?
    ) =
        safeCallMapped({ network.getMandates(pageNumber, pageSize, mandateType) }, { it }, MandateResponse())

    /**
     * When collection starts, and again after each invalidation, Pager calls the factory to build
     * a fresh DirectDebitTransactionPagingSource for ibanId. Pages hold 30 items, and the
     * library's default first load is three pages, so 90 items. Every source shares the same
     * callback into _signingState.
     */
    override suspend fun observeMandateStatus(ibanId: Long): Flow<PagingData<TransactionSummary>> =
        Pager(
            PagingConfig(
                pageSize = 30,
            ),
            pagingSourceFactory = {
                DirectDebitTransactionPagingSource(
                    network = network,
                    ibanId,
                    // Publishes the latest amount and description reported by the paging source
                    { amount, description -> _signingState.value = Pair(amount, description) }
                )
            }
        ).flow

    /**
     * Sends contactId to the mandate overview endpoint, with MandateOverview() as the value given
     * to safeCallMapped.
     */
    override suspend fun getContract(contactId: String) = safeCallMapped(
        { network.getMandateOverview(contactId) },
        { it },
        MandateOverview()
    )

    /**
     * Requests ICS details for id and passes the IcsDetail result through unchanged.
     */
    override suspend fun requestCreditRating(id: String) =
        safeCallMapped({ network.requestIcs(id) }, { it }, IcsDetail())

    /**
     * Fetches mandate details using a String mandateId, unlike the Long ids taken by signMandate
     * and cancelMandate.
     */
    override suspend fun submitMandateDigest(mandateId: String) =
        safeCallMapped({ network.getMandateDetails(mandateId) }, { it }, MandateDetailsResponse())

    /**
     * Returns a snapshot of the current pair rather than a stream. Reading it before any page has
     * reported gives (0.0, "---").
     */
    override fun getSigningState(): Pair<Double, String> {
        return observeDigitalSignature().value
    }
}
