/*
 * Implements the direct debit and proxy mandate repository on top of DirectDebitApi. Single
 * requests return Either values, while mandate history and per-mandate transactions are exposed as
 * Paging flows. Transaction paging sources push an amount and description pair into one shared
 * state flow, which getTransactionsFlow and getPagingData read back. Only sources built through
 * observeTransactions get the callback that writes this pair, so readers see the placeholder pair
 * until such a source reports.
 */
package digital.neobank.features.directDebit

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either
import digital.neobank.core.util.ReceiptDto
import digital.neobank.features.advocacy.AdvocacyCheckNewResponse
import digital.neobank.features.advocacy.AdvocacyInfoResponse
import digital.neobank.features.advocacy.AdvocacyPlanDetailsResponse
import digital.neobank.features.advocacy.AdvocacyPlansResponse
import digital.neobank.features.advocacy.AdvocacyRegisterRequirementResponse
import digital.neobank.features.advocacy.CreateMandateRequest
import digital.neobank.features.advocacy.CreateProxyMandateResponse
import digital.neobank.features.advocacy.ProxyAccountMandateHistoryItem
import digital.neobank.features.advocacy.history.ProxyAccountMandateHistoryPagingSource
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Wraps each DirectDebitApi call in safeCallMapped so results come back as Either, with failures
 * as Failure, instead of thrown exceptions.
 */
class DirectDebitRepositoryImpl(networkHandler: NetworkChecker, private val network: DirectDebitApi) : DirectDebitRepository, SafeApiCaller(networkHandler) {

    /**
     * Holds the last amount and description pair published by a transaction paging source,
     * starting at 0.0 with a placeholder text. Every mandate shares this one flow, so the most
     * recent report wins, whichever mandate it came from.
     */
    private val _transactionsFlow = MutableStateFlow<Pair<Double, String>>(0.0 to "---")
    /**
     * Exposed as a read-only StateFlow so that only this class can write the pair.
     */
    override fun getTransactionsFlow(): StateFlow<Pair<Double, String>> = _transactionsFlow
    /**
     * Called from the Pager factory in getMandatesFlow, which must hand Paging a fresh
     * PagingSource on each invalidation because a PagingSource instance cannot be reused.
     */
    private fun createProxyMandateHistoryPagingSource(): PagingSource<Int, ProxyAccountMandateHistoryItem> {
        return ProxyAccountMandateHistoryPagingSource(network)
    }

    /**
     * Builds the transaction source for one mandate with a callback into _transactionsFlow. Each
     * Pager generation gets a new source, but all of them write to the same flow.
     */
    private fun createTransactionsPagingSource(mandateId: Long): PagingSource<Int, TransactionSummary> {
        // Publishes the latest amount and description reported by the paging source
        return TransactionPagingSource(network, mandateId) { amount, description ->
            _transactionsFlow.value = amount to description
        }
    }

    /**
     * deleteMandate confirms a new proxy mandate and pauseMandate revokes an existing one: the
     * advocacy PIN screen sends a just-created mandate's id through the first and, on its
     * mandate-cancel destination, a confirmed mandate's id through the second.
     *
     * Every safeCallMapped here passes the response through unchanged with { it }, and the third
     * argument gives a fallback value of the declared result type.
     */
    override suspend fun createMandate(mandate: CreateMandateRequest?): Either<Failure, CreateProxyMandateResponse> =
        safeCallMapped(
            { network.createPoaMandate(mandate) },
            { it },
            CreateProxyMandateResponse()
        )

    /**
     * Calls the check-new endpoint for POA plans, with an empty AdvocacyCheckNewResponse as the
     * fallback.
     */
    override suspend fun fetchTerms(): Either<Failure, AdvocacyCheckNewResponse> = safeCallMapped(
        { network.getPoaPlansCheckNew() },
        { it },
        AdvocacyCheckNewResponse()
    )

    override suspend fun refreshContracts(): Either<Failure, AdvocacyPlansResponse> = safeCallMapped(
        { network.getPoaPlans() },
        { it },
        AdvocacyPlansResponse()
    )

    /**
     * Sends the pin argument to getTransactionReceipt and returns the ReceiptDto it gives back.
     */
    override suspend fun verifyPin(pin: String?): Either<Failure, ReceiptDto> = safeCallMapped(
        { network.getTransactionReceipt(pin) },
        { it },
        ReceiptDto("")
    )

