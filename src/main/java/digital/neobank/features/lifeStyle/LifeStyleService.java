package digital.neobank.features.lifeStyle;

import common.PriceState;
import digital.neobank.core.util.Either;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.W_2;
import kotlinx.coroutines.flow.i_2;

/**
 * Mandate and digital signature operations for the lifestyle feature. Suspending methods take a
 * continuation and return either the result or a suspension marker, so callers must not treat the
 * Object as the final value.
 */
public interface LifeStyleService {
   Object createMandate(String id, Continuation<? super Either> continuation);

   Object signMandate(long id, String first, String second, String third, String fourth, Continuation<? super Either> continuation);

   W_2 observeDigitalSignature();

   Object cancelMandate(long id, Continuation<? super Either> continuation);

   Object observeMandateStatus(long id, Continuation<? super i_2> continuation);

   /**
    * All three filters may be null; the defaults helper passes null for any that are omitted.
    */
   Object getMandatesContracts(Integer page, Integer size, String status, Continuation<? super Either> continuation);

   Object deleteMandate(long id, Continuation<? super Either> continuation);

   Object getContract(String id, Continuation<? super Either> continuation);

   Object fetchCustomerDebtStatus(Continuation<? super Either> continuation);

   Object submitMandateDigest(String id, Continuation<? super Either> continuation);

   Object fetchMandateOverview(long id, Continuation<? super Either> continuation);

   /**
    * Read synchronously, unlike the suspending calls above.
    */
   PriceState getSigningState();

   Object getMandateDetails(String id, Continuation<? super Either> continuation);
}
