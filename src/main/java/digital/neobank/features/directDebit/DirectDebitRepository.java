package digital.neobank.features.directDebit;

import digital.neobank.core.util.ReceiptDto;
import digital.neobank.features.advocacy.AdvocacyCheckNewResponse;
import digital.neobank.features.advocacy.AdvocacyInfoResponse;
import digital.neobank.features.advocacy.AdvocacyPlanDetailsResponse;
import digital.neobank.features.advocacy.AdvocacyPlansResponse;
import digital.neobank.features.advocacy.AdvocacyRegisterRequirementResponse;
import digital.neobank.features.advocacy.CreateMandateRequest;

import digital.neobank.core.util.Either;
import digital.neobank.features.advocacy.CreateProxyMandateResponse;

import java.util.List;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.W_2;

import tuples.Pair;

/**
 * Every suspending operation takes a Continuation and returns Object, so a caller may get either
 * the final result or a suspension marker.
 */
public interface DirectDebitRepository {
    Object approveMandate(long j, Continuation<? super Either<EhError, MandateDetailsResponse>> continuation);

    Object activateMandate(long j, Continuation<? super Either<EhError, AdvocacyPlanDetailsResponse>> continuation);

    Object cancelMandate(long j, Continuation<? super Either<EhError, SigningStatus>> continuation);

    Object createMandate(CreateMandateRequest createMandateRequest, Continuation<? super Either<EhError, CreateProxyMandateResponse>> continuation);

    Object deleteMandate(long j, Continuation<? super Either<EhError, RevokeContractResponse>> continuation);

    Object refreshMandates(Continuation<? super Either<EhError, AdvocacyInfoResponse>> continuation);

    Object pauseMandate(long j, Continuation<? super Either<EhError, RevokeContractResponse>> continuation);

    Object rejectMandate(long j, Continuation<? super Either<EhError, Object>> continuation);

    Object getMandateById(long j, Continuation<? super Either<EhError, RevokeContractResponse>> continuation);

    W_2 getTransactionsFlow();

    Object refreshContracts(Continuation<? super Either<EhError, AdvocacyPlansResponse>> continuation);

    Object loadPendingRequests(Continuation<? super Either<EhError, List<AutoPaymentServices>>> continuation);

    Object updateMandate(long j, Continuation<? super Either<EhError, AdvocacyRegisterRequirementResponse>> continuation);

    /**
     * Unlike most members, this one resumes with a Flow rather than an Either.
     */
    Object observeTransactions(long j, Continuation<? super Flow> continuation);

    Object signMandate(long j, String str, String str2, Continuation<? super Either<EhError, SignMandateResponse>> continuation);

    /**
     * All three filters are nullable, and the defaults helper in MandatesContractsDefaults relies
     * on that by nulling whichever ones its mask selects.
     */
    Object getMandatesContracts(Integer num, Integer num2, String str, Continuation<? super Either<EhError, MandateResponse>> continuation);

    Object fetchTerms(Continuation<? super Either<EhError, AdvocacyCheckNewResponse>> continuation);

    /**
     * This and getTransactionsFlow are plain calls, not suspending ones.
     */
    Pair getPagingData();

    Object getMandatesFlow(Continuation<? super Flow> continuation);

    Object revokeMandate(long j, Continuation<? super Either<EhError, CreateMandateDigest>> continuation);

    Object verifyPin(String str, Continuation<? super Either<EhError, ReceiptDto>> continuation);
}
