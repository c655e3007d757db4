/*
 * Declares the data operations behind direct debit mandates: creating, signing, approving,
 * activating, pausing, cancelling, rejecting, revoking, deleting and looking them up, plus paged
 * transaction and mandate history and PIN verification. Most calls take a Continuation and return
 * Object in the Kotlin suspend style, yielding either the result or a suspension marker, and most
 * wrap outcomes in Either with a Failure on the left. Two members, getTransactionsFlow and
 * getPagingData, take no Continuation and so return without suspending.
 */
package digital.neobank.features.directDebit;

import androidx.paging.PagingData;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.ReceiptDto;
import digital.neobank.features.advocacy.AdvocacyCheckNewResponse;
import digital.neobank.features.advocacy.AdvocacyInfoResponse;
import digital.neobank.features.advocacy.AdvocacyPlanDetailsResponse;
import digital.neobank.features.advocacy.AdvocacyPlansResponse;
import digital.neobank.features.advocacy.AdvocacyRegisterRequirementResponse;
import digital.neobank.features.advocacy.CreateMandateRequest;
import digital.neobank.features.advocacy.CreateProxyMandateResponse;
import digital.neobank.features.advocacy.ProxyAccountMandateHistoryItem;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface DirectDebitRepository {
    Object approveMandate(long mandateId, Continuation<? super Either<Failure, MandateDetailsResponse>> continuation);

    Object activateMandate(long mandateId, Continuation<? super Either<Failure, AdvocacyPlanDetailsResponse>> continuation);

    Object cancelMandate(long mandateId, Continuation<? super Either<Failure, SigningStatus>> continuation);

    Object createMandate(CreateMandateRequest createMandateRequest, Continuation<? super Either<Failure, CreateProxyMandateResponse>> continuation);

    Object deleteMandate(long mandateId, Continuation<? super Either<Failure, RevokeContractResponse>> continuation);

    Object refreshMandates(Continuation<? super Either<Failure, AdvocacyInfoResponse>> continuation);

    Object pauseMandate(long mandateId, Continuation<? super Either<Failure, RevokeContractResponse>> continuation);

    Object rejectMandate(long mandateId, Continuation<? super Either<Failure, Object>> continuation);

    Object getMandateById(long mandateId, Continuation<? super Either<Failure, RevokeContractResponse>> continuation);

    /**
     * Exposes a StateFlow, so collectors always see a current Pair of a Double and a String;
     * getPagingData returns a Pair of the same types directly.
     */
    StateFlow<Pair<Double, String>> getTransactionsFlow();

    Object refreshContracts(Continuation<? super Either<Failure, AdvocacyPlansResponse>> continuation);

    Object loadPendingRequests(Continuation<? super Either<Failure, List<AutoPaymentServices>>> continuation);

    Object updateMandate(long mandateId, Continuation<? super Either<Failure, AdvocacyRegisterRequirementResponse>> continuation);

    /**
     * Suspends only to produce the Flow; pages of TransactionSummary for the given mandate then
     * arrive through PagingData with no Either wrapper, and getMandatesFlow follows the same
     * shape.
     */
    Object observeTransactions(long mandateId, Continuation<? super Flow<PagingData<TransactionSummary>>> continuation);

    Object signMandate(long mandateId, String signature, String otp, Continuation<? super Either<Failure, SignMandateResponse>> continuation);

    /**
     * All three filters are nullable; MandatesContractsDefaults calls this with null for each
     * omitted argument selected by its bit mask.
     */
    Object getMandatesContracts(Integer page, Integer size, String status, Continuation<? super Either<Failure, MandateResponse>> continuation);

    Object fetchTerms(Continuation<? super Either<Failure, AdvocacyCheckNewResponse>> continuation);

    Pair<Double, String> getPagingData();

    Object getMandatesFlow(Continuation<? super Flow<PagingData<ProxyAccountMandateHistoryItem>>> continuation);

    Object revokeMandate(long mandateId, Continuation<? super Either<Failure, CreateMandateDigest>> continuation);

    Object verifyPin(String pin, Continuation<? super Either<Failure, ReceiptDto>> continuation);
}
