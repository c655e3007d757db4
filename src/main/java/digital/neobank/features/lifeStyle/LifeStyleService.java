/*
 * Declares the mandate and digital-signature operations used by the lifeStyle screens. Each method
 * taking a Continuation follows the Kotlin suspend convention: it may return its result directly
 * or complete later through the continuation. All of them except observeMandateStatus resolve to
 * an Either holding a Failure or the typed response. observeDigitalSignature and getSigningState
 * are plain calls that give a Double and String pair, one as a StateFlow and one at once.
 */
package digital.neobank.features.lifeStyle;

import androidx.paging.PagingData;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.ReceiptDto;
import digital.neobank.features.broker.termDeposit.CustomerDebtStatusResponse;
import digital.neobank.features.directDebit.CreateMandateDigest;
import digital.neobank.features.directDebit.IcsDetail;
import digital.neobank.features.directDebit.MandateDetailsResponse;
import digital.neobank.features.directDebit.MandateOverview;
import digital.neobank.features.directDebit.MandateResponse;
import digital.neobank.features.directDebit.RevokeContractResponse;
import digital.neobank.features.directDebit.SignMandateResponse;
import digital.neobank.features.directDebit.SigningStatus;
import digital.neobank.features.directDebit.TransactionSummary;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface LifeStyleService {
   Object createMandate(String id, Continuation<? super Either<Failure, CreateMandateDigest>> continuation);

   /**
    * second and fourth may arrive as null when the caller leaves them out through
    * LifeStyleMandateDefaults.
    */
   Object signMandate(long id, String first, String second, String third, String fourth, Continuation<? super Either<Failure, SignMandateResponse>> continuation);

   StateFlow<Pair<Double, String>> observeDigitalSignature();

   Object cancelMandate(long id, Continuation<? super Either<Failure, Object>> continuation);

   /**
    * Resolves to a Flow of paged TransactionSummary data rather than an Either, so this call has
    * no Failure branch of its own.
    */
   Object observeMandateStatus(long id, Continuation<? super Flow<PagingData<TransactionSummary>>> continuation);

   /**
    * All three filters are nullable; LifeStyleMandateDefaults passes null for any filter the
    * caller omits.
    */
   Object getMandatesContracts(Integer page, Integer size, String status, Continuation<? super Either<Failure, MandateResponse>> continuation);

   Object deleteMandate(long id, Continuation<? super Either<Failure, RevokeContractResponse>> continuation);

   Object getContract(String id, Continuation<? super Either<Failure, MandateOverview>> continuation);

   Object fetchCustomerDebtStatus(Continuation<? super Either<Failure, CustomerDebtStatusResponse>> continuation);

   Object submitMandateDigest(String id, Continuation<? super Either<Failure, MandateDetailsResponse>> continuation);

   Object fetchMandateOverview(long id, Continuation<? super Either<Failure, SigningStatus>> continuation);

   Pair<Double, String> getSigningState();

   Object getMandateDetails(String id, Continuation<? super Either<Failure, ReceiptDto>> continuation);

   /** Asks the bank for a credit rating (ICS) of the customer for split-pay mandate [id]. */
   Object requestCreditRating(String id, Continuation<? super Either<Failure, IcsDetail>> continuation);
}