    override suspend fun activateMandate(mandateId: Long): Either<Failure, AdvocacyPlanDetailsResponse> = safeCallMapped(
        { network.getPoaMandateDetails(mandateId) },
        { it },
        AdvocacyPlanDetailsResponse()
    )

    /**
     * Calls the revokeMandate endpoint, so this method changes server state rather than only
     * reading a mandate.
     */
    override suspend fun getMandateById(mandateId: Long): Either<Failure, RevokeContractResponse> = safeCallMapped(
        { network.revokeMandate(mandateId) },
        { it },
        RevokeContractResponse("")
    )

    override suspend fun getMandatesFlow(): Flow<PagingData<ProxyAccountMandateHistoryItem>> {
        // Each call builds a new Pager, so each returned flow pages independently, ten items per
        // page.
        return Pager(PagingConfig(pageSize = 10)) { createProxyMandateHistoryPagingSource() }.flow
    }

    override suspend fun observeTransactions(mandateId: Long): Flow<PagingData<TransactionSummary>> {
        // Pages transactions for the given mandate 30 at a time. Collecting this flow is what
        // starts updates to the shared amount and description pair.
        return Pager(PagingConfig(pageSize = 30)) { createTransactionsPagingSource(mandateId) }.flow
    }

    /**
     * Returns the current pair at once, without suspending. Before any transaction source reports,
     * this is 0.0 with the placeholder text.
     */
    override fun getPagingData(): Pair<Double, String> {
        return getTransactionsFlow().value
    }

    override suspend fun approveMandate(mandateId: Long): Either<Failure, MandateDetailsResponse> = safeCallMapped(
        { network.getMandateDetails(mandateId) },
        { it },
        MandateDetailsResponse()
    )

    /**
     * The result type is Any, so callers get whatever rejectMandate returns, with an empty string
     * as the fallback.
     */
    override suspend fun rejectMandate(mandateId: Long): Either<Failure,Any> = safeCallMapped(
        { network.rejectMandate(mandateId) },
        { it },
        ""
    )

    override suspend fun deleteMandate(mandateId: Long): Either<Failure, RevokeContractResponse> = safeCallMapped(
        { network.confirmPoaMandate(mandateId) },
        { it },
        RevokeContractResponse("")
    )

    override suspend fun refreshMandates(): Either<Failure, AdvocacyInfoResponse> = safeCallMapped(
        { network.getPoaServiceInfo() },
        { it },
        AdvocacyInfoResponse()
    )

    override suspend fun pauseMandate(mandateId: Long): Either<Failure, RevokeContractResponse> = safeCallMapped(
        { network.revokePoaMandate(mandateId) },
        { it },
        RevokeContractResponse()
    )

    /**
     * Calls createSigningDigest for the mandate and returns the CreateMandateDigest it produces.
     */
    override suspend fun revokeMandate(mandateId: Long): Either<Failure, CreateMandateDigest> = safeCallMapped(
        { network.createSigningDigest(mandateId) },
        { it },
        CreateMandateDigest()
    )

    /**
     * Queries the signing status of the mandate; the fallback value is SigningStatus.PROCESSING.
     */
    override suspend fun cancelMandate(mandateId: Long): Either<Failure, SigningStatus> = safeCallMapped(
        { network.getSigningStatus(mandateId) },
        { it },
        SigningStatus.PROCESSING
    )

    override suspend fun loadPendingRequests(): Either<Failure, List<AutoPaymentServices>> = safeCallMapped(
        { network.getAutoPaymentServices() },
        { it },
        emptyList()
    )

    /**
     * Only page and status reach getMandates; its first argument is passed as null.
     */
    override suspend fun getMandatesContracts(
        page: Int?,
        size: Int?,
        status: String?
    ): Either<Failure, MandateResponse> = safeCallMapped(
        { network.getMandates(null, page, status) },
        { it },
        MandateResponse()
    )

    override suspend fun updateMandate(mandateId: Long): Either<Failure, AdvocacyRegisterRequirementResponse> =
        safeCallMapped(
            { network.getPoaMandateRequirement(mandateId) },
            { it },
            AdvocacyRegisterRequirementResponse()
        )

    /**
     * Wraps signature and otp, either of which may be null, in a SignMandateRequest and sends it
     * together with the mandate id.
     */
    override suspend fun signMandate(
        mandateId: Long,
        signature: String?,
        otp: String?
    ): Either<Failure, SignMandateResponse> =
        safeCallMapped(
            { network.signMandate(mandateId, SignMandateRequest(signature, otp)) },
            { it },
            SignMandateResponse()
        )
}
